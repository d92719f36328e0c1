/*
 * An SDK callback that posts itself to the main looper on success and on failure alike, where
 * run() refreshes the whole adapter.
 */
package com.ralvivik.hischool.adapter;

import android.os.Handler;
import android.os.Looper;

import com.easemob.EMCallBack;

/**
 * Redraws the chat rows on the main thread once a received voice file has downloaded, so its
 * bubble becomes playable.
 */
class DownloadCallback implements EMCallBack, Runnable {
	final MsgChatAdapter adapter;

	DownloadCallback(MsgChatAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onSuccess() {
		// Adapter changes must happen on the main thread, so the refresh is posted there rather
		// than run on the calling thread.
		new Handler(Looper.getMainLooper()).post(this);
	}

	@Override
	public void onError(int code, String error) {
		new Handler(Looper.getMainLooper()).post(this);
	}

	/**
	 * Progress is ignored, so only the final outcome redraws the rows.
	 */
	@Override
	public void onProgress(int progress, String status) {
	}

	@Override
	public void run() {
		adapter.notifyDataSetChanged();
	}
}
