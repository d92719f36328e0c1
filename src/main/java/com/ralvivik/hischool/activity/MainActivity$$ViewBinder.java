package com.ralvivik.hischool.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class MainActivity$$ViewBinder<T extends com.ralvivik.hischool.activity.MainActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624348, "field 'mTabSeekLayout'");
    target.mTabSeekLayout = finder.castView(view, 2131624348, "field 'mTabSeekLayout'");
    view = finder.findRequiredView(source, 2131624351, "field 'mTabInfoLayout'");
    target.mTabInfoLayout = finder.castView(view, 2131624351, "field 'mTabInfoLayout'");
    view = finder.findRequiredView(source, 2131624354, "field 'mTabChatLayout'");
    target.mTabChatLayout = finder.castView(view, 2131624354, "field 'mTabChatLayout'");
    view = finder.findRequiredView(source, 2131624357, "field 'mTabMeLayout'");
    target.mTabMeLayout = finder.castView(view, 2131624357, "field 'mTabMeLayout'");
    view = finder.findRequiredView(source, 2131624349, "field 'mTabSeekBtn'");
    target.mTabSeekBtn = finder.castView(view, 2131624349, "field 'mTabSeekBtn'");
    view = finder.findRequiredView(source, 2131624352, "field 'mTabInfoBtn'");
    target.mTabInfoBtn = finder.castView(view, 2131624352, "field 'mTabInfoBtn'");
    view = finder.findRequiredView(source, 2131624355, "field 'mTabChatBtn'");
    target.mTabChatBtn = finder.castView(view, 2131624355, "field 'mTabChatBtn'");
    view = finder.findRequiredView(source, 2131624358, "field 'mTabMeBtn'");
    target.mTabMeBtn = finder.castView(view, 2131624358, "field 'mTabMeBtn'");
    view = finder.findRequiredView(source, 2131624350, "field 'mTabSeekText'");
    target.mTabSeekText = finder.castView(view, 2131624350, "field 'mTabSeekText'");
    view = finder.findRequiredView(source, 2131624353, "field 'mTabInfoText'");
    target.mTabInfoText = finder.castView(view, 2131624353, "field 'mTabInfoText'");
    view = finder.findRequiredView(source, 2131624356, "field 'mTabChatText'");
    target.mTabChatText = finder.castView(view, 2131624356, "field 'mTabChatText'");
    view = finder.findRequiredView(source, 2131624359, "field 'mTabMeText'");
    target.mTabMeText = finder.castView(view, 2131624359, "field 'mTabMeText'");
    view = finder.findRequiredView(source, 2131624097, "field 'mFab'");
    target.mFab = finder.castView(view, 2131624097, "field 'mFab'");
  }

  @Override public void unbind(T target) {
    target.mTabSeekLayout = null;
    target.mTabInfoLayout = null;
    target.mTabChatLayout = null;
    target.mTabMeLayout = null;
    target.mTabSeekBtn = null;
    target.mTabInfoBtn = null;
    target.mTabChatBtn = null;
    target.mTabMeBtn = null;
    target.mTabSeekText = null;
    target.mTabInfoText = null;
    target.mTabChatText = null;
    target.mTabMeText = null;
    target.mFab = null;
  }
}
