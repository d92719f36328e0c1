package com.ralvivik.hischool.activity;

import android.content.Intent;
import android.os.Bundle;

import com.github.paolorotolo.appintro.AppIntro;
import com.ralvivik.hischool.fragment.AppIntroFragment;

public class AppIntroActivity
		extends AppIntro {

	/**
	 * Finishing here keeps the intro off the back stack once login opens.
	 */
	private void openLogin() {

		Intent intent = new Intent(this, LoginActivity.class);
		startActivity(intent);
		finish();
	}

	@Override public void a(Bundle savedInstanceState) {
		b(AppIntroFragment.newInstance(2130968626));
		b(AppIntroFragment.newInstance(2130968627));
		b(AppIntroFragment.newInstance(2130968628));
		k();
	}

	@Override public void l() {
		openLogin();
	}

	@Override public void m() {
		openLogin();
	}
}
