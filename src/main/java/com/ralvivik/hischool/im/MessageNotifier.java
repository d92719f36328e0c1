/*
 * Turns each incoming chat message into a notification whose foreground flag depends on whether
 * the app is visible, then vibrates or plays a tone.
 */
package com.ralvivik.hischool.im;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.util.EMLog;
import com.easemob.util.EasyUtils;
import com.ralvivik.hischool.im.sdk.NotifierBase;

class MessageNotifier extends NotifierBase {

	final ImHelper helper;

	MessageNotifier(ImHelper helper) {
		this.helper = helper;
	}

	@Override
	public synchronized void onNewMessage(EMMessage message) {
		// Silent messages get neither a notification nor sound or vibration.
		if (EMChatManager.getInstance().isSlientMessage(message)) {
			return;
		}

		// 判断app是否在后台
		if (!EasyUtils.isAppRunningForeground(this.appContext)) {
			EMLog.d("HiHXSDKHelper", "app is running in backgroud");
			sendNotification(message, false);
		} else {
			sendNotification(message, true);
		}

		vibrateAndPlayTone(message);
	}

}
