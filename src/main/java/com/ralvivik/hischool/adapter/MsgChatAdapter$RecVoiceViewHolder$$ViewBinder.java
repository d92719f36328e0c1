/*
 * Connects a RecVoiceViewHolder's six view fields to views under the source, and clears them
 * again. bind finds each view by integer ID with findRequiredView, which fails with the quoted
 * field name when the view is absent, then casts it to the field's type. The content layout field
 * is declared as a plain View, so it takes the found view with no cast. unbind nulls all six
 * fields so the holder stops referring to those views.
 */
package com.ralvivik.hischool.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class MsgChatAdapter$RecVoiceViewHolder$$ViewBinder<T extends MsgChatAdapter.RecVoiceViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624433, "field 'mRecVoiceAvatar'");
    target.mRecVoiceAvatar = finder.castView(view, 2131624433, "field 'mRecVoiceAvatar'");
    view = finder.findRequiredView(source, 2131624432, "field 'mTextRecVoiceTime'");
    target.mTextRecVoiceTime = finder.castView(view, 2131624432, "field 'mTextRecVoiceTime'");
    view = finder.findRequiredView(source, 2131624435, "field 'mImgRecVoice'");
    target.mImgRecVoice = finder.castView(view, 2131624435, "field 'mImgRecVoice'");
    view = finder.findRequiredView(source, 2131624436, "field 'mTextRecVoiceLength'");
    target.mTextRecVoiceLength = finder.castView(view, 2131624436, "field 'mTextRecVoiceLength'");
    view = finder.findRequiredView(source, 2131624437, "field 'mImgRecVoiceIsRead'");
    target.mImgRecVoiceIsRead = finder.castView(view, 2131624437, "field 'mImgRecVoiceIsRead'");
    view = finder.findRequiredView(source, 2131624434, "field 'mLyRecVoiceContent'");
    target.mLyRecVoiceContent = view;
  }

  @Override public void unbind(T target) {
    target.mRecVoiceAvatar = null;
    target.mTextRecVoiceTime = null;
    target.mImgRecVoice = null;
    target.mTextRecVoiceLength = null;
    target.mImgRecVoiceIsRead = null;
    target.mLyRecVoiceContent = null;
  }
}
