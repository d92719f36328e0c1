/*
 * Connects a RecTextViewHolder's avatar, content and time fields to views under the source, and
 * releases them again. bind finds each required view by integer ID and casts it to the field's
 * type. If a view is absent, findRequiredView fails and uses the quoted field name in its error.
 * unbind sets the same three fields back to null.
 */
package com.ralvivik.hischool.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class MsgChatAdapter$RecTextViewHolder$$ViewBinder<T extends MsgChatAdapter.RecTextViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624430, "field 'mRecTextAvatar'");
    target.mRecTextAvatar = finder.castView(view, 2131624430, "field 'mRecTextAvatar'");
    view = finder.findRequiredView(source, 2131624431, "field 'mTextRecTextContent'");
    target.mTextRecTextContent = finder.castView(view, 2131624431, "field 'mTextRecTextContent'");
    view = finder.findRequiredView(source, 2131624429, "field 'mTextRecTextTime'");
    target.mTextRecTextTime = finder.castView(view, 2131624429, "field 'mTextRecTextTime'");
  }

  @Override public void unbind(T target) {
    target.mRecTextAvatar = null;
    target.mTextRecTextContent = null;
    target.mTextRecTextTime = null;
  }
}
