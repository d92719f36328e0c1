/*
 * Binds and releases the sixteen view fields of SeekListAdapter$ViewHolder. bind finds each view
 * by id inside source and casts it to the field's declared type. unbind sets every one of those
 * fields to null so the holder no longer references the row's views. Both methods must cover the
 * same fields that carry @Bind in the holder. The lookups follow the holder's field order, not the
 * numeric order of the ids.
 */
package com.ralvivik.hischool.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class SeekListAdapter$ViewHolder$$ViewBinder<T extends SeekListAdapter$ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // mImgAvatar is one of four views the holder makes clickable. The others, mLyLike, mLyComment
    // and mLyContent, are bound further down.
    view = finder.findRequiredView(source, 2131624470, "field 'mImgAvatar'");
    target.mImgAvatar = finder.castView(view, 2131624470, "field 'mImgAvatar'");
    view = finder.findRequiredView(source, 2131624472, "field 'mTextName'");
    target.mTextName = finder.castView(view, 2131624472, "field 'mTextName'");
    // The view is cast to the field's type, here ImageView, so a view of another type under this
    // id fails at this step.
    view = finder.findRequiredView(source, 2131624473, "field 'mImgSex'");
    target.mImgSex = finder.castView(view, 2131624473, "field 'mImgSex'");
    view = finder.findRequiredView(source, 2131624474, "field 'mTextCollege'");
    target.mTextCollege = finder.castView(view, 2131624474, "field 'mTextCollege'");
    // mTextDistance stays empty unless the adapter has a location and the item has both
    // coordinates.
    view = finder.findRequiredView(source, 2131624478, "field 'mTextDistance'");
    target.mTextDistance = finder.castView(view, 2131624478, "field 'mTextDistance'");
    view = finder.findRequiredView(source, 2131624475, "field 'mContent'");
    target.mContent = finder.castView(view, 2131624475, "field 'mContent'");
    view = finder.findRequiredView(source, 2131624476, "field 'mTextTime'");
    target.mTextTime = finder.castView(view, 2131624476, "field 'mTextTime'");
    view = finder.findRequiredView(source, 2131624477, "field 'mTextAddress'");
    target.mTextAddress = finder.castView(view, 2131624477, "field 'mTextAddress'");
    // mImgSort and mTextSort are filled from the same parsed item type, one from an icon table and
    // one from a string array.
    view = finder.findRequiredView(source, 2131624479, "field 'mImgSort'");
    target.mImgSort = finder.castView(view, 2131624479, "field 'mImgSort'");
    view = finder.findRequiredView(source, 2131624480, "field 'mTextSort'");
    target.mTextSort = finder.castView(view, 2131624480, "field 'mTextSort'");
    // The holder animates mImgLike when mLyLike is tapped, so both must be bound for a like to
    // work.
    view = finder.findRequiredView(source, 2131624484, "field 'mImgLike'");
    target.mImgLike = finder.castView(view, 2131624484, "field 'mImgLike'");
    view = finder.findRequiredView(source, 2131624485, "field 'mTextLike'");
    target.mTextLike = finder.castView(view, 2131624485, "field 'mTextLike'");
    // mTextComment shows the comment count, while mLyComment, bound two lookups later, is the view
    // that takes the tap.
    view = finder.findRequiredView(source, 2131624482, "field 'mTextComment'");
    target.mTextComment = finder.castView(view, 2131624482, "field 'mTextComment'");
    view = finder.findRequiredView(source, 2131624483, "field 'mLyLike'");
    target.mLyLike = finder.castView(view, 2131624483, "field 'mLyLike'");
    view = finder.findRequiredView(source, 2131624481, "field 'mLyComment'");
    target.mLyComment = finder.castView(view, 2131624481, "field 'mLyComment'");
    // mLyContent is looked up last. A missing id earlier in the list stops bind before this point,
    // leaving the remaining fields unset.
    view = finder.findRequiredView(source, 2131624471, "field 'mLyContent'");
    target.mLyContent = finder.castView(view, 2131624471, "field 'mLyContent'");
  }

  /**
   * Clears exactly the sixteen fields assigned in bind, in the same order.
   */
  @Override public void unbind(T target) {
    target.mImgAvatar = null;
    target.mTextName = null;
    target.mImgSex = null;
    target.mTextCollege = null;
    target.mTextDistance = null;
    target.mContent = null;
    target.mTextTime = null;
    target.mTextAddress = null;
    target.mImgSort = null;
    target.mTextSort = null;
    target.mImgLike = null;
    target.mTextLike = null;
    target.mTextComment = null;
    target.mLyLike = null;
    target.mLyComment = null;
    target.mLyContent = null;
  }
}
