/*
 * Copies nineteen views from the given source into a UserInfoActivity's fields. bind looks up each
 * view by its numeric id with findRequiredView and, except for the divider, casts it to the
 * field's declared type with castView. unbind sets the same nineteen fields back to null. The
 * quoted strings name the field in any error raised for a missing or mistyped view, and the
 * profile, card, row, FAB and progress-wheel fields that UserInfoActivity reads are all set here.
 */
package com.ralvivik.hischool.activity;

import android.view.View;

import butterknife.ButterKnife;

public class UserInfoActivity$$ViewBinder<T extends UserInfoActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Lookups run in field order and any failure ends binding, so every id must exist in the
     * layout set before bind is called; the fields after a failing lookup stay unset.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each field uses the same id in findRequiredView and castView, so changing a view's id
        // means changing both calls.
        view = finder.findRequiredView(source, 2131624127, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, 2131624127, "field 'mToolbar'");
        view = finder.findRequiredView(source, 2131624122, "field 'mImgBackground'");
        target.mImgBackground = finder.castView(view, 2131624122, "field 'mImgBackground'");
        view = finder.findRequiredView(source, 2131624123, "field 'mImgAvatar'");
        target.mImgAvatar = finder.castView(view, 2131624123, "field 'mImgAvatar'");
        view = finder.findRequiredView(source, 2131624124, "field 'mTextNick'");
        target.mTextNick = finder.castView(view, 2131624124, "field 'mTextNick'");
        view = finder.findRequiredView(source, 2131624125, "field 'mImgGender'");
        target.mImgGender = finder.castView(view, 2131624125, "field 'mImgGender'");
        view = finder.findRequiredView(source, 2131624126, "field 'mTextDescribe'");
        target.mTextDescribe = finder.castView(view, 2131624126, "field 'mTextDescribe'");
        view = finder.findRequiredView(source, 2131624362, "field 'mTextSchool'");
        target.mTextSchool = finder.castView(view, 2131624362, "field 'mTextSchool'");
        view = finder.findRequiredView(source, 2131624363, "field 'mTextCollege'");
        target.mTextCollege = finder.castView(view, 2131624363, "field 'mTextCollege'");
        view = finder.findRequiredView(source, 2131624364, "field 'mTextGrade'");
        target.mTextGrade = finder.castView(view, 2131624364, "field 'mTextGrade'");
        view = finder.findRequiredView(source, 2131624365, "field 'mTextHometown'");
        target.mTextHometown = finder.castView(view, 2131624365, "field 'mTextHometown'");
        view = finder.findRequiredView(source, 2131624366, "field 'mTextBirth'");
        target.mTextBirth = finder.castView(view, 2131624366, "field 'mTextBirth'");
        view = finder.findRequiredView(source, 2131624369, "field 'mTextWeChat'");
        target.mTextWeChat = finder.castView(view, 2131624369, "field 'mTextWeChat'");
        view = finder.findRequiredView(source, 2131624372, "field 'mTextTell'");
        target.mTextTell = finder.castView(view, 2131624372, "field 'mTextTell'");
        view = finder.findRequiredView(source, 2131624367, "field 'mCardSecret'");
        target.mCardSecret = finder.castView(view, 2131624367, "field 'mCardSecret'");
        view = finder.findRequiredView(source, 2131624368, "field 'mLyWeChat'");
        target.mLyWeChat = finder.castView(view, 2131624368, "field 'mLyWeChat'");
        view = finder.findRequiredView(source, 2131624371, "field 'mLyTell'");
        target.mLyTell = finder.castView(view, 2131624371, "field 'mLyTell'");
        // The divider field is a plain View, so the found view is stored as is, with no cast step.
        view = finder.findRequiredView(source, 2131624370, "field 'mViewDivider'");
        target.mViewDivider = view;
        view = finder.findRequiredView(source, 2131624129, "field 'mFab'");
        target.mFab = finder.castView(view, 2131624129, "field 'mFab'");
        view = finder.findRequiredView(source, 2131624128, "field 'mProgressWheel'");
        target.mProgressWheel = finder.castView(view, 2131624128, "field 'mProgressWheel'");
    }

    /**
     * Clears every field that bind set, dropping the view references; the activity must not use
     * them again until bind runs once more.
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
        target.mCardSecret = null;
        target.mLyWeChat = null;
        target.mLyTell = null;
        target.mViewDivider = null;
        target.mFab = null;
        target.mProgressWheel = null;
    }
}
