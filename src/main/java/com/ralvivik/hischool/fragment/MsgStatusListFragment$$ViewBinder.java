/*
 * Binds the status list fragment's views: bind finds the recycler view and the swipe layout by id
 * in the source, casts each to its field's type and stores it, while unbind sets both fields back
 * to null.
 */
package com.ralvivik.hischool.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class MsgStatusListFragment$$ViewBinder<T extends MsgStatusListFragment> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout lacks this id, and names the quoted field in the
    // error.
    view = finder.findRequiredView(source, 2131624252, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, 2131624252, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, 2131624251, "field 'mSwipeRefreshWidget'");
    target.mSwipeRefreshWidget = finder.castView(view, 2131624251, "field 'mSwipeRefreshWidget'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.mSwipeRefreshWidget = null;
  }
}
