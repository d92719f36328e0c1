/*
 * Reports the outcome of publishing a recruit post to a ProgressCallback. onPublished runs when rc
 * is 1, and onPublishFailed runs for any other rc, an unreadable rc or a transport error. Nothing
 * from data is read, and only the transport path shows a toast.
 */
package com.ralvivik.hischool.api;

import com.ralvivik.hischool.R;
import com.ralvivik.hischool.activity.BaseActivity;
import com.ralvivik.hischool.net.callback.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

final class PublishRecruitCallback implements ResponseCallback {
    final ProgressCallback listener;
    final BaseActivity activity;

    PublishRecruitCallback(ProgressCallback listener, BaseActivity activity) {
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        // The cast expects a JSONObject from the transport. Another type throws ClassCastException
        // before either listener method runs.
        onResponse(((JSONObject) response));
    }

    public void onError(String error) {
        // On transport failure onPublishFailed runs before the toast.
        listener.onPublishFailed();
        activity.showToast(R.string.request_error);
    }

    public void onResponse(JSONObject response) {
        try {
            if (response.getInt("rc") == 1) {
                // onPublished marks success; a parse failure calls onPublishFailed instead.
                listener.onPublished();
            }
            else listener.onPublishFailed();
        } catch (JSONException e) {
            e.printStackTrace();
            listener.onPublishFailed();
        }
    }

    @Override
    public void onError(Object error) {
        onError((String) error);
    }
}
