/*
 * Maps the reply for one page of recruits in a category onto MoreListCallback. onMoreLoaded gets
 * data.list, data.start and the first-page flag when rc is 1. onLoadDone covers any other rc, a
 * missing field or a transport error.
 */
package com.ralvivik.hischool.api;

import com.ralvivik.hischool.R;
import com.ralvivik.hischool.activity.BaseActivity;
import com.ralvivik.hischool.net.callback.ResponseCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class RecruitCategoryCallback implements ResponseCallback {
    final MoreListCallback listener;
    /**
     * Set by RecruitApi.getRecruitCategories to start == 0.
     */
    final boolean isFirstPage;
    final BaseActivity activity;

    RecruitCategoryCallback(MoreListCallback listener, boolean isFirstPage, BaseActivity activity) {
        this.listener = listener;
        this.isFirstPage = isFirstPage;
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        onResponse(((JSONObject) response));
    }

    public void onError(String error) {
        // Here the toast comes before the listener call, the reverse of the activity callbacks.
        activity.showToast(R.string.request_error);
        listener.onLoadDone();//数据加载失败
    }

    public void onResponse(JSONObject response) {
        try {
            if (response.getInt("rc") == 1) {
                JSONObject data = response.getJSONObject("data");
                JSONArray list = data.getJSONArray("list");
                // All three lookups must succeed before the listener is called, so no partial page
                // reaches onMoreLoaded.
                int next = data.getInt("start");
                listener.onMoreLoaded(list, next, isFirstPage);
            } else {
                listener.onLoadDone();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            listener.onLoadDone();
        }
    }

    @Override
    public void onError(Object error) {
        onError((String) error);
    }
}
