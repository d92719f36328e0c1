/*
 * Binds the conversation fragment's views: bind looks up each required view by id in the source,
 * casts it to the field's type and stores it, while unbind sets both fields back to null so the
 * fragment no longer holds its views.
 */
package com.ralvivik.hischool.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class MsgConversationFragment$$ViewBinder<T extends MsgConversationFragment> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout lacks this id, and puts the quoted field description
    // in the error.
    view = finder.findRequiredView(source, 2131624207, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, 2131624207, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, 2131624208, "field 'mProgressWheel'");
    target.mProgressWheel = finder.castView(view, 2131624208, "field 'mProgressWheel'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.mProgressWheel = null;
  }
}
