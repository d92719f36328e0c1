/*
 * Connects each view field of SeekDetailActivity to a view in its layout, and clears those
 * references again later. bind runs when the activity calls ButterKnife.bind(this) after
 * setContentView. For each field it looks up a required view in source by numeric id, casts that
 * view to the field's declared type and stores it on target. unbind nulls every field that bind
 * set, so the activity no longer holds its views once the binding ends.
 */
package com.ralvivik.hischool.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * T is bounded by SeekDetailActivity so bind and unbind can write its package-private view fields
 * directly. That access only compiles while this class stays in the same package as the activity.
 */
public class SeekDetailActivity$$ViewBinder<T extends SeekDetailActivity> implements ViewBinder<T>
{
	/**
	 * findRequiredView throws when source has no view with the given id, and its error message
	 * reports the quoted field name. A layout missing any of these views therefore fails here at
	 * bind time, not later when the field is used. The one local view is reused for every lookup.
	 */
	@Override
	public void bind(Finder finder, final T target, Object source)
	{
		View view;
		// The same id goes to both findRequiredView and castView, so a failed cast is reported
		// against the same field. castView takes its target type from the assignment, for example
		// Toolbar for mToolbar.
		view = (View) finder.findRequiredView(source, 2131624109, "field 'mToolbar'");
		target.mToolbar = finder.castView(view, 2131624109, "field 'mToolbar'");
		view = (View) finder.findRequiredView(source, 2131624104, "field 'mImgUserBg'");
		target.mImgUserBg = finder.castView(view, 2131624104, "field 'mImgUserBg'");
		view = (View) finder.findRequiredView(source, 2131624105, "field 'mImgAvatar'");
		target.mImgAvatar = finder.castView(view, 2131624105, "field 'mImgAvatar'");
		view = (View) finder.findRequiredView(source, 2131624106, "field 'mTextName'");
		target.mTextName = finder.castView(view, 2131624106, "field 'mTextName'");
		view = (View) finder.findRequiredView(source, 2131624108, "field 'mTextAcademic'");
		target.mTextAcademic = finder.castView(view, 2131624108, "field 'mTextAcademic'");
		view = (View) finder.findRequiredView(source, 2131624107, "field 'mImgSex'");
		target.mImgSex = finder.castView(view, 2131624107, "field 'mImgSex'");
		view = (View) finder.findRequiredView(source, 2131624111, "field 'mFab'");
		target.mFab = finder.castView(view, 2131624111, "field 'mFab'");
		view = (View) finder.findRequiredView(source, 2131624334, "field 'mLyAddress'");
		target.mLyAddress = finder.castView(view, 2131624334, "field 'mLyAddress'");
		view = (View) finder.findRequiredView(source, 2131624336, "field 'mLyStart'");
		target.mLyStart = finder.castView(view, 2131624336, "field 'mLyStart'");
		view = (View) finder.findRequiredView(source, 2131624339, "field 'mLyDestination'");
		target.mLyDestination = finder.castView(view, 2131624339, "field 'mLyDestination'");
		view = (View) finder.findRequiredView(source, 2131624342, "field 'mLyTransport'");
		target.mLyTransport = finder.castView(view, 2131624342, "field 'mLyTransport'");
		// The two divider fields are declared as plain View, so the found view is stored as is,
		// without a castView step.
		target.mDividerDestination = (View) finder.findRequiredView(source, 2131624338, "field 'mDividerDestination'");
		target.mDividerTransport = (View) finder.findRequiredView(source, 2131624341, "field 'mDividerTransport'");
		view = (View) finder.findRequiredView(source, 2131624332, "field 'mTextSubject'");
		target.mTextSubject = finder.castView(view, 2131624332, "field 'mTextSubject'");
		view = (View) finder.findRequiredView(source, 2131624333, "field 'mTextTime'");
		target.mTextTime = finder.castView(view, 2131624333, "field 'mTextTime'");
		view = (View) finder.findRequiredView(source, 2131624335, "field 'mTextAddress'");
		target.mTextAddress = finder.castView(view, 2131624335, "field 'mTextAddress'");
		view = (View) finder.findRequiredView(source, 2131624337, "field 'mTextCarStart'");
		target.mTextCarStart = finder.castView(view, 2131624337, "field 'mTextCarStart'");
		view = (View) finder.findRequiredView(source, 2131624340, "field 'mTextDestination'");
		target.mTextDestination = finder.castView(view, 2131624340, "field 'mTextDestination'");
		view = (View) finder.findRequiredView(source, 2131624343, "field 'mTextTransport'");
		target.mTextTransport = finder.castView(view, 2131624343, "field 'mTextTransport'");
		view = (View) finder.findRequiredView(source, 2131624344, "field 'mTextDescribe'");
		target.mTextDescribe = finder.castView(view, 2131624344, "field 'mTextDescribe'");
		view = (View) finder.findRequiredView(source, 2131624345, "field 'mLyCommentHint'");
		target.mLyCommentHint = finder.castView(view, 2131624345, "field 'mLyCommentHint'");
		view = (View) finder.findRequiredView(source, 2131624297, "field 'mEditComment'");
		target.mEditComment = finder.castView(view, 2131624297, "field 'mEditComment'");
		view = (View) finder.findRequiredView(source, 2131624299, "field 'mBtnComment'");
		target.mBtnComment = finder.castView(view, 2131624299, "field 'mBtnComment'");
		view = (View) finder.findRequiredView(source, 2131624298, "field 'mEmojiButton'");
		target.mEmojiButton = finder.castView(view, 2131624298, "field 'mEmojiButton'");
		view = (View) finder.findRequiredView(source, 2131624300, "field 'mEmojiPanelLayout'");
		target.mEmojiPanelLayout = finder.castView(view, 2131624300, "field 'mEmojiPanelLayout'");
		view = (View) finder.findRequiredView(source, 2131624346, "field 'mRecyclerComment'");
		target.mRecyclerComment = finder.castView(view, 2131624346, "field 'mRecyclerComment'");
		view = (View) finder.findRequiredView(source, 2131624331, "field 'mSwipeRefreshWidget'");
		target.mSwipeRefreshWidget = finder.castView(view, 2131624331, "field 'mSwipeRefreshWidget'");
		view = (View) finder.findRequiredView(source, 2131624110, "field 'mProgressWheel'");
		target.mProgressWheel = finder.castView(view, 2131624110, "field 'mProgressWheel'");
	}
	/**
	 * Nulls the same 28 fields that bind sets, in the same order. It reads no views, so calling it
	 * on a target that was never bound only writes nulls.
	 */
	@Override
	public void unbind(T target)
	{
		target.mToolbar = null;
		target.mImgUserBg = null;
		target.mImgAvatar = null;
		target.mTextName = null;
		target.mTextAcademic = null;
		target.mImgSex = null;
		target.mFab = null;
		target.mLyAddress = null;
		target.mLyStart = null;
		target.mLyDestination = null;
		target.mLyTransport = null;
		target.mDividerDestination = null;
		target.mDividerTransport = null;
		target.mTextSubject = null;
		target.mTextTime = null;
		target.mTextAddress = null;
		target.mTextCarStart = null;
		target.mTextDestination = null;
		target.mTextTransport = null;
		target.mTextDescribe = null;
		target.mLyCommentHint = null;
		target.mEditComment = null;
		target.mBtnComment = null;
		target.mEmojiButton = null;
		target.mEmojiPanelLayout = null;
		target.mRecyclerComment = null;
		target.mSwipeRefreshWidget = null;
		target.mProgressWheel = null;
	}
}
