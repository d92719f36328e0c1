/*
 * Connects a SendVoiceViewHolder's five view fields to views under the source, and releases them.
 * bind finds each required view by integer ID, failing with the quoted field name if one is
 * absent, and casts it to the field's type. The one exception is the content layout, which is
 * stored as a plain View without a cast. There is no read-indicator field here, unlike the
 * received-voice binder. unbind nulls all five fields.
 */
package com.ralvivik.hischool.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class MsgChatAdapter$SendVoiceViewHolder$$ViewBinder<T extends MsgChatAdapter.SendVoiceViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624442, "field 'mSendVoiceAvatar'");
    target.mSendVoiceAvatar = finder.castView(view, 2131624442, "field 'mSendVoiceAvatar'");
    view = finder.findRequiredView(source, 2131624441, "field 'mTextSendVoiceTime'");
    target.mTextSendVoiceTime = finder.castView(view, 2131624441, "field 'mTextSendVoiceTime'");
    view = finder.findRequiredView(source, 2131624444, "field 'mImgSendVoice'");
    target.mImgSendVoice = finder.castView(view, 2131624444, "field 'mImgSendVoice'");
    view = finder.findRequiredView(source, 2131624445, "field 'mTextSendVoiceLength'");
    target.mTextSendVoiceLength = finder.castView(view, 2131624445, "field 'mTextSendVoiceLength'");
    view = finder.findRequiredView(source, 2131624443, "field 'mLySendVoiceContent'");
    target.mLySendVoiceContent = view;
  }

  @Override public void unbind(T target) {
    target.mSendVoiceAvatar = null;
    target.mTextSendVoiceTime = null;
    target.mImgSendVoice = null;
    target.mTextSendVoiceLength = null;
    target.mLySendVoiceContent = null;
  }
}
