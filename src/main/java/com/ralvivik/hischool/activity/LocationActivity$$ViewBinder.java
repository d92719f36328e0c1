/*
 * Connects four views of a LocationActivity to its fields: the map, the name field, the back image
 * and the confirm text. Each view is looked up as a required view and cast to the field's type.
 */
package com.ralvivik.hischool.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class LocationActivity$$ViewBinder<T extends com.ralvivik.hischool.activity.LocationActivity> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624093, "field 'mapView'");
    target.mapView = finder.castView(view, 2131624093, "field 'mapView'");
    view = finder.findRequiredView(source, 2131624091, "field 'mEditText'");
    target.mEditText = finder.castView(view, 2131624091, "field 'mEditText'");
    view = finder.findRequiredView(source, 2131624090, "field 'mImgBack'");
    target.mImgBack = finder.castView(view, 2131624090, "field 'mImgBack'");
    view = finder.findRequiredView(source, 2131624092, "field 'mTextConfirm'");
    target.mTextConfirm = finder.castView(view, 2131624092, "field 'mTextConfirm'");
  }

  /**
   * Sets the same four fields to null so the activity no longer holds its views; any code that
   * uses them afterwards would hit null.
   */
  @Override
  public void unbind(T target) {
    target.mapView = null;
    target.mEditText = null;
    target.mImgBack = null;
    target.mTextConfirm = null;
  }
}
