/*
 * Receives the "data" object of a successful upload-token reply.
 */
package com.ralvivik.hischool.api;

import org.json.JSONObject;

public interface TokenListener {
    void onTokenLoaded(JSONObject tokens);
}
