/*
 * Connects a SendTextViewHolder's avatar, content and time fields to views under the source, and
 * releases them. bind finds each view by integer ID, failing with the quoted field name when a
 * view is absent, and casts it to the field's type. unbind sets the three fields to null.
 */
package com.ralvivik.hischool.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class MsgChatAdapter$SendTextViewHolder$$ViewBinder<T extends MsgChatAdapter.SendTextViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624439, "field 'mSendTextAvatar'");
    target.mSendTextAvatar = finder.castView(view, 2131624439, "field 'mSendTextAvatar'");
    view = finder.findRequiredView(source, 2131624440, "field 'mTextSendTextContent'");
    target.mTextSendTextContent = finder.castView(view, 2131624440, "field 'mTextSendTextContent'");
    view = finder.findRequiredView(source, 2131624438, "field 'mTextSendTextTime'");
    target.mTextSendTextTime = finder.castView(view, 2131624438, "field 'mTextSendTextTime'");
  }

  @Override public void unbind(T target) {
    target.mSendTextAvatar = null;
    target.mTextSendTextContent = null;
    target.mTextSendTextTime = null;
  }
}
