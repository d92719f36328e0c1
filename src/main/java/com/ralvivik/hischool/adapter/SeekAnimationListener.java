package com.ralvivik.hischool.adapter;

import android.view.animation.Animation;

class SeekAnimationListener implements Animation.AnimationListener {
	final SeekListAdapter$ViewHolder holder;

	SeekAnimationListener(SeekListAdapter$ViewHolder holder) {
		this.holder = holder;
	}

	@Override
	public void onAnimationStart(Animation animation) {

	}

	/**
	 * The avatar click is reported only when the animation ends. uid must parse as an int, or this
	 * throws.
	 */
	@Override
	public void onAnimationEnd(Animation animation) {
		holder.listener.onAvatarClick(Integer.parseInt(holder.user.getUid()));
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}
}
