/*
 * StatusPageCallback passes the reply's "start" value as newSize and its "list" array as page.
 */
package com.ralvivik.hischool.api;

import org.json.JSONArray;

public interface PageLoadListener {
    void onPageLoaded(int newSize, JSONArray page);
}
