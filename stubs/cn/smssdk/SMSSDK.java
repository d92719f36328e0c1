// Stand-in for the SMS code service's SDK (not rebuilt): getVerificationCode answers every
// registered handler, on the main looper, that the code was sent (event 2, result -1 = complete).
// The code itself is checked by the API server.
package cn.smssdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class SMSSDK {

	private static final int EVENT_GET_VERIFICATION_CODE = 2;
	private static final int RESULT_COMPLETE = -1;

	private static final List<EventHandler> handlers = new ArrayList<EventHandler>();

	/**
	 * Ignores the key and secret, which the real SDK needs to set itself up.
	 */
	public static void initSDK(Context context, String appKey, String appSecret) {
	}

	public static synchronized void registerEventHandler(EventHandler handler) {
		handlers.add(handler);
	}

	public static synchronized void unregisterAllEventHandler() {
		handlers.clear();
	}

	/**
	 * Sends no SMS, unlike the real SDK.
	 */
	public static void getVerificationCode(String country, String phone) {
		final List<EventHandler> targets;
		synchronized (SMSSDK.class) {
			targets = new ArrayList<EventHandler>(handlers);
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override public void run() {
				for (EventHandler handler : targets) {
					handler.afterEvent(EVENT_GET_VERIFICATION_CODE, RESULT_COMPLETE, Boolean.FALSE);
				}
			}
		});
	}
}
