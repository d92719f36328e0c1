/*
 * ButterKnife binder that finds the required toolbar view by resource id for
 * ChangeAcademyActivity.mToolbar in bind and clears it in unbind.
 */
package com.ralvivik.hischool.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ChangeAcademyActivity$$ViewBinder<T extends ChangeAcademyActivity>
		implements ViewBinder<T> {

	@Override
	public void bind(final Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source,
				2131624360,
				"field \'mToolbar\'");
		target.mToolbar = finder.castView(view, 2131624360, "field \'mToolbar\'");
	}

	@Override
	public void unbind(T target) {
		target.mToolbar = null;
	}
}
