/*
 * Reduces the reply to posting an activity comment to a single listener call. onSuccess runs when
 * rc is 1, and onError runs for any other rc, an unreadable rc or a transport error; only the
 * transport error adds a toast.
 */
package com.ralvivik.hischool.api;

import com.ralvivik.hischool.R;
import com.ralvivik.hischool.activity.BaseActivity;
import com.ralvivik.hischool.net.callback.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

final class PostCommentCallback implements ResponseCallback {
    final PostCommentListener listener;
    final BaseActivity activity;

    PostCommentCallback(PostCommentListener listener, BaseActivity activity) {
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        onResponse(((JSONObject) response));
    }

    public void onError(String error) {
        listener.onError();
        activity.showToast(R.string.request_error);
    }

    public void onResponse(JSONObject response) {
        try {
            // No data is read on success, so a reply needs only a numeric rc equal to 1 for the
            // listener to hear onSuccess.
            if (response.getInt("rc") == 1) {
                listener.onSuccess();
            } else {
                listener.onError();
            }
        } catch (JSONException e) {
            e.printStackTrace();

            listener.onError();
        }
    }

    @Override
    public void onError(Object error) {
        onError((String) error);
    }
}
