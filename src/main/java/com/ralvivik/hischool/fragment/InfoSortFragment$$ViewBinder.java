/*
 * Copies the fragment's nine image buttons out of an inflated view hierarchy into its fields, and
 * clears them again on unbind. bind must finish before any code reads those fields. After unbind
 * the fragment no longer holds references to views from a torn-down layout.
 */
package com.ralvivik.hischool.fragment;

import android.view.View;
import android.widget.ImageButton;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class InfoSortFragment$$ViewBinder<T extends InfoSortFragment> implements ViewBinder<T> {
  /**
   * Each pair of calls looks up one view by its numeric id and then casts it to the field's
   * declared type. findRequiredView is the required variant, so a missing view fails binding and
   * the description string names the field in that failure.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The same id and description go to both calls, so a lookup or cast failure reports this
    // field.
    view = finder.findRequiredView(source, 2131624175, "field 'mBtnAcademic'");
    target.mBtnAcademic = finder.castView(view, 2131624175, "field 'mBtnAcademic'");
    view = finder.findRequiredView(source, 2131624178, "field 'mBtnCompetition'");
    target.mBtnCompetition = finder.castView(view, 2131624178, "field 'mBtnCompetition'");
    view = finder.findRequiredView(source, 2131624180, "field 'mBtnAssociation'");
    target.mBtnAssociation = finder.castView(view, 2131624180, "field 'mBtnAssociation'");
    view = finder.findRequiredView(source, 2131624182, "field 'mBtnRecruit'");
    target.mBtnRecruit = finder.castView(view, 2131624182, "field 'mBtnRecruit'");
    view = finder.findRequiredView(source, 2131624176, "field 'mBtnEntrepreneurs'");
    target.mBtnEntrepreneurs = finder.castView(view, 2131624176, "field 'mBtnEntrepreneurs'");
    view = finder.findRequiredView(source, 2131624179, "field 'mBtnScience'");
    target.mBtnScience = finder.castView(view, 2131624179, "field 'mBtnScience'");
    view = finder.findRequiredView(source, 2131624181, "field 'mBtnEntertainment'");
    target.mBtnEntertainment = finder.castView(view, 2131624181, "field 'mBtnEntertainment'");
    view = finder.findRequiredView(source, 2131624183, "field 'mBtnExhibition'");
    target.mBtnExhibition = finder.castView(view, 2131624183, "field 'mBtnExhibition'");
    view = finder.findRequiredView(source, 2131624177, "field 'mBtnOthers'");
    target.mBtnOthers = finder.castView(view, 2131624177, "field 'mBtnOthers'");
  }

  /**
   * Sets every field bound above back to null; code running after this call sees the button fields
   * as null.
   */
  @Override public void unbind(T target) {
    target.mBtnAcademic = null;
    target.mBtnCompetition = null;
    target.mBtnAssociation = null;
    target.mBtnRecruit = null;
    target.mBtnEntrepreneurs = null;
    target.mBtnScience = null;
    target.mBtnEntertainment = null;
    target.mBtnExhibition = null;
    target.mBtnOthers = null;
  }
}
