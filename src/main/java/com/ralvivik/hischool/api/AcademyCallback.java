/*
 * Turns the academy-list reply into either a listener call or a toast on the calling activity. The
 * network layer calls onSuccess with the parsed JSON object, which goes on to handleResponse. It
 * calls onError with a string, which goes on to showErrorToast.
 */
package com.ralvivik.hischool.api;

import com.ralvivik.hischool.R;
import com.ralvivik.hischool.net.callback.ResponseCallback;
import com.ralvivik.hischool.activity.BaseActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class AcademyCallback implements ResponseCallback {
    final AcademyListener listener;
    final BaseActivity activity;

    AcademyCallback(AcademyListener listener, BaseActivity activity) {
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        handleResponse((JSONObject) response);
    }

    public void showErrorToast(String error) {
        // The error string is ignored, so every network failure shows the same timeout message and
        // the listener is not called.
        activity.showToast(R.string.network_timeout);
    }

    /**
     * Only rc == 1 with a "data" array reaches the listener; other codes and JSON errors are
     * shown as a failed request.
     */
    public void handleResponse(JSONObject response) {
        try {
            int rc = response.getInt("rc");
            if (rc == 1) {
                // A missing or non-array "data" throws JSONException, which lands in the catch
                // below.
                JSONArray data = response.getJSONArray("data");
                listener.onAcademiesLoaded(data);
            }
            else activity.showToast(R.string.request_error);
        } catch (JSONException e) {
            e.printStackTrace();
            activity.showToast(R.string.request_error);
        }
    }

    @Override
    public void onError(Object response) {
        showErrorToast((String) response);
    }
}
