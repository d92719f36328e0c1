/*
 * Gets loaded data, an error number and a has-more flag, plus a refresh-done signal.
 */
package com.ralvivik.hischool.api;

import org.json.JSONArray;

public interface LoadListener {
    void onDataLoaded(JSONArray data, int errno, boolean hasMore);
    void onRefreshDone();
}
