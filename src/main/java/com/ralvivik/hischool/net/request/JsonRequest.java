/*
 * Volley POST request that sends the given map as form parameters and parses the reply body as one
 * JSON object. The charset comes from the response headers, and Volley's cache headers are kept. A
 * bad charset or invalid JSON becomes a ParseError, which Volley routes to the error listener.
 */
package com.ralvivik.hischool.net.request;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonRequest
		extends Request<JSONObject> {

	private Response.Listener<JSONObject> listener;
	private Map<String, String> params;

	public JsonRequest(String url, Response.Listener<JSONObject> responseListener,
			Response.ErrorListener errorListener, Map<String, String> params) {
		super(Method.POST, url, errorListener);
		this.listener = responseListener;
		this.params = params;
	}

	protected void deliver(JSONObject response) {
		this.listener.onResponse(response);
	}

	@Override protected void deliverResponse(JSONObject jsonObject) { deliver(jsonObject); }

	/**
	 * When the map is null or empty, Volley sends no form body.
	 */
	@Override protected Map<String, String> getParams() { return this.params; }

	@Override protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {

		Response<JSONObject> result;
		try {
			// parseCharset takes the charset from Content-Type, or Volley's default when none is
			// given.
			String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
			// The body must be a JSON object; a top-level array or plain text throws JSONException
			// and becomes a ParseError.
			result = Response.success(new JSONObject(json),
					HttpHeaderParser.parseCacheHeaders(response));
		} catch(UnsupportedEncodingException e) {
			result = Response.error(new ParseError((e)));
		} catch(JSONException je) {
			result = Response.error(new ParseError(je));
		}
		return result;
	}
}
