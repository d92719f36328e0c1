/*
 * Base for the app's activities. On create it takes the shared VolleyClient and the HApp object.
 * It logs lifecycle steps, reports pause and resume to Umeng analytics, and offers toast,
 * progress-wheel and request helpers. request sends through the client only when the network check
 * passes; otherwise a toast appears and the callback is never called. onStop asks the client to
 * cancel requests.
 */
package com.ralvivik.hischool.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.ralvivik.hischool.HApp;
import com.ralvivik.hischool.net.VolleyClient;
import com.ralvivik.hischool.net.callback.ResponseCallback;
import com.ralvivik.hischool.util.LogUtil;
import com.ralvivik.hischool.util.NetworkUtil;
import com.ralvivik.hischool.util.ToastUtil;

import java.util.Map;

public class BaseActivity
		extends AppCompatActivity {

	/**
	 * Built for each instance from the concrete subclass's simple name, so log lines name the
	 * actual screen.
	 */
	protected String tag = LogUtil.withTagPrefix(this.getClass().getSimpleName());
	protected HApp app;
	private VolleyClient client;

	private void initNetwork() {
		client = VolleyClient.getInstance(this);
	}

	private boolean checkNetwork() {

		boolean isEnabled = NetworkUtil.isNetworkAvailable(getApplicationContext());
		if(!isEnabled) {
			showToast("请检查网络连接");
		}
		return isEnabled;
	}

	public void showToast(int resId) { ToastUtil.show(this, resId); }

	protected void hideProgress(ProgressWheel wheel) {

		wheel.stopSpinning();
		wheel.setVisibility(View.GONE);
	}

	public void request(String url, Map<String, String> params, ResponseCallback responseCallback) {

		if(checkNetwork()) {
			client.request(url, params, responseCallback);
		}
	}

	/**
	 * Stopping first resets any running spin, so the wheel restarts cleanly when it is already
	 * visible.
	 */
	protected void showProgress(ProgressWheel wheel) {

		wheel.stopSpinning();
		wheel.setVisibility(View.VISIBLE);
		wheel.spin();
	}

	public void showToast(String message) {
		ToastUtil.show(this, message);
	}

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LogUtil.logVerbose(tag, "----onCreate: ", this.getClass().getSimpleName());
		// Must run before request or onStop, which use client without a null check.
		initNetwork();
		// The cast fails unless the process's application object is an HApp.
		app = (HApp) getApplication();
	}

	@Override protected void onDestroy() {
		super.onDestroy();
		LogUtil.logVerbose(tag, "----onDestroy: ", this.getClass().getSimpleName());
	}

	@Override protected void onPause() {
		super.onPause();
		com.umeng.analytics.MobclickAgent.onPause(this);
		LogUtil.logVerbose(tag, "----onPause: ", this.getClass().getSimpleName());
	}

	@Override protected void onPostResume() {
		super.onPostResume();
		com.umeng.analytics.MobclickAgent.onResume(this);
		LogUtil.logVerbose(tag, "----onPostResume: ", this.getClass().getSimpleName());
	}

	@Override protected void onStop() {
		super.onStop();
		LogUtil.logVerbose(tag, "----onStop: ", this.getClass().getSimpleName());
		client.cancelAll();
	}
}
