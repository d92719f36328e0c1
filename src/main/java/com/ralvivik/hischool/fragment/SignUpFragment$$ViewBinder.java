/*
 * Binds the five sign-up views of a SignUpFragment and clears them in unbind. These are the school
 * and commit buttons, the nickname field and two gender buttons. Each view is looked up by id in
 * source and cast to the field's type, failing with the quoted field name when absent.
 */
package com.ralvivik.hischool.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public class SignUpFragment$$ViewBinder<T extends com.ralvivik.hischool.fragment.SignUpFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624249, "field 'mBtnSchool'");
    target.mBtnSchool = finder.castView(view, 2131624249, "field 'mBtnSchool'");
    view = finder.findRequiredView(source, 2131624248, "field 'mEdtNike'");
    target.mEdtNike = finder.castView(view, 2131624248, "field 'mEdtNike'");
    view = finder.findRequiredView(source, 2131624246, "field 'mBtnMale'");
    target.mBtnMale = finder.castView(view, 2131624246, "field 'mBtnMale'");
    view = finder.findRequiredView(source, 2131624247, "field 'mBtnFemale'");
    target.mBtnFemale = finder.castView(view, 2131624247, "field 'mBtnFemale'");
    view = finder.findRequiredView(source, 2131624250, "field 'mBtnCommit'");
    target.mBtnCommit = finder.castView(view, 2131624250, "field 'mBtnCommit'");
  }

  /**
   * After unbind these fields are null, so click handling that reads them must not run until bind
   * is called again.
   */
  @Override public void unbind(T target) {
    target.mBtnSchool = null;
    target.mEdtNike = null;
    target.mBtnMale = null;
    target.mBtnFemale = null;
    target.mBtnCommit = null;
  }
}
