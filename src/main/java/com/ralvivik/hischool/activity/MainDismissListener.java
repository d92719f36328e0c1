/*
 * When the main menu dialog closes, plays the rotationback animator on the floating button, the
 * counterpart of the rotation animator MainShowListener plays on show.
 */
package com.ralvivik.hischool.activity;

import android.content.DialogInterface;

import com.ralvivik.hischool.R;

class MainDismissListener implements DialogInterface.OnDismissListener {
    final MainActivity activity;
    MainDismissListener(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        activity.playAnimation(activity.mFab, R.animator.rotationback);
    }
}
