/*
 * Binds and releases the five view fields of MsgListAdapter$ViewHolder. bind looks up each view by
 * id inside source and casts it into the matching field on target. unbind sets the same fields to
 * null so the holder stops referencing its row's views.
 */
package com.ralvivik.hischool.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class MsgListAdapter$ViewHolder$$ViewBinder<T extends MsgListAdapter$ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, when source has no view with this id, so
    // binding stops at the first missing view.
    view = finder.findRequiredView(source, 2131624459, "field 'mImgAvatar'");
    target.mImgAvatar = finder.castView(view, 2131624459, "field 'mImgAvatar'");
    view = finder.findRequiredView(source, 2131624461, "field 'mTextNick'");
    target.mTextNick = finder.castView(view, 2131624461, "field 'mTextNick'");
    view = finder.findRequiredView(source, 2131624462, "field 'mTextTime'");
    target.mTextTime = finder.castView(view, 2131624462, "field 'mTextTime'");
    view = finder.findRequiredView(source, 2131624463, "field 'mTextContent'");
    target.mTextContent = finder.castView(view, 2131624463, "field 'mTextContent'");
    view = finder.findRequiredView(source, 2131624460, "field 'mContentLy'");
    target.mContentLy = finder.castView(view, 2131624460, "field 'mContentLy'");
  }

  /**
   * Clears exactly the fields that bind assigned.
   */
  @Override public void unbind(T target) {
    target.mImgAvatar = null;
    target.mTextNick = null;
    target.mTextTime = null;
    target.mTextContent = null;
    target.mContentLy = null;
  }
}
