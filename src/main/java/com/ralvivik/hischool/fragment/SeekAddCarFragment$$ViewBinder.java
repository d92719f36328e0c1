/*
 * Connects a SeekAddCarFragment's thirteen view fields to the views of its layout, and later
 * clears them. bind looks up each field's view in the given source by integer id, casts it to the
 * field's declared type and assigns it. unbind sets the same fields back to null. The quoted text
 * passed with each call names the field, so a failed lookup or cast can report which field it was.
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

public class SeekAddCarFragment$$ViewBinder<T extends SeekAddCarFragment> implements ViewBinder<T> {
  /**
   * The binder writes straight into the target's fields, so none of them can be private in the
   * fragment. The call order does not matter, because each lookup stands alone.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the source instead of returning null. The
    // fragment's later unchecked uses of these fields depend on bind having finished.
    view = finder.findRequiredView(source, 2131624212, "field 'mLySubject'");
    target.mLySubject = finder.<RelativeLayout>castView(view, 2131624212, "field 'mLySubject'");
    view = finder.findRequiredView(source, 2131624214, "field 'mLyTime'");
    target.mLyTime = finder.<RelativeLayout>castView(view, 2131624214, "field 'mLyTime'");
    view = finder.findRequiredView(source, 2131624216, "field 'mLyStartPlace'");
    target.mLyStartPlace = finder.<RelativeLayout>castView(view, 2131624216, "field 'mLyStartPlace'");
    view = finder.findRequiredView(source, 2131624218, "field 'mLyDestination'");
    target.mLyDestination = finder.<RelativeLayout>castView(view, 2131624218, "field 'mLyDestination'");
    view = finder.findRequiredView(source, 2131624220, "field 'mLyTransport'");
    target.mLyTransport = finder.<RelativeLayout>castView(view, 2131624220, "field 'mLyTransport'");
    view = finder.findRequiredView(source, 2131624213, "field 'mTextSubject'");
    target.mTextSubject = finder.<TextView>castView(view, 2131624213, "field 'mTextSubject'");
    view = finder.findRequiredView(source, 2131624215, "field 'mTextTime'");
    target.mTextTime = finder.<TextView>castView(view, 2131624215, "field 'mTextTime'");
    view = finder.findRequiredView(source, 2131624217, "field 'mTextStartPlace'");
    target.mTextStartPlace = finder.<TextView>castView(view, 2131624217, "field 'mTextStartPlace'");
    view = finder.findRequiredView(source, 2131624219, "field 'mTextDestination'");
    target.mTextDestination = finder.<TextView>castView(view, 2131624219, "field 'mTextDestination'");
    view = finder.findRequiredView(source, 2131624221, "field 'mTextTransport'");
    target.mTextTransport = finder.<TextView>castView(view, 2131624221, "field 'mTextTransport'");
    view = finder.findRequiredView(source, 2131624222, "field 'mTextDetail'");
    target.mTextDetail = finder.<EditText>castView(view, 2131624222, "field 'mTextDetail'");
    view = finder.findRequiredView(source, 2131624223, "field 'mPostButton'");
    target.mPostButton = finder.<Button>castView(view, 2131624223, "field 'mPostButton'");
    // The progress wheel is looked up with the same id as in the common form's binder, so both
    // layouts must hold a view with that id.
    view = finder.findRequiredView(source, 2131624330, "field 'mProgressWheel'");
    target.mProgressWheel = finder.<ProgressWheel>castView(view, 2131624330, "field 'mProgressWheel'");
  }

  /**
   * After this runs, every bound field reads null. Any fragment code that touches a view after
   * unbinding would fail with a NullPointerException.
   */
  @Override public void unbind(T target) {
    target.mLySubject = null;
    target.mLyTime = null;
    target.mLyStartPlace = null;
    target.mLyDestination = null;
    target.mLyTransport = null;
    target.mTextSubject = null;
    target.mTextTime = null;
    target.mTextStartPlace = null;
    target.mTextDestination = null;
    target.mTextTransport = null;
    target.mTextDetail = null;
    target.mPostButton = null;
    target.mProgressWheel = null;
  }
}
