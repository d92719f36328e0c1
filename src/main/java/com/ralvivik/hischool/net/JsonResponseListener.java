/*
 * Volley success listener that hands each parsed JSON object to the caller's ResponseCallback and
 * then logs the whole body at debug level; onResponse only delegates to handleResponse.
 */
package com.ralvivik.hischool.net;

import com.android.volley.Response;
import com.ralvivik.hischool.net.callback.ResponseCallback;
import com.ralvivik.hischool.util.LogUtil;

import org.json.JSONObject;

class JsonResponseListener
		implements Response.Listener<JSONObject> {

	final VolleyClient client;
	final ResponseCallback callback;

	JsonResponseListener(VolleyClient client, ResponseCallback callback) {
		this.client = client;
		this.callback = callback;
	}

	public void handleResponse(JSONObject response) {

		callback.onSuccess(response);
		LogUtil.logDebug("ZJNet", "----receive:", response.toString());
	}

	@Override public void onResponse(JSONObject response) {
		handleResponse(response);
	}

}
