/*
 * Attaches the list, pull-to-refresh widget and progress wheel to an InfoListFragment. bind looks
 * each view up by id in the given source, casts it to its field's type and stores it, naming the
 * field on a failed lookup. Since findRequiredView fails on any missing id, the layout must hold
 * all three views. unbind clears the three fields.
 */
package com.ralvivik.hischool.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.ralvivik.hischool.R;

public class InfoListFragment$$ViewBinder<T extends InfoListFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_info_list, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.rv_info_list, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.srl_info_list, "field 'mSwipeRefreshWidget'");
    target.mSwipeRefreshWidget = finder.castView(view, R.id.srl_info_list, "field 'mSwipeRefreshWidget'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'mProgressWheel'");
    target.mProgressWheel = finder.castView(view, R.id.progress_bar, "field 'mProgressWheel'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.mSwipeRefreshWidget = null;
    target.mProgressWheel = null;
  }
}
