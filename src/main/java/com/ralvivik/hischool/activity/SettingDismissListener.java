/*
 * Hides the soft keyboard when the dialog it is attached to is dismissed, by any button or by
 * back, so a keyboard opened for its text field does not stay up.
 */
package com.ralvivik.hischool.activity;

import android.content.DialogInterface;

import com.ralvivik.hischool.util.KeyboardUtil;

class SettingDismissListener implements DialogInterface.OnDismissListener{
    final UserSettingActivity activity;
    SettingDismissListener(UserSettingActivity activity){
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        KeyboardUtil.hideKeyboard(activity,activity.inputMethodManager);
    }
}
