/*
 * Binds the single list view of ChooseProvinceFragment by a numeric id and fails with the quoted
 * field label when the view is absent. unbind clears the field again.
 */
package com.ralvivik.hischool.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ChooseProvinceFragment$$ViewBinder<T extends ChooseProvinceFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624159, "field 'mListView'");
    target.mListView = finder.castView(view, 2131624159, "field 'mListView'");
  }

  @Override public void unbind(T target) {
    target.mListView = null;
  }
}
