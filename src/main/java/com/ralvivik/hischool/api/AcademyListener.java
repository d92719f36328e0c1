/*
 * Receives the raw "data" array of a successful academy-list reply.
 */
package com.ralvivik.hischool.api;

import org.json.JSONArray;

public interface AcademyListener {
    void onAcademiesLoaded(JSONArray data);
}
