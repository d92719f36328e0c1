/*
 * Handles the upload-token reply requested by CommonRequest.fetchUploadToken. onSuccess sends the
 * JSON object to handleResponse, which passes the "data" object to TokenListener. onError shows a
 * timeout toast.
 */
package com.ralvivik.hischool.api;

import com.ralvivik.hischool.R;
import com.ralvivik.hischool.net.callback.ResponseCallback;
import com.ralvivik.hischool.activity.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

final class UserTokenCallback implements ResponseCallback {
    final TokenListener listener;
    final BaseActivity activity;

    UserTokenCallback(TokenListener listener, BaseActivity activity) {
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        handleResponse((JSONObject) response);
    }

    public void showErrorToast(String error) {
        // The error text is dropped, so every network failure looks the same to the user, and the
        // listener is not called.
        activity.showToast(R.string.network_timeout);
    }

    /**
     * Here "data" is an object, not an array. Only rc == 1 reaches the listener; other codes and
     * JSON errors are shown as a failed request.
     */
    public void handleResponse(JSONObject response) {
        try {
            int rc = response.getInt("rc");
            if (rc == 1) {
                // A missing or non-object "data" throws into the catch, which shows the
                // request-error toast.
                JSONObject data = response.getJSONObject("data");
                listener.onTokenLoaded(data);
            }
            else activity.showToast(R.string.request_error);
        } catch (JSONException e) {
            e.printStackTrace();
            activity.showToast(R.string.request_error);
        }
    }

    @Override
    public void onError(Object response) {
        showErrorToast((String) response);
    }
}
