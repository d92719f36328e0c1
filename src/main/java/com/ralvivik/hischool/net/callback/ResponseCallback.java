/*
 * Generic result callback. VolleyClient's listeners use it as a raw type, giving onSuccess the
 * parsed JSONObject and onError the error message string.
 */
package com.ralvivik.hischool.net.callback;

public interface ResponseCallback<T, K> {

	void onSuccess(T t);

	void onError(K k);
}
