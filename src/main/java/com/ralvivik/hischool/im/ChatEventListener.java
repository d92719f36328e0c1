/*
 * Sends the SDK's new-message and offline-message events to ImHelper's notifier, but only while
 * the helper's activities collection is empty. All other events fall through untouched.
 */
package com.ralvivik.hischool.im;

import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMMessage;

/**
 * The process-wide listener: while no screen that handles messages is open (each such screen
 * registers with the helper and listens on its own), a new message, or one kept for this account
 * while it was away, goes to the notifier.
 */
class ChatEventListener implements EMEventListener {

	final ImHelper helper;

	ChatEventListener(ImHelper helper) {
		this.helper = helper;
	}

	@Override
	public void onEvent(EMNotifierEvent event) {
		switch (event.getEvent()) {
			case EventNewMessage:
			case EventOfflineMessage:
				if (helper.activities.isEmpty()) {
					// The event data is cast to EMMessage, so a payload of any other type would
					// throw here.
					helper.getNotifier().onNewMessage((EMMessage) event.getData());
				}
				break;
			default:
				break;
		}
	}
}
