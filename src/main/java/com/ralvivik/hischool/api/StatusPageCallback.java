/*
 * Handles a paged status reply. On rc 1 it unpacks "data" into its "start" number and its "list"
 * array and gives both to PageLoadListener. Network errors show a timeout toast, while other rc
 * values and JSON errors are silent.
 */
package com.ralvivik.hischool.api;

import com.ralvivik.hischool.R;
import com.ralvivik.hischool.net.callback.ResponseCallback;
import com.ralvivik.hischool.activity.BaseActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class StatusPageCallback implements ResponseCallback {
    final PageLoadListener listener;
    final BaseActivity activity;

    StatusPageCallback(PageLoadListener listener, BaseActivity activity) {
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        handleResponse((JSONObject) response);
    }

    public void showErrorToast(String error) {
        activity.showToast(R.string.network_timeout);
    }

    public void handleResponse(JSONObject response) {
        try {
            int rc = response.getInt("rc");
            if (rc == 1) {
                JSONObject data = response.getJSONObject("data");
                // "start" is forwarded as newSize, so start 20 with a ten-item list gives
                // onPageLoaded(20, list).
                int size = data.getInt("start");
                JSONArray page = data.getJSONArray("list");
                listener.onPageLoaded(size, page);
            }
        } catch (JSONException e) {
            // Missing keys only print a trace, and the listener is not called.
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Object response) {
        showErrorToast((String) response);
    }
}
