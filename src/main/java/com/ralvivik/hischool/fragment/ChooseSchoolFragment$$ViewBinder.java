/*
 * Attaches ChooseSchoolFragment's four views to the matching fields: the progress wheel, the list,
 * the province switch row and its label. bind looks up each view by a numeric id through the
 * finder, fails with the quoted field label when the view is missing, and casts it to the field's
 * type. unbind sets all four fields back to null.
 */
package com.ralvivik.hischool.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ChooseSchoolFragment$$ViewBinder<T extends ChooseSchoolFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624163, "field 'mProgressWheel'");
    target.mProgressWheel = finder.castView(view, 2131624163, "field 'mProgressWheel'");
    view = finder.findRequiredView(source, 2131624162, "field 'mListView'");
    target.mListView = finder.castView(view, 2131624162, "field 'mListView'");
    view = finder.findRequiredView(source, 2131624160, "field 'mLySwitchProvince'");
    target.mLySwitchProvince = finder.castView(view, 2131624160, "field 'mLySwitchProvince'");
    view = finder.findRequiredView(source, 2131624161, "field 'mTextProvince'");
    target.mTextProvince = finder.castView(view, 2131624161, "field 'mTextProvince'");
  }

  @Override public void unbind(T target) {
    target.mProgressWheel = null;
    target.mListView = null;
    target.mLySwitchProvince = null;
    target.mTextProvince = null;
  }
}
