/*
 * Turns the server reply to a comment post into UI feedback. A JSON reply with "rc" equal to 1
 * tells the presenter the comment was posted, any other code shows a "too frequent" toast, and a
 * missing or malformed "rc" or a transport error shows the generic network error toast.
 */
package com.ralvivik.hischool.api;

import com.ralvivik.hischool.R;
import com.ralvivik.hischool.activity.BaseActivity;
import com.ralvivik.hischool.net.callback.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

final class CommentPostCallback implements ResponseCallback {

    final SimpleCallback presenter;
    final BaseActivity activity;

    CommentPostCallback(SimpleCallback presenter, BaseActivity activity) {
        this.presenter = presenter;
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object t) {
        // The success payload is cast to JSONObject, so the network layer must deliver a parsed
        // JSON object here.
        handleResult((JSONObject) t);
    }

    public void showError(String errorMessage) {
        // The message argument is ignored; every failure shows the same network error string
        // resource.
        activity.showToast(R.string.error_network);
    }

    public void handleResult(JSONObject result) {
        try {
            // getInt throws JSONException when "rc" is absent or not numeric, which routes to the
            // network error toast below.
            if (result.getInt("rc") == 1) {
                presenter.onCommentPosted();
            } else {
                activity.showToast("评论过于频繁！");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            showError(e.getMessage());
        }
    }

    @Override
    public void onError(Object t) {
        // The error payload is cast to String before being passed on, although showError never
        // reads it.
        showError((String) t);
    }
}
