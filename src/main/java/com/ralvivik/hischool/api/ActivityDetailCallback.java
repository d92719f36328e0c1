/*
 * Turns the reply of the activity detail request into calls on ActivityDetailListener.
 * onDetailLoaded gets the data object when rc is 1, onDetailFailed covers every other case, and a
 * request_error toast follows a transport error.
 */
package com.ralvivik.hischool.api;

import com.ralvivik.hischool.R;
import com.ralvivik.hischool.activity.BaseActivity;
import com.ralvivik.hischool.net.callback.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

final class ActivityDetailCallback implements ResponseCallback {
    final ActivityDetailListener listener;
    final BaseActivity activity;

    ActivityDetailCallback(ActivityDetailListener listener, BaseActivity activity) {
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        // The cast expects the transport to deliver a JSONObject. Any other type throws
        // ClassCastException here rather than reaching onDetailFailed.
        onResponse(((JSONObject) response));
    }

    public void onError(String error) {
        // onDetailFailed also runs for a non-1 rc and for parse failures, not only for network
        // errors.
        listener.onDetailFailed();
        activity.showToast(R.string.request_error);
    }

    public void onResponse(JSONObject response) {
        try {
            // getInt throws JSONException when rc is missing or not a number, and the catch turns
            // that into onDetailFailed too.
            if (response.getInt("rc") == 1) {
                JSONObject data = response.getJSONObject("data");
                listener.onDetailLoaded(data);
            } else {
                listener.onDetailFailed();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            listener.onDetailFailed();
        }
    }

    @Override
    public void onError(Object error) {
        onError((String) error);
    }
}
