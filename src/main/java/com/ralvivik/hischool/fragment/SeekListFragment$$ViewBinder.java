/*
 * Binds and unbinds the three view fields of a SeekListFragment: bind looks each view up in source
 * by its id and casts it to the field's type, and unbind sets the same fields back to null.
 */
package com.ralvivik.hischool.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public class SeekListFragment$$ViewBinder<T extends com.ralvivik.hischool.fragment.SeekListFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field in the error raised when no view with that id exists.
    view = finder.findRequiredView(source, 2131624233, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, 2131624233, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, 2131624232, "field 'mSwipeRefreshWidget'");
    target.mSwipeRefreshWidget = finder.castView(view, 2131624232, "field 'mSwipeRefreshWidget'");
    view = finder.findRequiredView(source, 2131624234, "field 'mProgressWheel'");
    target.mProgressWheel = finder.castView(view, 2131624234, "field 'mProgressWheel'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.mSwipeRefreshWidget = null;
    target.mProgressWheel = null;
  }
}
