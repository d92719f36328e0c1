/*
 * Converts the reply for one page of an activity's comments into CommentListListener calls.
 * onListLoaded gets the list, data.start and the first-page flag when rc is 1. onError2 covers any
 * other rc, a missing field and a transport error, and the transport error also shows a toast.
 */
package com.ralvivik.hischool.api;

import com.ralvivik.hischool.R;
import com.ralvivik.hischool.activity.BaseActivity;
import com.ralvivik.hischool.net.callback.ResponseCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class CommentListCallback implements ResponseCallback {
    final CommentListListener listener;
    /**
     * Set by ActivityApi.getActivityComments to start == 0, e.g. true for start 0 and false for
     * start 10.
     */
    final boolean isFirstPage;
    final BaseActivity activity;

    CommentListCallback(CommentListListener listener, boolean isFirstPage, BaseActivity activity) {
        this.listener = listener;
        this.isFirstPage = isFirstPage;
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        onResponse(((JSONObject) response));
    }

    public void onError(String error) {
        listener.onError2();
        activity.showToast(R.string.request_error);
    }

    public void onResponse(JSONObject response) {
        try {
            if (response.getInt("rc") == 1) {
                JSONObject data = response.getJSONObject("data");
                // start is read before list here. Both must be present, so the order changes only
                // which lookup throws, not the outcome.
                int next = data.getInt("start");
                JSONArray list = data.getJSONArray("list");
                listener.onListLoaded(list, next, isFirstPage);
            } else {
                listener.onError2();
            }

        } catch (JSONException e) {
            e.printStackTrace();
            listener.onError2();
        }
    }

    @Override
    public void onError(Object error) {
        onError((String) error);
    }
}
