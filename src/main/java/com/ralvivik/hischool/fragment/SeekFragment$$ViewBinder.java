/*
 * Connects SeekFragment's toolbar, tab layout and view pager fields to views found by integer id.
 * findRequiredView throws if any id is missing, and unbind clears all three fields to null.
 */
package com.ralvivik.hischool.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class SeekFragment$$ViewBinder<T extends SeekFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624209, "field 'mToolbar'");
    target.mToolbar = finder.<Toolbar>castView(view, 2131624209, "field 'mToolbar'");
    view = finder.findRequiredView(source, 2131624210, "field 'mTab'");
    target.mTab = finder.<TabLayout>castView(view, 2131624210, "field 'mTab'");
    view = finder.findRequiredView(source, 2131624211, "field 'mViewPager'");
    target.mViewPager = finder.<ViewPager>castView(view, 2131624211, "field 'mViewPager'");
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mTab = null;
    target.mViewPager = null;
  }
}
