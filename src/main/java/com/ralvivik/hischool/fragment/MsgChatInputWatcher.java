/*
 * A text watcher that swaps the chat fragment's send and add buttons on every edit, setting the
 * fragment's button fields directly.
 */
package com.ralvivik.hischool.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the send button while the input holds text, and the add button while it is empty.
 */
class MsgChatInputWatcher implements TextWatcher {
	final MsgChatFragment fragment;

	MsgChatInputWatcher(MsgChatFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Only emptiness counts: a single space shows the send button, and clearing the box brings
		// the add button back.
		boolean hasText = s.length() > 0;
		fragment.mBtnSend.setVisibility(hasText ? View.VISIBLE : View.GONE);
		fragment.mBtnAdd.setVisibility(hasText ? View.GONE : View.VISIBLE);
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
