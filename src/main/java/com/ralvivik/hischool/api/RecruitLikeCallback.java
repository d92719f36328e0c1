/*
 * Returns a recruit like result as two ints to IntPairListener.onIntPair: the is_like value from
 * the reply and the position kept since the request. Any other rc or a parse error calls nothing,
 * and a transport error only shows a toast.
 */
package com.ralvivik.hischool.api;

import com.ralvivik.hischool.R;
import com.ralvivik.hischool.activity.BaseActivity;
import com.ralvivik.hischool.net.callback.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

final class RecruitLikeCallback implements ResponseCallback {
    final IntPairListener listener;
    /**
     * Comes from RecruitApi.likeRecruit and is never sent; it only rides along to onIntPair.
     */
    final int position;
    final BaseActivity activity;

    RecruitLikeCallback(IntPairListener listener, int position, BaseActivity activity) {
        this.listener = listener;
        this.position = position;
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        onResponse(((JSONObject) response));
    }

    public void onError(String error) {
        activity.showToast(R.string.request_error);
    }

    public void onResponse(JSONObject response) {
        try {
            if (response.getInt("rc") == 1) {
                JSONObject data = response.getJSONObject("data");
                int isLike = data.getInt("is_like");
                listener.onIntPair(isLike, position);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Object error) {
        onError((String) error);
    }
}
