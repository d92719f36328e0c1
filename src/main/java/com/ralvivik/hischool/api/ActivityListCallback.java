/*
 * Maps the reply for one page of the activity list onto ActivityListListener. Only rc 1 with
 * data.list and data.start present reaches onListLoaded2. A transport error, any other rc or a
 * missing field all end in onError3, and only the transport error also shows a toast.
 */
package com.ralvivik.hischool.api;

import com.ralvivik.hischool.R;
import com.ralvivik.hischool.activity.BaseActivity;
import com.ralvivik.hischool.net.callback.ResponseCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class ActivityListCallback implements ResponseCallback {
    final ActivityListListener listener;
    /**
     * Set by ActivityApi.getActivityList to start == 0 and passed back unchanged.
     */
    final boolean isFirstPage;
    final BaseActivity activity;

    ActivityListCallback(ActivityListListener listener, boolean isFirstPage, BaseActivity activity) {
        this.listener = listener;
        this.isFirstPage = isFirstPage;
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        onResponse(((JSONObject) response));
    }

    public void onError(String error) {
        listener.onError3();
        activity.showToast(R.string.request_error);
    }

    public void onResponse(JSONObject response) {
        try {
            if (response.getInt("rc") == 1) {
                JSONObject data = response.getJSONObject("data");
                JSONArray list = data.getJSONArray("list");
                // Both fields must parse before the listener is called. A reply with a list but no
                // start therefore gives onError3, never a partial page.
                int next = data.getInt("start");
                listener.onListLoaded2(list, next, isFirstPage);
            } else {
                listener.onError3();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            listener.onError3();
        }
    }

    @Override
    public void onError(Object error) {
        onError((String) error);
    }
}
