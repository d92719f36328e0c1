/*
 * Callback that receives one JSON object result through onResult.
 */
package com.ralvivik.hischool.api;

import org.json.JSONObject;

public interface JsonObjectCallback {
    void onResult(JSONObject json);
}
