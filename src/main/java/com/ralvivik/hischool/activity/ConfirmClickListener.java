/*
 * Dialog button handler that runs the given ConfirmCallback and then closes the dialog, so each
 * field editor supplies only its own confirm step.
 */
package com.ralvivik.hischool.activity;

import android.content.DialogInterface;

class ConfirmClickListener implements DialogInterface.OnClickListener {
    final UserSettingActivity activity;
    final ConfirmCallback callback;

    ConfirmClickListener(UserSettingActivity activity,ConfirmCallback callback){
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The callback runs before dismiss, so it can still read the dialog's edit box while the
        // dialog is showing.
        callback.onConfirm();
        dialogInterface.dismiss();
    }
}
