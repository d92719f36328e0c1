/*
 * When the main menu dialog appears, plays the rotation animator on the floating button and runs
 * slide_from_bottom on the menu items through playAllMenuAnimations.
 */
package com.ralvivik.hischool.activity;

import android.content.DialogInterface;

import com.ralvivik.hischool.R;

class MainShowListener implements DialogInterface.OnShowListener {
    final MainActivity activity;
    MainShowListener(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        activity.playAnimation(activity.mFab, R.animator.rotation);
        activity.playAllMenuAnimations(R.animator.slide_from_bottom);
    }
}
