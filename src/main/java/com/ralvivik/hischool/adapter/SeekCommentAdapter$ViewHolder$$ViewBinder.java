/*
 * Binds and releases the five view fields of SeekCommentAdapter$ViewHolder. bind finds each view
 * by id inside source and casts it into the matching field on target. unbind sets those fields to
 * null so the holder no longer references the row's views.
 */
package com.ralvivik.hischool.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class SeekCommentAdapter$ViewHolder$$ViewBinder<T extends SeekCommentAdapter$ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, if source has no view with this id, so a
    // layout missing any of the five cannot be bound.
    view = finder.findRequiredView(source, 2131624465, "field 'mImgAvatar'");
    target.mImgAvatar = finder.castView(view, 2131624465, "field 'mImgAvatar'");
    view = finder.findRequiredView(source, 2131624467, "field 'mNikeName'");
    target.mNikeName = finder.castView(view, 2131624467, "field 'mNikeName'");
    view = finder.findRequiredView(source, 2131624469, "field 'mTextContent'");
    target.mTextContent = finder.castView(view, 2131624469, "field 'mTextContent'");
    view = finder.findRequiredView(source, 2131624468, "field 'mTextTime'");
    target.mTextTime = finder.castView(view, 2131624468, "field 'mTextTime'");
    view = finder.findRequiredView(source, 2131624466, "field 'mBtnComment'");
    target.mBtnComment = finder.castView(view, 2131624466, "field 'mBtnComment'");
  }

  /**
   * Clears exactly the fields assigned in bind.
   */
  @Override public void unbind(T target) {
    target.mImgAvatar = null;
    target.mNikeName = null;
    target.mTextContent = null;
    target.mTextTime = null;
    target.mBtnComment = null;
  }
}
