/*
 * Builds the chat screen intent that opens when a notification is tapped.
 */
package com.ralvivik.hischool.im.sdk;

import android.content.Intent;

import com.easemob.chat.EMMessage;
import com.easemob.chat.OnNotificationClickListener;
import com.ralvivik.hischool.activity.MsgChatActivity;
import com.ralvivik.hischool.mode.Bean.ContactBean;

class NotificationClickListener implements OnNotificationClickListener {
	final ChatManager owner;

	NotificationClickListener(ChatManager owner) {
		this.owner = owner;
	}

	@Override
	public Intent onNotificationClick(EMMessage message) {
		// Unlike the provider's createIntent, this always adds chat_user, reading the user name as
		// a numeric contact id; a non-numeric name makes parseInt throw.
		ContactBean user = ContactBean.getDefaultContact(Integer
				.parseInt(message.getUserName()));
		Intent intent = new Intent(owner.appContext,
				MsgChatActivity.class);
		intent.putExtra("chat_user", user);
		return intent;
	}
}
