/*
 * Receives the "data" array from a successful school-list reply.
 */
package com.ralvivik.hischool.api;

import org.json.JSONArray;

public interface SchoolListener {
    void onSchoolsLoaded(JSONArray data);
}
