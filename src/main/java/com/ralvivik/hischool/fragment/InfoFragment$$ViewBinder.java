/*
 * Attaches the activity section's toolbar, tab strip and view pager to an InfoFragment. bind finds
 * each view by id in the given source, casts it to the field's type and assigns it, naming the
 * field if lookup fails. findRequiredView fails when an id is missing, so the layout must hold all
 * three. unbind clears the three fields.
 */
package com.ralvivik.hischool.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.ralvivik.hischool.R;

public class InfoFragment$$ViewBinder<T extends InfoFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.main_tab, "field 'mTab'");
    target.mTab = finder.castView(view, R.id.main_tab, "field 'mTab'");
    view = finder.findRequiredView(source, R.id.pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.pager, "field 'mViewPager'");
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mTab = null;
    target.mViewPager = null;
  }
}
