/*
 * Binds the message tab fragment's two tab buttons and its clear button: bind finds each required
 * view by id in the source, casts it to the field's type and stores it, while unbind sets all
 * three fields back to null so the fragment no longer holds them.
 */
package com.ralvivik.hischool.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class MsgFragment$$ViewBinder<T extends MsgFragment> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout lacks this id, and names the quoted field in the
    // error.
    view = finder.findRequiredView(source, 2131624197, "field 'mBtnNavMessage'");
    target.mBtnNavMessage = finder.castView(view, 2131624197, "field 'mBtnNavMessage'");
    view = finder.findRequiredView(source, 2131624198, "field 'mBtnNavStatus'");
    target.mBtnNavStatus = finder.castView(view, 2131624198, "field 'mBtnNavStatus'");
    view = finder.findRequiredView(source, 2131624199, "field 'mBtnClear'");
    target.mBtnClear = finder.castView(view, 2131624199, "field 'mBtnClear'");
  }

  @Override public void unbind(T target) {
    target.mBtnNavMessage = null;
    target.mBtnNavStatus = null;
    target.mBtnClear = null;
  }
}
