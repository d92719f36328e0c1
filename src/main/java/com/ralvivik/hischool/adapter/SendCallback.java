/*
 * Adds nothing to DownloadCallback: success or error posts a full adapter refresh to the main
 * thread.
 */
package com.ralvivik.hischool.adapter;

/**
 * Redraws the chat rows on the main thread when a message sent from a bound row succeeds or
 * fails, as DownloadCallback does for a downloaded voice file.
 */
class SendCallback extends DownloadCallback {

	SendCallback(MsgChatAdapter adapter) {
		super(adapter);
	}
}
