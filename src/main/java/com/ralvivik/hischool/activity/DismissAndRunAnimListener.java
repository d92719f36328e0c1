/*
 * Animator listener that waits for the animation to end, then closes the main menu dialog and
 * calls openSeekAdd with the position captured at construction.
 */
package com.ralvivik.hischool.activity;

import android.animation.Animator;

class DismissAndRunAnimListener implements Animator.AnimatorListener {
    final MainActivity activity;
    final int position;
    DismissAndRunAnimListener(MainActivity activity,int position){
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onAnimationStart(Animator animator) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Only the end event acts; since Android follows a cancel with onAnimationEnd, a cancelled
        // animation also closes the menu and opens it.
        activity.menuDialog.dismiss();
        activity.openSeekAdd(position);
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
}
