/*
 * Reports the outcome of a user-info update to UpdateListener. onSuccess sends the JSON object to
 * handleResponse, and onError sends the string to onErrorMessage. Either path ends in exactly one
 * listener call.
 */
package com.ralvivik.hischool.api;

import com.ralvivik.hischool.R;
import com.ralvivik.hischool.net.callback.ResponseCallback;
import com.ralvivik.hischool.activity.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

final class UpdateCallback implements ResponseCallback {
    final UpdateListener listener;
    final BaseActivity activity;

    UpdateCallback(UpdateListener listener, BaseActivity activity) {
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        handleResponse((JSONObject) response);
    }

    public void onErrorMessage(String error) {
        // The toast comes first and the error text is ignored. The listener then hears
        // onUpdateFailed, as it does on every other failure.
        activity.showToast(R.string.network_timeout);
        listener.onUpdateFailed();
    }

    /**
     * Every outcome reaches the listener: onUpdated on rc == 1, and onUpdateFailed on any other
     * rc, a JSON error or a network failure.
     */
    public void handleResponse(JSONObject response) {
        try {
            int rc = response.getInt("rc");
            if (rc == 1) {
                listener.onUpdated();
            } else { // 否则提示失败
                listener.onUpdateFailed();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // No toast is shown here, unlike on the network-error path.
            listener.onUpdateFailed();
        }
    }

    @Override
    public void onError(Object response) {
        onErrorMessage((String) response);
    }
}
