/*
 * Copies each view the chat screen needs into the matching field of a MsgChatFragment. bind looks
 * every view up in the source by its id, casts it to the field's declared type and stores it, and
 * unbind sets the same 19 fields back to null. The binder writes the fields directly, so they must
 * stay non-private in MsgChatFragment, and ButterKnife.bind(this, rootView) in onCreateView is
 * what drives bind.
 */
package com.ralvivik.hischool.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Generic in T so the same binder serves MsgChatFragment and any subclass of it.
 */
public class MsgChatFragment$$ViewBinder<T extends MsgChatFragment> implements ViewBinder<T> {
  /**
   * source is the root view handed to ButterKnife.bind; findRequiredView throws with the quoted
   * field name when an id is absent, so binding stops at the first missing view.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624202, "field 'mRecyclerView'");
    // castView casts to the field's declared type and reports a mismatch with the field name
    // instead of a bare ClassCastException.
    target.mRecyclerView = finder.castView(view, 2131624202, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, 2131624201, "field 'mSwipeRefreshWidget'");
    target.mSwipeRefreshWidget = finder.castView(view, 2131624201, "field 'mSwipeRefreshWidget'");
    view = finder.findRequiredView(source, 2131624317, "field 'mBtnMode'");
    target.mBtnMode = finder.castView(view, 2131624317, "field 'mBtnMode'");
    view = finder.findRequiredView(source, 2131624318, "field 'mLyVoice'");
    // mLyVoice is declared as a plain View, so the found view is stored without castView;
    // mLyRecordContainer below is handled the same way.
    target.mLyVoice = view;
    view = finder.findRequiredView(source, 2131624319, "field 'mBtnVoiceChatHint'");
    target.mBtnVoiceChatHint = finder.castView(view, 2131624319, "field 'mBtnVoiceChatHint'");
    view = finder.findRequiredView(source, 2131624320, "field 'mLyText'");
    target.mLyText = finder.castView(view, 2131624320, "field 'mLyText'");
    view = finder.findRequiredView(source, 2131624321, "field 'mEditInput'");
    target.mEditInput = finder.castView(view, 2131624321, "field 'mEditInput'");
    view = finder.findRequiredView(source, 2131624322, "field 'mBtnEmoji'");
    target.mBtnEmoji = finder.castView(view, 2131624322, "field 'mBtnEmoji'");
    view = finder.findRequiredView(source, 2131624323, "field 'mBtnAdd'");
    target.mBtnAdd = finder.castView(view, 2131624323, "field 'mBtnAdd'");
    view = finder.findRequiredView(source, 2131624324, "field 'mBtnSend'");
    target.mBtnSend = finder.castView(view, 2131624324, "field 'mBtnSend'");
    view = finder.findRequiredView(source, 2131624325, "field 'mLyMore'");
    target.mLyMore = finder.castView(view, 2131624325, "field 'mLyMore'");
    view = finder.findRequiredView(source, 2131624327, "field 'mLyMorePanel'");
    target.mLyMorePanel = finder.castView(view, 2131624327, "field 'mLyMorePanel'");
    view = finder.findRequiredView(source, 2131624326, "field 'mLyEmojiPanel'");
    target.mLyEmojiPanel = finder.castView(view, 2131624326, "field 'mLyEmojiPanel'");
    view = finder.findRequiredView(source, 2131624328, "field 'mImgCamera'");
    target.mImgCamera = finder.castView(view, 2131624328, "field 'mImgCamera'");
    view = finder.findRequiredView(source, 2131624329, "field 'mImgPicture'");
    target.mImgPicture = finder.castView(view, 2131624329, "field 'mImgPicture'");
    view = finder.findRequiredView(source, 2131624203, "field 'mLyRecordContainer'");
    target.mLyRecordContainer = view;
    view = finder.findRequiredView(source, 2131624205, "field 'mImgRecordStrength'");
    target.mImgRecordStrength = finder.castView(view, 2131624205, "field 'mImgRecordStrength'");
    view = finder.findRequiredView(source, 2131624206, "field 'mTextRecordHint'");
    target.mTextRecordHint = finder.castView(view, 2131624206, "field 'mTextRecordHint'");
    view = finder.findRequiredView(source, 2131624204, "field 'mImgRecordHint'");
    target.mImgRecordHint = finder.castView(view, 2131624204, "field 'mImgRecordHint'");
  }

  /**
   * Nulls every field bind assigned so the fragment no longer holds the view tree; it runs through
   * ButterKnife.unbind(target).
   */
  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.mSwipeRefreshWidget = null;
    target.mBtnMode = null;
    target.mLyVoice = null;
    target.mBtnVoiceChatHint = null;
    target.mLyText = null;
    target.mEditInput = null;
    target.mBtnEmoji = null;
    target.mBtnAdd = null;
    target.mBtnSend = null;
    target.mLyMore = null;
    target.mLyMorePanel = null;
    target.mLyEmojiPanel = null;
    target.mImgCamera = null;
    target.mImgPicture = null;
    target.mLyRecordContainer = null;
    target.mImgRecordStrength = null;
    target.mTextRecordHint = null;
    target.mImgRecordHint = null;
  }
}
