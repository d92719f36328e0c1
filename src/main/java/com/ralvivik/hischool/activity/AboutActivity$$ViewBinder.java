/*
 * ButterKnife binder for AboutActivity: bind looks up the required view by resource id and assigns
 * it to mWebView, and unbind clears the field.
 */
package com.ralvivik.hischool.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class AboutActivity$$ViewBinder<T extends AboutActivity>
		implements ViewBinder<T> {

	@Override
	public void bind(final Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails if the id is absent; the string names the field in that error.
		view = finder.findRequiredView(source, 2131624075, "field \'mWebView\'");
		target.mWebView = finder.castView(view, 2131624075, "field \'mWebView\'");
	}

	@Override
	public void unbind(T target) {
		target.mWebView = null;
	}
}
