/*
 * Click handler for the info detail screen: it plays an animation on the fragment's floating
 * button, then opens the fragment's share dialog.
 */
package com.ralvivik.hischool.fragment;

import android.view.View;

import com.ralvivik.hischool.widget.AnimationHelper;

class InfoDetailClickListener implements View.OnClickListener {
    final InfoDetailFragment fragment;

    InfoDetailClickListener(InfoDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        AnimationHelper.playAnimation(fragment.getActivity(), fragment.mFab, null);
        fragment.showShareDialog();
    }
}
