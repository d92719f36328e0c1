/*
 * Supplies the app's notification ticker, icon, preview text and tap intent for a chat message,
 * using the helper's application context to build the intent.
 */
package com.ralvivik.hischool.im;

import android.content.Intent;

import com.easemob.chat.EMMessage;
import com.ralvivik.hischool.R;
import com.ralvivik.hischool.activity.MsgChatActivity;
import com.ralvivik.hischool.im.sdk.NotificationProvider;
import com.ralvivik.hischool.mode.Bean.ContactBean;
import com.ralvivik.hischool.util.ConversationConverter;

class NotificationInfoProvider implements NotificationProvider {

	final ImHelper helper;

	NotificationInfoProvider(ImHelper helper) {
		this.helper = helper;
	}

	@Override
	public String getTicker(EMMessage message) {
		return "您有新消息";
	}

	@Override
	public String getTickerWithCount(EMMessage message, int numberOfMessages,
			int numberOfConversations) {
		return null;
	}

	@Override
	public int getIconResId(EMMessage message) {
		return R.drawable.huixin_launcher_icon;
	}

	@Override
	public String getContentText(EMMessage message) {
		String who = message.getFrom();
		String text = ConversationConverter.getMessagePreview(message);

		if (message.getType() == EMMessage.Type.TXT) {
			// Bracketed tokens of two or three characters become a placeholder: "ok [abc]" gives
			// "ok [表情]", while "[abcd]" is left unchanged.
			text = text.replaceAll("\\[.{2,3}\\]", "[表情]");
		}

		return who + ": " + text;
	}

	@Override
	public Intent createIntent(EMMessage message) {
		Intent intent = new Intent(this.helper.appContext, MsgChatActivity.class);
		if (message.getChatType() == EMMessage.ChatType.Chat) {
			// Single chats need a numeric sender id, or parseInt throws; other chat types get an
			// intent with no chat_user extra.
			int userId = Integer.parseInt(message.getFrom());
			ContactBean user = ContactBean.getDefaultContact(userId);
			intent.putExtra("chat_user", user);
		}
		return intent;
	}
}
