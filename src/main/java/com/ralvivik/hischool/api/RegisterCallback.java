/*
 * Handles the register reply by its rc. For rc 1 and 3, data.uid is read and passed to
 * onRegisterResult; rc 2 shows a code-error toast, and any other value does nothing. A transport
 * error or a parse failure shows a toast asking the user to fetch a new code, and neither reaches
 * the listener.
 */
package com.ralvivik.hischool.api;

import com.ralvivik.hischool.activity.BaseActivity;
import com.ralvivik.hischool.net.callback.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

final class RegisterCallback implements ResponseCallback {
    final RegisterListener listener;
    final BaseActivity activity;

    RegisterCallback(RegisterListener listener, BaseActivity activity) {
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        onResponse(((JSONObject) response));
    }

    public void onError(String error) {
        activity.showToast("注册失败，请返回重新获取验证码");
    }

    public void onResponse(JSONObject response) {
        try {
            int code = response.getInt("rc");
            switch (code) {
                case 1://注册成功
                // Falls through from case 1, so rc 3 is handled exactly like rc 1.
                case 3:
                    JSONObject user = response.getJSONObject("data");
                    String uid = user.getString("uid");
                    listener.onRegisterResult(uid);
                    break;
                case 2:
                    activity.showToast("验证码错误");
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            activity.showToast("注册失败，请返回重新获取验证码");
        }
    }

    @Override
    public void onError(Object error) {
        onError((String) error);
    }
}
