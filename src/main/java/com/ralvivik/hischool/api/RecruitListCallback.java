/*
 * Maps the reply for one page of the recruit list onto LoadListener. onDataLoaded gets data.list,
 * data.start and the first-page flag when rc is 1. onRefreshDone covers any other rc, a missing
 * field or a transport error, and the transport error shows a toast first.
 */
package com.ralvivik.hischool.api;

import com.ralvivik.hischool.R;
import com.ralvivik.hischool.activity.BaseActivity;
import com.ralvivik.hischool.net.callback.ResponseCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class RecruitListCallback implements ResponseCallback {
    final LoadListener listener;
    /**
     * Set by RecruitApi.getRecruitList to start == 0.
     */
    final boolean isFirstPage;
    final BaseActivity activity;

    RecruitListCallback(LoadListener listener, boolean isFirstPage, BaseActivity activity) {
        this.listener = listener;
        this.isFirstPage = isFirstPage;
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        // A response that is not a JSONObject throws ClassCastException here before the listener
        // is told.
        onResponse(((JSONObject) response));
    }

    public void onError(String error) {
        activity.showToast(R.string.request_error);
        // onRefreshDone serves as the failure signal in this class; on success only onDataLoaded
        // runs.
        listener.onRefreshDone();
    }

    public void onResponse(JSONObject response) {
        try {
            if (response.getInt("rc") == 1) {
                JSONObject data = response.getJSONObject("data");
                JSONArray list = data.getJSONArray("list");
                int next = data.getInt("start");
                listener.onDataLoaded(list, next, isFirstPage);
            } else {
                listener.onRefreshDone();
            }

        } catch (JSONException e) {
            e.printStackTrace();
            listener.onRefreshDone();
        }
    }

    @Override
    public void onError(Object error) {
        onError((String) error);
    }
}
