/*
 * Copies six views from the given source into a SettingActivity's fields. bind looks up each view
 * by its numeric id and casts it to the field's type, and unbind sets the same six fields back to
 * null. The quoted strings name the field in any error raised for that view.
 */
package com.ralvivik.hischool.activity;

import android.view.View;

import butterknife.ButterKnife;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Binding runs in field order, so every one of these ids must exist in the layout that was set
     * before bind is called; a failed lookup ends binding and leaves the later fields unset.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131624360, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, 2131624360, "field 'mToolbar'");
        view = finder.findRequiredView(source, 2131624114, "field 'mLyFeedback'");
        target.mLyFeedback = finder.castView(view, 2131624114, "field 'mLyFeedback'");
        view = finder.findRequiredView(source, 2131624116, "field 'mLyAbout'");
        target.mLyAbout = finder.castView(view, 2131624116, "field 'mLyAbout'");
        view = finder.findRequiredView(source, 2131624115, "field 'mLyUpdate'");
        target.mLyUpdate = finder.castView(view, 2131624115, "field 'mLyUpdate'");
        view = finder.findRequiredView(source, 2131624113, "field 'mLyShare'");
        target.mLyShare = finder.castView(view, 2131624113, "field 'mLyShare'");
        view = finder.findRequiredView(source, 2131624117, "field 'mBtnLogout'");
        target.mBtnLogout = finder.castView(view, 2131624117, "field 'mBtnLogout'");
    }

    /**
     * After this the activity must not touch these fields until bind runs again.
     */
    @Override public void unbind(T target) {
        target.mToolbar = null;
        target.mLyFeedback = null;
        target.mLyAbout = null;
        target.mLyUpdate = null;
        target.mLyShare = null;
        target.mBtnLogout = null;
    }
}
