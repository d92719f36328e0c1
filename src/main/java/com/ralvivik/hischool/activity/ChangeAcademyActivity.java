/*
 * Picker screen that shows ChooseAcademyFragment and returns the choice to its caller as an
 * activity result. The fragment reports a key and a value through onValuesSelected. These become
 * the "academic_id" and "academic_name" extras with RESULT_OK, and then the activity finishes.
 */
package com.ralvivik.hischool.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralvivik.hischool.R;
import com.ralvivik.hischool.fragment.ChooseAcademyFragment;
import com.ralvivik.hischool.fragment.StringPairCallback;

public class ChangeAcademyActivity
		extends BaseActivity
		implements StringPairCallback {

	@Bind(2131624360) Toolbar mToolbar;

	private void initViews() {

		setSupportActionBar(mToolbar);
		// showAcademyFragment overwrites this title straight away, so only the up arrow setting
		// lasts.
		if(getSupportActionBar() != null) {
			getSupportActionBar().setTitle("请选择学校");
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}
		showAcademyFragment();
	}

	private void showAcademyFragment() {

		if(getSupportActionBar() != null) {
			getSupportActionBar().setTitle("请选择学院");
		}

		ChooseAcademyFragment fragment = new ChooseAcademyFragment();
		fragment.setIndex(0);
		fragment.setListener(this);
		FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
		// replace swaps out whatever is in the container, so running again does not stack a second
		// picker.
		fragmentTransaction.replace(R.id.layout_replace_choose_academy, fragment);
		fragmentTransaction.commit();
	}

	/**
	 * Leaving by Back or up skips setResult, so the caller receives RESULT_CANCELED.
	 */
	@Override public void onValuesSelected(String key, String value) {

		Intent intent = new Intent();
		intent.putExtra("academic_id", key);
		intent.putExtra("academic_name", value);
		setResult(Activity.RESULT_OK, intent);
		finish();
	}

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_academy);
		ButterKnife.bind(this);
		initViews();
	}
}
