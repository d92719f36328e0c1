/*
 * Receives a comment page with next start and first-page flag, or onError2.
 */
package com.ralvivik.hischool.api;

import org.json.JSONArray;

public interface CommentListListener {
    void onError2();
    void onListLoaded(JSONArray response, int next, boolean isFirstPage);
}
