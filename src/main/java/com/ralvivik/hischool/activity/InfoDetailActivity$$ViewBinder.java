/*
 * Connects thirteen views of an InfoDetailActivity to its fields: bind looks each one up as a
 * required view and casts it to the field's type, and unbind sets the same thirteen fields back to
 * null.
 */
package com.ralvivik.hischool.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class InfoDetailActivity$$ViewBinder<T extends com.ralvivik.hischool.activity.InfoDetailActivity> implements ViewBinder<T> {
  /**
   * The string passed with each id names the field in the error raised when the layout lacks that
   * view, so a missing or renamed view makes binding fail in onCreate.
   */
  @Override
  public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624085, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, 2131624085, "field 'mToolbar'");
    view = finder.findRequiredView(source, 2131624080, "field 'mCollapseLayout'");
    target.mCollapseLayout = finder.castView(view, 2131624080, "field 'mCollapseLayout'");
    view = finder.findRequiredView(source, 2131624086, "field 'mTab'");
    target.mTab = finder.castView(view, 2131624086, "field 'mTab'");
    view = finder.findRequiredView(source, 2131624087, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, 2131624087, "field 'mViewPager'");
    view = finder.findRequiredView(source, 2131624083, "field 'mImgLike'");
    target.mImgLike = finder.castView(view, 2131624083, "field 'mImgLike'");
    view = finder.findRequiredView(source, 2131624084, "field 'mTextLikeNumber'");
    target.mTextLikeNumber = finder.castView(view, 2131624084, "field 'mTextLikeNumber'");
    view = finder.findRequiredView(source, 2131624081, "field 'sliderShow'");
    target.sliderShow = finder.castView(view, 2131624081, "field 'sliderShow'");
    view = finder.findRequiredView(source, 2131624082, "field 'mBtnLike'");
    target.mBtnLike = finder.castView(view, 2131624082, "field 'mBtnLike'");
    view = finder.findRequiredView(source, 2131624088, "field 'mLyComment'");
    target.mLyComment = finder.castView(view, 2131624088, "field 'mLyComment'");
    view = finder.findRequiredView(source, 2131624297, "field 'mEditComment'");
    target.mEditComment = finder.castView(view, 2131624297, "field 'mEditComment'");
    view = finder.findRequiredView(source, 2131624299, "field 'mBtnComment'");
    target.mBtnComment = finder.castView(view, 2131624299, "field 'mBtnComment'");
    view = finder.findRequiredView(source, 2131624298, "field 'mEmojiButton'");
    target.mEmojiButton = finder.castView(view, 2131624298, "field 'mEmojiButton'");
    view = finder.findRequiredView(source, 2131624300, "field 'mEmojiPanelLayout'");
    target.mEmojiPanelLayout = finder.castView(view, 2131624300, "field 'mEmojiPanelLayout'");
  }

  /**
   * After this runs, any code still touching these fields would hit null, such as the page
   * listener that shows mLyComment.
   */
  @Override
  public void unbind(T target) {
    target.mToolbar = null;
    target.mCollapseLayout = null;
    target.mTab = null;
    target.mViewPager = null;
    target.mImgLike = null;
    target.mTextLikeNumber = null;
    target.sliderShow = null;
    target.mBtnLike = null;
    target.mLyComment = null;
    target.mEditComment = null;
    target.mBtnComment = null;
    target.mEmojiButton = null;
    target.mEmojiPanelLayout = null;
  }
}
