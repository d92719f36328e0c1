/*
 * Connects a SeekAddCommonFragment's nine view fields to the views of its layout, and later clears
 * them. bind looks up each field's view by integer id in the source, casts it to the field's type
 * and assigns it. unbind nulls the same nine fields.
 */
package com.ralvivik.hischool.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.pnikosis.materialishprogress.ProgressWheel;

public class SeekAddCommonFragment$$ViewBinder<T extends SeekAddCommonFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // If any id is missing from the source, findRequiredView throws. The fragment then never sees
    // a half-bound set of fields.
    view = finder.findRequiredView(source, 2131624224, "field 'mLySubject'");
    target.mLySubject = finder.<RelativeLayout>castView(view, 2131624224, "field 'mLySubject'");
    view = finder.findRequiredView(source, 2131624226, "field 'mLyTime'");
    target.mLyTime = finder.<RelativeLayout>castView(view, 2131624226, "field 'mLyTime'");
    view = finder.findRequiredView(source, 2131624228, "field 'mLyPlace'");
    target.mLyPlace = finder.<RelativeLayout>castView(view, 2131624228, "field 'mLyPlace'");
    view = finder.findRequiredView(source, 2131624225, "field 'mTextSubject'");
    target.mTextSubject = finder.<TextView>castView(view, 2131624225, "field 'mTextSubject'");
    view = finder.findRequiredView(source, 2131624227, "field 'mTextTime'");
    target.mTextTime = finder.<TextView>castView(view, 2131624227, "field 'mTextTime'");
    view = finder.findRequiredView(source, 2131624229, "field 'mTextPlace'");
    target.mTextPlace = finder.<TextView>castView(view, 2131624229, "field 'mTextPlace'");
    view = finder.findRequiredView(source, 2131624230, "field 'mTextDetail'");
    target.mTextDetail = finder.<EditText>castView(view, 2131624230, "field 'mTextDetail'");
    view = finder.findRequiredView(source, 2131624231, "field 'mPostButton'");
    target.mPostButton = finder.<Button>castView(view, 2131624231, "field 'mPostButton'");
    // This is the same progress-wheel id as in the car form's binder.
    view = finder.findRequiredView(source, 2131624330, "field 'mProgressWheel'");
    target.mProgressWheel = finder.<ProgressWheel>castView(view, 2131624330, "field 'mProgressWheel'");
  }

  /**
   * Once this runs, every bound field reads null, so the fragment must not touch these views
   * afterwards.
   */
  @Override public void unbind(T target) {
    target.mLySubject = null;
    target.mLyTime = null;
    target.mLyPlace = null;
    target.mTextSubject = null;
    target.mTextTime = null;
    target.mTextPlace = null;
    target.mTextDetail = null;
    target.mPostButton = null;
    target.mProgressWheel = null;
  }
}
