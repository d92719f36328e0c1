/*
 * Turns the login reply into one onLoginResult call carrying the uid and the raw rc. A transport
 * error only shows a fixed toast and never reaches the listener.
 */
package com.ralvivik.hischool.api;

import com.ralvivik.hischool.activity.BaseActivity;
import com.ralvivik.hischool.net.callback.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

final class LoginCallback implements ResponseCallback {
    final LoginListener listener;
    final BaseActivity activity;

    LoginCallback(LoginListener listener, BaseActivity activity) {
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        onResponse(((JSONObject) response));
    }

    public void onError(String error) {
        activity.showToast("登陆出错，请重新登陆");
    }

    public void onResponse(JSONObject response) {
        try {
            int code = response.getInt("rc");
            // Stays -1 whenever rc is not 1, so the listener gets a uid string in every case and
            // must check code to tell success from failure.
            String uid = "-1";
            if (code == 1) {
                //登陆成功
                JSONObject user = response.getJSONObject("data");
                uid = user.getString("uid");
            }
            // Only reached if rc parses and, for rc 1, data.uid exists. Otherwise the
            // JSONException is printed and the listener hears nothing.
            listener.onLoginResult(uid, code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Object error) {
        onError((String) error);
    }
}
