package com.ralvivik.hischool.api;

import org.json.JSONObject;

/**
 * checkNetwork signals any failure, including a bad rc or unparsable reply.
 */
public interface ActivityDetailListener {
    void checkNetwork();
    void onDetailLoaded(JSONObject response);
}
