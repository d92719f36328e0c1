/*
 * Binds the eleven category buttons of a SeekSortFragment from the source view tree and clears
 * them in unbind. For each field, findRequiredView looks the view up by id and fails with the
 * quoted field name when it is absent, and castView then converts it to the field's declared type.
 */
package com.ralvivik.hischool.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public class SeekSortFragment$$ViewBinder<T extends com.ralvivik.hischool.fragment.SeekSortFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The binding order here has nothing to do with the category numbers that
    // SeekSortFragment.onClick assigns. Each field is matched only by its own id, passed to both
    // calls so that either error names the same view.
    view = finder.findRequiredView(source, 2131624235, "field 'mBtnLearn'");
    target.mBtnLearn = finder.castView(view, 2131624235, "field 'mBtnLearn'");
    view = finder.findRequiredView(source, 2131624238, "field 'mBtnSport'");
    target.mBtnSport = finder.castView(view, 2131624238, "field 'mBtnSport'");
    view = finder.findRequiredView(source, 2131624241, "field 'mBtnMovie'");
    target.mBtnMovie = finder.castView(view, 2131624241, "field 'mBtnMovie'");
    view = finder.findRequiredView(source, 2131624244, "field 'mBtnTravel'");
    target.mBtnTravel = finder.castView(view, 2131624244, "field 'mBtnTravel'");
    view = finder.findRequiredView(source, 2131624236, "field 'mBtnTraffic'");
    target.mBtnTraffic = finder.castView(view, 2131624236, "field 'mBtnTraffic'");
    view = finder.findRequiredView(source, 2131624239, "field 'mBtnCardGame'");
    target.mBtnCardGame = finder.castView(view, 2131624239, "field 'mBtnCardGame'");
    view = finder.findRequiredView(source, 2131624242, "field 'mBtnParty'");
    target.mBtnParty = finder.castView(view, 2131624242, "field 'mBtnParty'");
    view = finder.findRequiredView(source, 2131624245, "field 'mBtnMeal'");
    target.mBtnMeal = finder.castView(view, 2131624245, "field 'mBtnMeal'");
    view = finder.findRequiredView(source, 2131624237, "field 'mBtnFriend'");
    target.mBtnFriend = finder.castView(view, 2131624237, "field 'mBtnFriend'");
    view = finder.findRequiredView(source, 2131624240, "field 'mBtnGame'");
    target.mBtnGame = finder.castView(view, 2131624240, "field 'mBtnGame'");
    view = finder.findRequiredView(source, 2131624243, "field 'mBtnOthers'");
    target.mBtnOthers = finder.castView(view, 2131624243, "field 'mBtnOthers'");
  }

  /**
   * Nulling every field drops the fragment's hold on its views once they are unbound. The fields
   * must not be used again until bind runs.
   */
  @Override public void unbind(T target) {
    target.mBtnLearn = null;
    target.mBtnSport = null;
    target.mBtnMovie = null;
    target.mBtnTravel = null;
    target.mBtnTraffic = null;
    target.mBtnCardGame = null;
    target.mBtnParty = null;
    target.mBtnMeal = null;
    target.mBtnFriend = null;
    target.mBtnGame = null;
    target.mBtnOthers = null;
  }
}
