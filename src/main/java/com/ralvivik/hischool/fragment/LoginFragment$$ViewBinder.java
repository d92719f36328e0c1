/*
 * Fills the login fragment's image, layout, text-input, button and progress-wheel fields from an
 * inflated view, and nulls them on teardown. LoginFragment reads these fields from initViews, its
 * click handler and its SMS and countdown callbacks. Binding therefore has to finish before any of
 * those run.
 */
package com.ralvivik.hischool.fragment;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.pnikosis.materialishprogress.ProgressWheel;

public class LoginFragment$$ViewBinder<T extends LoginFragment> implements ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a missing view fails binding with the field name in the
   * message instead of leaving the field null. castView then converts the view to the field's
   * type, such as TextInputLayout or ProgressWheel.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624186, "field 'mImgHi'");
    target.mImgHi = finder.castView(view, 2131624186, "field 'mImgHi'");
    view = finder.findRequiredView(source, 2131624187, "field 'mImgSchool'");
    target.mImgSchool = finder.castView(view, 2131624187, "field 'mImgSchool'");
    view = finder.findRequiredView(source, 2131624188, "field 'mLyPhone'");
    target.mLyPhone = finder.castView(view, 2131624188, "field 'mLyPhone'");
    view = finder.findRequiredView(source, 2131624191, "field 'mLyCode'");
    target.mLyCode = finder.castView(view, 2131624191, "field 'mLyCode'");
    view = finder.findRequiredView(source, 2131624190, "field 'mPhoneInputLayout'");
    target.mPhoneInputLayout = finder.castView(view, 2131624190, "field 'mPhoneInputLayout'");
    view = finder.findRequiredView(source, 2131624193, "field 'mCodeInputLayout'");
    target.mCodeInputLayout = finder.castView(view, 2131624193, "field 'mCodeInputLayout'");
    view = finder.findRequiredView(source, 2131624194, "field 'mCodeButton'");
    target.mCodeButton = finder.castView(view, 2131624194, "field 'mCodeButton'");
    view = finder.findRequiredView(source, 2131624195, "field 'mLoginButton'");
    target.mLoginButton = finder.castView(view, 2131624195, "field 'mLoginButton'");
    view = finder.findRequiredView(source, 2131624196, "field 'mProgressWheel'");
    target.mProgressWheel = finder.castView(view, 2131624196, "field 'mProgressWheel'");
  }

  /**
   * Clears all nine references; any code that runs after this call sees these fields as null.
   */
  @Override public void unbind(T target) {
    target.mImgHi = null;
    target.mImgSchool = null;
    target.mLyPhone = null;
    target.mLyCode = null;
    target.mPhoneInputLayout = null;
    target.mCodeInputLayout = null;
    target.mCodeButton = null;
    target.mLoginButton = null;
    target.mProgressWheel = null;
  }
}
