/*
 * Receives a category page with next start and first-page flag, or onError.
 */
package com.ralvivik.hischool.api;

import org.json.JSONArray;

public interface CategoryListListener {
    void onError();
    void onListLoaded(JSONArray response, int next, boolean isFirstPage);
}
