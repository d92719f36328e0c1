/*
 * Picks the next screen once the opening animation ends: a logged-in user gets the app enabled and
 * goes to the main screen, otherwise the app intro opens.
 */
package com.ralvivik.hischool.activity;

import android.animation.Animator;

class OpenAnimationListener implements Animator.AnimatorListener{
    final OpenActivity activity;

    OpenAnimationListener(OpenActivity activity){
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animator) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {
        if(activity.loggedIn){
            // Only the logged-in path calls setEnabled(true); the intro path leaves the app state
            // as it was.
            activity.app.setEnabled(true);
            activity.goToMain();
        }else{
            activity.goToAppIntro();
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
}
