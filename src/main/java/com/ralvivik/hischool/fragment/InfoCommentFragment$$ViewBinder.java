/*
 * Attaches the comment screen's list and pull-to-refresh widget to an InfoCommentFragment. bind
 * looks up each view by id in the given source, casts it to its field's type and stores it; the
 * quoted field name labels any lookup failure. findRequiredView fails when an id is absent, so the
 * layout must hold both views. unbind sets both fields back to null.
 */
package com.ralvivik.hischool.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.ralvivik.hischool.R;

public class InfoCommentFragment$$ViewBinder<T extends InfoCommentFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_widget, "field 'mSwipeRefreshWidget'");
    target.mSwipeRefreshWidget = finder.castView(view, R.id.swipe_refresh_widget, "field 'mSwipeRefreshWidget'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.mSwipeRefreshWidget = null;
  }
}
