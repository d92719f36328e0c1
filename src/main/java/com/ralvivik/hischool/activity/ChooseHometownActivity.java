/*
 * Two-step hometown picker that first shows a province list. Choosing index i reads that
 * province's name and id from two parallel string arrays, stores the id as the intent's "province"
 * extra, shows the wheel and posts message 1 to a handler run by HometownMessageCallback. Cities
 * arrive through onCitiesLoaded, which fills an id-to-name map and posts message 2. The city
 * fragment is then shown with that map.
 */
package com.ralvivik.hischool.activity;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.ralvivik.hischool.R;
import com.ralvivik.hischool.api.CityListener;
import com.ralvivik.hischool.fragment.ChooseCityFragment;
import com.ralvivik.hischool.fragment.ChooseProvinceFragment;
import com.ralvivik.hischool.fragment.IntSelectCallback;
import com.ralvivik.hischool.util.LogUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChooseHometownActivity
		extends BaseActivity
		implements CityListener, IntSelectCallback {

	@Bind(2131624360) Toolbar mToolbar;
	@Bind(R.id.progress_choose_hometown) ProgressWheel mProgressWheel;
	/**
	 * City id to city name, refilled on every onCitiesLoaded.
	 */
	private Map<String, String> cityNames = new HashMap<>();
	/**
	 * Name of the last picked province, set in onIndexSelected.
	 */
	String selectedProvince;
	private Handler handler = new Handler(new HometownMessageCallback(this));

	/**
	 * Puts the city list in the same container without adding a back-stack entry, so Back leaves
	 * the activity instead of returning to the provinces.
	 */
	final void showCityFragment() {

		if(getSupportActionBar() != null) {
			getSupportActionBar().setTitle("选择市");
		}

		ChooseCityFragment fragment = new ChooseCityFragment();
		fragment.setIndex(0);
		fragment.setCities(cityNames);
		FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
		fragmentTransaction.replace(R.id.layout_replace_choose_hometown, fragment);
		fragmentTransaction.commit();
	}

	private void initViews() {

		setSupportActionBar(mToolbar);
		// The wheel starts hidden and shows only while cities load.
		hideProgress(mProgressWheel);
		if(getSupportActionBar() != null) {
			getSupportActionBar().setTitle("选择省份");
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}

		ChooseProvinceFragment fragment = new ChooseProvinceFragment();
		fragment.setIndex(0);
		fragment.setListener(this);
		FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
		fragmentTransaction.replace(R.id.layout_replace_choose_hometown, fragment);
		fragmentTransaction.commit();
	}

	/**
	 * The map is cleared first so that a previous province's cities do not remain. If parsing
	 * fails partway, the entries parsed so far stay, the wheel stops and a failed request shows.
	 */
	@Override public void onCitiesLoaded(JSONArray data) {

		if(!cityNames.isEmpty()) {
			cityNames.clear();
		}

		try {
			// Each element needs string fields id and name: {"id":"7","name":"X"} becomes the
			// entry 7 -> X, and a missing field jumps to the catch.
			for(int i = 0; i < data.length(); i++) {
				JSONObject jsonObject = data.getJSONObject(i);
				cityNames.put(jsonObject.getString("id"), jsonObject.getString("name"));
			}
			hideProgress(mProgressWheel);
			// Posted only after the whole map is filled, so whatever handles message 2 sees every
			// city.
			handler.sendEmptyMessage(2);
			LogUtil.logDebug(tag, cityNames.toString());
		} catch(JSONException e) {
			e.printStackTrace();
			hideProgress(mProgressWheel);
			showToast(R.string.request_error);
		}
	}

	@Override public void onIndexSelected(int index) {

		Resources resources = getResources();
		// Both arrays are indexed with the same position, so they must have equal length and
		// matching order, with names in the first and ids in the second.
		selectedProvince = resources.getStringArray(2131492865)[index];
		String[] ids = resources.getStringArray(2131492866);
		// The id goes into this activity's own intent, where getIntent() can read it later; trim
		// strips spaces around the resource entry.
		getIntent().putExtra("province", ids[index].trim());
		handler.sendEmptyMessage(1);
		// The message is only queued on the activity's handler, so the wheel is already visible
		// when it is handled.
		showProgress(mProgressWheel);
	}

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choose_hometown);
		ButterKnife.bind(this);
		initViews();
	}
}
