/*
 * ButterKnife view binder for the comment row holder: bind finds each of the four row views by id
 * in source and stores it in the holder, and unbind clears those fields.
 */
package com.ralvivik.hischool.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class InfoCommentAdapter$ViewHolder$$ViewBinder<T extends InfoCommentAdapter$ViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name if the id is absent, so a row layout
    // missing any of these views cannot be bound; castView then gives the field's type.
    view = finder.findRequiredView(source, 2131624446, "field 'mImgAvatar'");
    target.mImgAvatar = finder.castView(view, 2131624446, "field 'mImgAvatar'");
    view = finder.findRequiredView(source, 2131624448, "field 'mTextContent'");
    target.mTextContent = finder.castView(view, 2131624448, "field 'mTextContent'");
    view = finder.findRequiredView(source, 2131624449, "field 'mTextTime'");
    target.mTextTime = finder.castView(view, 2131624449, "field 'mTextTime'");
    view = finder.findRequiredView(source, 2131624447, "field 'mBtnComment'");
    target.mBtnComment = finder.castView(view, 2131624447, "field 'mBtnComment'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the holder's references to the row's views after unbinding.
    target.mImgAvatar = null;
    target.mTextContent = null;
    target.mTextTime = null;
    target.mBtnComment = null;
  }
}
