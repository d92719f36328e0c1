/*
 * Gets an extra page with an error number and a has-more flag, plus a load-done signal.
 */
package com.ralvivik.hischool.api;

import org.json.JSONArray;

public interface MoreListCallback {
    void onMoreLoaded(JSONArray data, int errno, boolean hasMore);
    void onLoadDone();
}
