/*
 * Attaches the three views of ChooseAcademyFragment to its fields and later clears them. bind
 * looks up each view by a numeric id, fails when the view is absent, and casts it to the field's
 * type. The quoted label names the field in that failure. unbind sets the fields to null, so the
 * fragment no longer holds the views.
 */
package com.ralvivik.hischool.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ChooseAcademyFragment$$ViewBinder<T extends ChooseAcademyFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624157, "field 'mProgressWheel'");
    target.mProgressWheel = finder.castView(view, 2131624157, "field 'mProgressWheel'");
    view = finder.findRequiredView(source, 2131624156, "field 'mListView'");
    target.mListView = finder.castView(view, 2131624156, "field 'mListView'");
    view = finder.findRequiredView(source, 2131624155, "field 'mTextSchool'");
    target.mTextSchool = finder.castView(view, 2131624155, "field 'mTextSchool'");
  }

  @Override public void unbind(T target) {
    target.mProgressWheel = null;
    target.mListView = null;
    target.mTextSchool = null;
  }
}
