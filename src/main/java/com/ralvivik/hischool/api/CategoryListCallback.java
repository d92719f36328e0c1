/*
 * Reads the reply for one page of activities in a category. rc 1 with data.list and data.start
 * calls onListLoaded with the captured isFirstPage, and anything else calls onError. A
 * request_error toast follows onError only on a transport failure; a bad rc or a parse error
 * reaches the listener without a toast.
 */
package com.ralvivik.hischool.api;

import com.ralvivik.hischool.R;
import com.ralvivik.hischool.activity.BaseActivity;
import com.ralvivik.hischool.net.callback.ResponseCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class CategoryListCallback implements ResponseCallback {
    final CategoryListListener listener;
    final boolean isFirstPage;
    final BaseActivity activity;

    CategoryListCallback(CategoryListListener listener, boolean isFirstPage, BaseActivity activity) {
        this.listener = listener;
        this.isFirstPage = isFirstPage;
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        // Throws ClassCastException before any listener call if the transport delivers something
        // other than a JSONObject.
        onResponse(((JSONObject) response));
    }

    public void onError(String error) {
        listener.onError();
        activity.showToast(R.string.request_error);
    }

    public void onResponse(JSONObject response) {
        try {
            if (response.getInt("rc") == 1) {
                JSONObject data = response.getJSONObject("data");
                JSONArray list = data.getJSONArray("list");
                // data.start is forwarded as next exactly as the server gave it; this class does
                // not compute or check it.
                int next = data.getInt("start");

                listener.onListLoaded(list, next, isFirstPage);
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
