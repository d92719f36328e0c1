/*
 * Turns a user-info reply into a UserBean for UserInfoListener. onSuccess hands the JSON object to
 * handleResponse. onError shows the timeout toast and never calls the listener.
 */
package com.ralvivik.hischool.api;

import com.ralvivik.hischool.R;
import com.ralvivik.hischool.net.callback.ResponseCallback;
import com.ralvivik.hischool.activity.BaseActivity;
import com.ralvivik.hischool.mode.Bean.UserBean;
import com.ralvivik.hischool.util.JsonUtil;

import org.json.JSONException;
import org.json.JSONObject;

final class UserInfoCallback implements ResponseCallback {
    final UserInfoListener listener;
    final BaseActivity activity;

    UserInfoCallback(UserInfoListener listener, BaseActivity activity) {
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        handleResponse((JSONObject) response);
    }

    public void showErrorToast(String error) {
        // The error string is discarded, and only the fixed timeout message is shown.
        activity.showToast(R.string.network_timeout);
    }

    /**
     * "data" is parsed into a UserBean. Other rc values and JSON errors show a failed request, and
     * the listener is never called.
     */
    public void handleResponse(JSONObject response) {
        try {
            int rc = response.getInt("rc");
            if (rc == 1) {
                // JsonUtil maps the "data" object onto a UserBean. A missing or non-object "data"
                // throws JSONException into the catch below.
                UserBean user = JsonUtil.fromJsonObject(response.getJSONObject("data"), UserBean.class);
                listener.onUserInfoLoaded(user);
            }
            else activity.showToast(R.string.request_error);
        } catch (JSONException e) {
            e.printStackTrace();
            activity.showToast(R.string.request_error);
        }
    }

    @Override
    public void onError(Object response) {
        // response must be a String, or this cast throws ClassCastException.
        showErrorToast((String) response);
    }
}
