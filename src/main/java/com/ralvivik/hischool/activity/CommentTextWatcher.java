/*
 * Implements TextWatcher for InfoDetailActivity's comment box with three empty callbacks, so
 * typing triggers no work.
 */
package com.ralvivik.hischool.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the comment box of InfoDetailActivity. Nothing depends on the typed text before send.
 */
class CommentTextWatcher implements TextWatcher {
	final InfoDetailActivity activity;

	/**
	 * Keeps the activity it was built for, though none of the callbacks below reads from it.
	 */
	CommentTextWatcher(InfoDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
