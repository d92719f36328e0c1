/*
 * Cancel button for the car post's text dialogs. It just dismisses the dialog, so nothing typed is
 * applied.
 */
package com.ralvivik.hischool.fragment;

import android.content.DialogInterface;

class SeekAddCarCancelListener implements DialogInterface.OnClickListener {
    final SeekAddCarFragment fragment;

    SeekAddCarCancelListener(SeekAddCarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
