/*
 * Binds the settings screen's view fields from its layout and clears them again. bind looks up
 * each view by numeric id in source, casts it to the field's type and stores it on the target;
 * unbind sets every one of those fields back to null. The two methods must cover the same fields,
 * so a view added to the activity needs a lookup pair in bind and a null assignment in unbind.
 */
package com.ralvivik.hischool.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * The type parameter lets the same binder serve UserSettingActivity and any subclass, whose
 * inherited fields are filled the same way.
 */
public class UserSettingActivity$$ViewBinder<T extends com.ralvivik.hischool.activity.UserSettingActivity> implements ViewBinder<T> {
  /**
   * Runs from ButterKnife.bind in onCreate after setContentView, since the views must already be
   * in the content for the lookups to succeed.
   */
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // One local is reused for each lookup before it is cast into its field.
    View view;
    // findRequiredView throws if no view with this id exists, and the quoted field description
    // goes into that error, so a layout missing any of these views fails at bind time rather than
    // later.
    view = finder.findRequiredView(source, 2131624360, "field 'mToolbar'");
    // castView casts to the declared field type, here Toolbar; a view of another type fails at
    // this point with the same field description.
    target.mToolbar = finder.castView(view, 2131624360, "field 'mToolbar'");
    view = finder.findRequiredView(source, 2131624330, "field 'mProgressWheel'");
    target.mProgressWheel = finder.castView(view, 2131624330, "field 'mProgressWheel'");
    view = finder.findRequiredView(source, 2131624130, "field 'mLyAvatar'");
    target.mLyAvatar = finder.castView(view, 2131624130, "field 'mLyAvatar'");
    view = finder.findRequiredView(source, 2131624132, "field 'mLyNick'");
    target.mLyNick = finder.castView(view, 2131624132, "field 'mLyNick'");
    view = finder.findRequiredView(source, 2131624134, "field 'mLyGender'");
    target.mLyGender = finder.castView(view, 2131624134, "field 'mLyGender'");
    view = finder.findRequiredView(source, 2131624136, "field 'mLyBirth'");
    target.mLyBirth = finder.castView(view, 2131624136, "field 'mLyBirth'");
    view = finder.findRequiredView(source, 2131624138, "field 'mLyDescribe'");
    target.mLyDescribe = finder.castView(view, 2131624138, "field 'mLyDescribe'");
    view = finder.findRequiredView(source, 2131624140, "field 'mLySchool'");
    target.mLySchool = finder.castView(view, 2131624140, "field 'mLySchool'");
    view = finder.findRequiredView(source, 2131624142, "field 'mLyCollege'");
    target.mLyCollege = finder.castView(view, 2131624142, "field 'mLyCollege'");
    view = finder.findRequiredView(source, 2131624144, "field 'mLyGrade'");
    target.mLyGrade = finder.castView(view, 2131624144, "field 'mLyGrade'");
    view = finder.findRequiredView(source, 2131624146, "field 'mLyHometown'");
    target.mLyHometown = finder.castView(view, 2131624146, "field 'mLyHometown'");
    view = finder.findRequiredView(source, 2131624148, "field 'mLyWeChat'");
    target.mLyWeChat = finder.castView(view, 2131624148, "field 'mLyWeChat'");
    view = finder.findRequiredView(source, 2131624151, "field 'mLyTell'");
    target.mLyTell = finder.castView(view, 2131624151, "field 'mLyTell'");
    // Each lookup-and-cast pair stands alone, so the order of the pairs has no effect on the
    // result.
    view = finder.findRequiredView(source, 2131624131, "field 'mImgAvatar'");
    target.mImgAvatar = finder.castView(view, 2131624131, "field 'mImgAvatar'");
    view = finder.findRequiredView(source, 2131624133, "field 'mTextNick'");
    target.mTextNick = finder.castView(view, 2131624133, "field 'mTextNick'");
    view = finder.findRequiredView(source, 2131624135, "field 'mTextGender'");
    target.mTextGender = finder.castView(view, 2131624135, "field 'mTextGender'");
    view = finder.findRequiredView(source, 2131624137, "field 'mTextBirth'");
    target.mTextBirth = finder.castView(view, 2131624137, "field 'mTextBirth'");
    view = finder.findRequiredView(source, 2131624139, "field 'mTextDescribe'");
    target.mTextDescribe = finder.castView(view, 2131624139, "field 'mTextDescribe'");
    view = finder.findRequiredView(source, 2131624141, "field 'mTextSchool'");
    target.mTextSchool = finder.castView(view, 2131624141, "field 'mTextSchool'");
    view = finder.findRequiredView(source, 2131624143, "field 'mTextAcademic'");
    target.mTextAcademic = finder.castView(view, 2131624143, "field 'mTextAcademic'");
    view = finder.findRequiredView(source, 2131624145, "field 'mTextGrade'");
    target.mTextGrade = finder.castView(view, 2131624145, "field 'mTextGrade'");
    view = finder.findRequiredView(source, 2131624147, "field 'mTextHometown'");
    target.mTextHometown = finder.castView(view, 2131624147, "field 'mTextHometown'");
    view = finder.findRequiredView(source, 2131624149, "field 'mTextWeChat'");
    target.mTextWeChat = finder.castView(view, 2131624149, "field 'mTextWeChat'");
    view = finder.findRequiredView(source, 2131624152, "field 'mTextTell'");
    target.mTextTell = finder.castView(view, 2131624152, "field 'mTextTell'");
    // Both switches are bound here before initViews attaches their checked-change listeners, which
    // need non-null fields.
    view = finder.findRequiredView(source, 2131624150, "field 'mSwitchWeChat'");
    target.mSwitchWeChat = finder.castView(view, 2131624150, "field 'mSwitchWeChat'");
    view = finder.findRequiredView(source, 2131624153, "field 'mSwitchTell'");
    target.mSwitchTell = finder.castView(view, 2131624153, "field 'mSwitchTell'");
  }

  /**
   * Clears every field that bind set, so the activity keeps no references to the old views; any
   * access afterwards sees null.
   */
  @Override
  public void unbind(T target) {
    target.mToolbar = null;
    target.mProgressWheel = null;
    target.mLyAvatar = null;
    target.mLyNick = null;
    target.mLyGender = null;
    target.mLyBirth = null;
    target.mLyDescribe = null;
    target.mLySchool = null;
    target.mLyCollege = null;
    target.mLyGrade = null;
    target.mLyHometown = null;
    target.mLyWeChat = null;
    target.mLyTell = null;
    target.mImgAvatar = null;
    target.mTextNick = null;
    target.mTextGender = null;
    target.mTextBirth = null;
    target.mTextDescribe = null;
    target.mTextSchool = null;
    target.mTextAcademic = null;
    target.mTextGrade = null;
    target.mTextHometown = null;
    target.mTextWeChat = null;
    target.mTextTell = null;
    target.mSwitchWeChat = null;
    target.mSwitchTell = null;
  }
}
