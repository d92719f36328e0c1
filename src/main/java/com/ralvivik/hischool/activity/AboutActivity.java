/*
 * Shows a web page in the layout's WebView, loading the URL passed in the launching intent.
 */
package com.ralvivik.hischool.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralvivik.hischool.R;

public class AboutActivity
		extends AppCompatActivity {

	@Bind(R.id.web_view_about) WebView mWebView;

	private void loadAboutUrl() {

		// The "about_url" extra must be set by whoever starts this activity; it is passed on to
		// loadUrl unchecked.
		String aboutUrl = getIntent().getStringExtra("about_url");
		mWebView.loadUrl(aboutUrl);
	}

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		ButterKnife.bind(this);
		loadAboutUrl();
	}
}
