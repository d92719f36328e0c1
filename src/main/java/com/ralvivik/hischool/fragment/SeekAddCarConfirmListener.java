/*
 * Confirm button for the car post's text dialogs: it applies the typed text through the given
 * callback, then dismisses the dialog.
 */
package com.ralvivik.hischool.fragment;

import android.content.DialogInterface;

class SeekAddCarConfirmListener implements DialogInterface.OnClickListener {
    final SeekAddCarTextCallback callback;
    final SeekAddCarFragment fragment;

    SeekAddCarConfirmListener(SeekAddCarFragment fragment, SeekAddCarTextCallback callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The callback runs before dismissal, so it reads the field while the dialog is still
        // showing.
        callback.onTextConfirmed();
        dialog.dismiss();
    }
}
