/*
 * Contract a notifier uses to get the ticker, count ticker, icon, body text and tap intent for one
 * message.
 */
package com.ralvivik.hischool.im.sdk;

import android.content.Intent;

import com.easemob.chat.EMMessage;

public interface NotificationProvider {
	public String getTicker(EMMessage message);

	public String getTickerWithCount(EMMessage message, int numberOfMessages,
			int numberOfConversations);

	public int getIconResId(EMMessage message);

	public String getContentText(EMMessage message);

	public Intent createIntent(EMMessage message);
}
