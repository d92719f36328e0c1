package com.ralvivik.hischool.api;

import org.json.JSONObject;

/**
 * onDetailFailed signals any failure, including a bad rc or unparsable reply.
 */
public interface ActivityDetailListener {
    void onDetailFailed();
    void onDetailLoaded(JSONObject response);
}
