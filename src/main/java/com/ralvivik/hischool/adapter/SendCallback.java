package com.ralvivik.hischool.adapter;

import android.os.Handler;
import android.os.Looper;

import com.easemob.EMCallBack;

/**
 * Redraws the chat rows on the main thread when a message sent from a bound row succeeds or
 * fails.
 */
class SendCallback implements EMCallBack, Runnable {
	final MsgChatAdapter adapter;

	SendCallback(MsgChatAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onSuccess() {
		new Handler(Looper.getMainLooper()).post(this);
	}

	@Override
	public void onError(int code, String error) {
		new Handler(Looper.getMainLooper()).post(this);
	}

	@Override
	public void onProgress(int progress, String status) {
	}

	@Override
	public void run() {
		adapter.notifyDataSetChanged();
	}
}
