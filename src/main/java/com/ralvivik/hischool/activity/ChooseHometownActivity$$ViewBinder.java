/*
 * ButterKnife binder for ChooseHometownActivity: bind finds two required views by resource id, the
 * toolbar and the progress wheel, and assigns them to mToolbar and mProgressWheel; unbind nulls
 * both.
 */
package com.ralvivik.hischool.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ChooseHometownActivity$$ViewBinder<T extends ChooseHometownActivity>
		implements ViewBinder<T> {

	@Override
	public void bind(final Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, 2131624360, "field \'mToolbar\'");
		target.mToolbar = finder.castView(view, 2131624360, "field \'mToolbar\'");
		view = finder.findRequiredView(source, 2131624078, "field \'mProgressWheel\'");
		target.mProgressWheel = finder.castView(view, 2131624078, "field \'mProgressWheel\'");
	}

	@Override
	public void unbind(T target) {
		target.mToolbar = null;
		target.mProgressWheel = null;
	}
}
