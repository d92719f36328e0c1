/*
 * Three-slide intro built from integer resource ids with fade transitions; Skip and Done both open
 * LoginActivity, and the next and slide-change hooks do nothing.
 */
package com.ralvivik.hischool.activity;

import android.content.Intent;
import android.os.Bundle;

import com.github.paolorotolo.appintro.AppIntro;
import com.ralvivik.hischool.fragment.AppIntroFragment;

public class AppIntroActivity
		extends AppIntro {

	/**
	 * finish removes the intro from the back stack, so Back from the login screen does not return
	 * to it.
	 */
	private void openLogin() {

		Intent intent = new Intent(this, LoginActivity.class);
		startActivity(intent);
		finish();
	}

	@Override public void init(Bundle savedInstanceState) {
		addSlide(AppIntroFragment.newInstance(2130968626));
		addSlide(AppIntroFragment.newInstance(2130968627));
		addSlide(AppIntroFragment.newInstance(2130968628));
		setFadeAnimation();
	}

	@Override public void onSkipPressed() {
		openLogin();
	}

	@Override public void onDonePressed() {
		openLogin();
	}

	@Override public void onNextPressed() {
	}

	@Override public void onSlideChanged() {
	}
}
