/*
 * Static helpers that start animations. They can play an inflated AnimatorSet on a view, play the
 * fixed anim_choice animation on a view, or show a dialog with a window animation style.
 */
package com.ralvivik.hischool.widget;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.ralvivik.hischool.R;

public class AnimationHelper {
    public static void playAnimator(Context context, View view, int resourceId, Animator.AnimatorListener listener) {
        // The cast requires the resource's root element to be a set. A resource holding a single
        // animator throws ClassCastException here.
        AnimatorSet animSet = (AnimatorSet) AnimatorInflater.loadAnimator(context, resourceId);
        animSet.setTarget(view);
        if (listener != null) animSet.addListener(listener);
        animSet.start();
    }

    public static void playAnimation(Context context, View view, Animation.AnimationListener listener) {
        Animation anim = AnimationUtils.loadAnimation(context, R.anim.anim_choice);
        // With fill-after off, the view returns to its original state when the animation ends.
        anim.setFillAfter(false);
        if (listener != null) anim.setAnimationListener(listener);
        view.startAnimation(anim);
    }

    public static void showDialogWithAnimation (AlertDialog dialog) {
        Window window = dialog.getWindow();
        // Set before show() so that the dialog's opening transition already uses this style.
        window.setWindowAnimations(R.style.dialogWindowAnim);
        dialog.show();
    }
}
