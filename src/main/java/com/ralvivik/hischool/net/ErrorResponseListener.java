/*
 * Volley error listener that passes the error's message to the caller's callback and then logs it
 * with a stack trace taken from a new Exception.
 */
package com.ralvivik.hischool.net;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ralvivik.hischool.net.callback.ResponseCallback;
import com.ralvivik.hischool.util.LogUtil;

class ErrorResponseListener
		implements Response.ErrorListener {

	final VolleyClient client;
	final ResponseCallback callback;

	ErrorResponseListener(VolleyClient client, ResponseCallback callback) {
		this.client = client;
		this.callback = callback;
	}

	@Override public void onErrorResponse(VolleyError error) {
		callback.onError(error.getMessage());
		LogUtil.logError("ZJNet", new Exception(), "请求参数错误\n", error.getMessage());
	}

}
