/*
 * Receives the "data" array of a successful city-list reply.
 */
package com.ralvivik.hischool.api;

import org.json.JSONArray;

public interface CityListener {
    void onCitiesLoaded(JSONArray data);
}
