/*
 * Passes the data object of a recruit detail reply to JsonObjectCallback.onResult when rc is 1.
 * For any other rc or a parse error the listener is not called, and a transport error only shows a
 * toast.
 */
package com.ralvivik.hischool.api;

import com.ralvivik.hischool.R;
import com.ralvivik.hischool.activity.BaseActivity;
import com.ralvivik.hischool.net.callback.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

final class RecruitDetailCallback implements ResponseCallback {
    final JsonObjectCallback listener;
    final BaseActivity activity;

    RecruitDetailCallback(JsonObjectCallback listener, BaseActivity activity) {
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        onResponse(((JSONObject) response));
    }

    public void onError(String error) {
        activity.showToast(R.string.request_error);
    }

    public void onResponse(JSONObject response) {
        try {
            if (response.getInt("rc") == 1) {
                JSONObject data = response.getJSONObject("data");
                // This is the listener's only entry point from this class, so callers get no
                // signal when the detail fails.
                listener.onResult(data);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Object error) {
        onError((String) error);
    }
}
