/*
 * Reports the result of liking or unliking an activity to LikeListener. onLikeChanged gets the
 * is_like value from the reply together with the list position saved when the request was made.
 */
package com.ralvivik.hischool.api;

import com.ralvivik.hischool.R;
import com.ralvivik.hischool.activity.BaseActivity;
import com.ralvivik.hischool.net.callback.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

final class LikeCallback implements ResponseCallback {
    final LikeListener listener;
    /**
     * Copied from the caller of ActivityApi.likeActivity and never sent to the server; it only
     * travels back to onLikeChanged.
     */
    final int position;
    final BaseActivity activity;

    LikeCallback(LikeListener listener, int position, BaseActivity activity) {
        this.listener = listener;
        this.position = position;
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        onResponse(((JSONObject) response));
    }

    public void onError(String error) {
        // onLikeFailed is the only failure signal. It runs for transport errors, a non-1 rc and
        // unparsable replies alike.
        listener.onLikeFailed();
        activity.showToast(R.string.request_error);
    }

    public void onResponse(JSONObject response) {
        try {
            if (response.getInt("rc") == 1) {
                JSONObject data = response.getJSONObject("data");
                // is_like comes from data in the reply, not from the value that was sent, so the
                // listener sees the state the server reports.
                int isLike = data.getInt("is_like");
                listener.onLikeChanged(isLike, position);
            } else {
                listener.onLikeFailed();

            }
        } catch (JSONException e) {
            e.printStackTrace();
            listener.onLikeFailed();
        }
    }

    @Override
    public void onError(Object error) {
        onError((String) error);
    }
}
