/*
 * Attaches the detail screen's liker list, web view and share button to an InfoDetailFragment.
 * bind finds each view by id in the given source, casts it to its field's type and stores it,
 * naming the field if the lookup fails. findRequiredView fails on any missing id, so the layout
 * must contain all three views. unbind sets the three fields back to null.
 */
package com.ralvivik.hischool.fragment;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.ralvivik.hischool.R;

public class InfoDetailFragment$$ViewBinder<T extends InfoDetailFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_info_detail, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.rv_info_detail, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.wv_info_detail, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.wv_info_detail, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.fab_info_share, "field 'mFab'");
    target.mFab = finder.castView(view, R.id.fab_info_share, "field 'mFab'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.mWebView = null;
    target.mFab = null;
  }
}
