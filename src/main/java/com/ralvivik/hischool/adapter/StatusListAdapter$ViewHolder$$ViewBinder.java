/*
 * Binds the seven views of a status list row into the fields of a StatusListAdapter.ViewHolder,
 * then clears them again. bind looks up each id in source and casts the view to the field's
 * declared type. unbind sets the same fields to null, so the holder stops referring to the row's
 * views.
 */
package com.ralvivik.hischool.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.ralvivik.hischool.R;

public class StatusListAdapter$ViewHolder$$ViewBinder<T extends StatusListAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name if the layout lacks the id, so a renamed
    // layout id shows up when the row is bound, not later as a null field.
    view = finder.findRequiredView(source, R.id.lyRoot, "field 'mLyRoot'");
    target.mLyRoot = finder.castView(view, R.id.lyRoot, "field 'mLyRoot'");
    view = finder.findRequiredView(source, R.id.imgAvatar, "field 'mImgAvatar'");
    target.mImgAvatar = finder.castView(view, R.id.imgAvatar, "field 'mImgAvatar'");
    view = finder.findRequiredView(source, R.id.textNick, "field 'mNike'");
    target.mNike = finder.castView(view, R.id.textNick, "field 'mNike'");
    view = finder.findRequiredView(source, R.id.textContent, "field 'mContent'");
    target.mContent = finder.castView(view, R.id.textContent, "field 'mContent'");
    view = finder.findRequiredView(source, R.id.textTime, "field 'mTextTime'");
    target.mTextTime = finder.castView(view, R.id.textTime, "field 'mTextTime'");
    // The imgSubject view goes into mTextSubject, and that field's declared type decides the cast.
    view = finder.findRequiredView(source, R.id.imgSubject, "field 'mTextSubject'");
    target.mTextSubject = finder.castView(view, R.id.imgSubject, "field 'mTextSubject'");
    view = finder.findRequiredView(source, R.id.imgLike, "field 'mImgLike'");
    target.mImgLike = finder.castView(view, R.id.imgLike, "field 'mImgLike'");
  }

  @Override public void unbind(T target) {
    target.mLyRoot = null;
    target.mImgAvatar = null;
    target.mNike = null;
    target.mContent = null;
    target.mTextTime = null;
    target.mTextSubject = null;
    target.mImgLike = null;
  }
}
