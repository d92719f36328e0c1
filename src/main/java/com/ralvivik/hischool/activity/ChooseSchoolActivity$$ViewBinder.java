/*
 * Binds the toolbar of a ChooseSchoolActivity: bind finds the required view by id and casts it
 * into mToolbar, and unbind clears that field so the activity no longer holds the view.
 */
package com.ralvivik.hischool.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ChooseSchoolActivity$$ViewBinder<T extends com.ralvivik.hischool.activity.ChooseSchoolActivity> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624360, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, 2131624360, "field 'mToolbar'");
  }

  @Override
  public void unbind(T target) {
    target.mToolbar = null;
  }
}
