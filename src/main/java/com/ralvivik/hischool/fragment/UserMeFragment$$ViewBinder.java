/*
 * Binds UserMeFragment's view fields to views found by id inside the given source, and clears them
 * again on unbind. bind does one lookup per field, and findRequiredView throws an exception naming
 * the field when a view is absent, so a layout missing any of these ids cannot be bound. unbind
 * belongs with the view's teardown, so that the fragment stops holding views that are gone.
 */
package com.ralvivik.hischool.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

public class UserMeFragment$$ViewBinder<T extends UserMeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The fields are bound one after another. Each description string is what ButterKnife puts into
   * its error message for that field.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624260, "field 'mToolbar'");
    // castView casts to the field's declared type, so a view of another class fails here with the
    // field named in the message.
    target.mToolbar = finder.castView(view, 2131624260, "field 'mToolbar'");
    view = finder.findRequiredView(source, 2131624254, "field 'mImgBackground'");
    target.mImgBackground = finder.castView(view, 2131624254, "field 'mImgBackground'");
    view = finder.findRequiredView(source, 2131624255, "field 'mImgAvatar'");
    target.mImgAvatar = finder.castView(view, 2131624255, "field 'mImgAvatar'");
    view = finder.findRequiredView(source, 2131624256, "field 'mTextNick'");
    target.mTextNick = finder.castView(view, 2131624256, "field 'mTextNick'");
    view = finder.findRequiredView(source, 2131624257, "field 'mImgGender'");
    target.mImgGender = finder.castView(view, 2131624257, "field 'mImgGender'");
    view = finder.findRequiredView(source, 2131624258, "field 'mTextDescribe'");
    target.mTextDescribe = finder.castView(view, 2131624258, "field 'mTextDescribe'");
    view = finder.findRequiredView(source, 2131624302, "field 'mTextSchool'");
    target.mTextSchool = finder.castView(view, 2131624302, "field 'mTextSchool'");
    view = finder.findRequiredView(source, 2131624303, "field 'mTextCollege'");
    target.mTextCollege = finder.castView(view, 2131624303, "field 'mTextCollege'");
    view = finder.findRequiredView(source, 2131624304, "field 'mTextGrade'");
    target.mTextGrade = finder.castView(view, 2131624304, "field 'mTextGrade'");
    view = finder.findRequiredView(source, 2131624306, "field 'mTextHometown'");
    target.mTextHometown = finder.castView(view, 2131624306, "field 'mTextHometown'");
    view = finder.findRequiredView(source, 2131624308, "field 'mTextBirth'");
    target.mTextBirth = finder.castView(view, 2131624308, "field 'mTextBirth'");
    view = finder.findRequiredView(source, 2131624312, "field 'mTextWeChat'");
    target.mTextWeChat = finder.castView(view, 2131624312, "field 'mTextWeChat'");
    view = finder.findRequiredView(source, 2131624316, "field 'mTextTell'");
    target.mTextTell = finder.castView(view, 2131624316, "field 'mTextTell'");
    view = finder.findRequiredView(source, 2131624310, "field 'mLyWeChat'");
    target.mLyWeChat = finder.castView(view, 2131624310, "field 'mLyWeChat'");
    view = finder.findRequiredView(source, 2131624314, "field 'mLyTell'");
    target.mLyTell = finder.castView(view, 2131624314, "field 'mLyTell'");
    // mViewDivider is declared as a plain View, so the found view is assigned without castView.
    view = finder.findRequiredView(source, 2131624313, "field 'mViewDivider'");
    target.mViewDivider = view;
    view = finder.findRequiredView(source, 2131624309, "field 'mLyAccount'");
    target.mLyAccount = finder.castView(view, 2131624309, "field 'mLyAccount'");
    view = finder.findRequiredView(source, 2131624259, "field 'mBtnSetting'");
    target.mBtnSetting = finder.castView(view, 2131624259, "field 'mBtnSetting'");
  }

  /**
   * Sets every bound field to null. The fragment must not touch these views again until bind runs
   * once more.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mImgBackground = null;
    target.mImgAvatar = null;
    target.mTextNick = null;
    target.mImgGender = null;
    target.mTextDescribe = null;
    target.mTextSchool = null;
    target.mTextCollege = null;
    target.mTextGrade = null;
    target.mTextHometown = null;
    target.mTextBirth = null;
    target.mTextWeChat = null;
    target.mTextTell = null;
    target.mLyWeChat = null;
    target.mLyTell = null;
    target.mViewDivider = null;
    target.mLyAccount = null;
    target.mBtnSetting = null;
  }
}
