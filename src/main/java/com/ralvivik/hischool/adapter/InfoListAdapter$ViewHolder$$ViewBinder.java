/*
 * ButterKnife view binder for the interest list row holder: bind finds each of the eight row views
 * by id in source and stores it in the matching holder field, and unbind sets all eight back to
 * null.
 */
package com.ralvivik.hischool.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class InfoListAdapter$ViewHolder$$ViewBinder<T extends InfoListAdapter$ViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each pair does the same two steps: findRequiredView fails with the quoted field name when
    // the id is absent from the row, and castView converts the view to the field's declared type.
    view = finder.findRequiredView(source, 2131624451, "field 'mImage'");
    target.mImage = finder.castView(view, 2131624451, "field 'mImage'");
    view = finder.findRequiredView(source, 2131624455, "field 'mTitleView'");
    target.mTitleView = finder.castView(view, 2131624455, "field 'mTitleView'");
    view = finder.findRequiredView(source, 2131624453, "field 'mTimeView'");
    target.mTimeView = finder.castView(view, 2131624453, "field 'mTimeView'");
    view = finder.findRequiredView(source, 2131624454, "field 'mAddressView'");
    target.mAddressView = finder.castView(view, 2131624454, "field 'mAddressView'");
    view = finder.findRequiredView(source, 2131624458, "field 'mLikeView'");
    target.mLikeView = finder.castView(view, 2131624458, "field 'mLikeView'");
    view = finder.findRequiredView(source, 2131624457, "field 'mImgLike'");
    target.mImgLike = finder.castView(view, 2131624457, "field 'mImgLike'");
    view = finder.findRequiredView(source, 2131624456, "field 'mLikeBtn'");
    target.mLikeBtn = finder.castView(view, 2131624456, "field 'mLikeBtn'");
    view = finder.findRequiredView(source, 2131624452, "field 'mStatusView'");
    target.mStatusView = finder.castView(view, 2131624452, "field 'mStatusView'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every field stops the holder from referencing the views; they must be bound again
    // before use.
    target.mImage = null;
    target.mTitleView = null;
    target.mTimeView = null;
    target.mAddressView = null;
    target.mLikeView = null;
    target.mImgLike = null;
    target.mLikeBtn = null;
    target.mStatusView = null;
  }
}
