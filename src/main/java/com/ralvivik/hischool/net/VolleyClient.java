/*
 * Holds one Volley request queue for the process, posts form parameters to a URL, and routes the
 * JSON reply or the error message to a ResponseCallback.
 */
package com.ralvivik.hischool.net;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.ralvivik.hischool.net.callback.ResponseCallback;
import com.ralvivik.hischool.net.request.JsonRequest;

import java.util.Map;

public class VolleyClient {

	private Context context;
	private RequestQueue requestQueue;
	private static VolleyClient instance;

	private VolleyClient(Context context) { this.context = context; }

	/**
	 * Double-checked creation: the first caller's context is kept for the life of the process, and
	 * contexts passed later are ignored.
	 */
	public static VolleyClient getInstance(Context context) {

		if(instance == null) {
			synchronized(VolleyClient.class) {
				if(instance == null) {
					instance = new VolleyClient(context);
				}
			}
		}
		return instance;
	}

	public void cancelAll() {

		if(context != null && requestQueue != null) {
			requestQueue.cancelAll(context);
		}
	}

	public void request(String requestUrl, Map<String, String> params,
			ResponseCallback responseCallback) {

		if(requestQueue == null) {
			// Created on the first request, so cancelAll before any request does nothing.
			requestQueue = Volley.newRequestQueue(context);
		}
		JsonRequest jsonRequest = new JsonRequest(requestUrl,
				new JsonResponseListener(this, responseCallback),
				new ErrorResponseListener(this, responseCallback), params);
		// Up to 2 retries with backoff multiplier 1.0: each retry doubles the timeout, giving
		// 3000, 6000 and 12000 ms over as many as three attempts.
		jsonRequest
				.setRetryPolicy(new DefaultRetryPolicy(3000, 2, 1.0f));
		requestQueue.add(jsonRequest);
	}
}
