// Stand-in for the WeChat share SDK (not rebuilt): its IWXAPI accepts every registration and share
// request; the last request sent is kept for getLastRequest.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

public final class WXAPIFactory {

	private static SendMessageToWX.Req lastRequest;

	private WXAPIFactory() {
	}

	public static IWXAPI createWXAPI(Context context, String appId) {
		return createWXAPI(context, appId, false);
	}

	public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
		return new IWXAPI() {
			@Override public boolean registerApp(String id) {
				return true;
			}

			// Keeps the request without checking it and opens nothing; WeChat's SDK checks the
			// request's fields and hands it to the WeChat app.
			@Override public boolean sendReq(SendMessageToWX.Req req) {
				synchronized (WXAPIFactory.class) {
					lastRequest = req;
				}
				return true;
			}
		};
	}

	/** What was shared last, or null. */
	public static synchronized SendMessageToWX.Req getLastRequest() {
		return lastRequest;
	}
}
