/*
 * Cancel button for the common post's text dialogs. It just dismisses the dialog, so nothing typed
 * is applied.
 */
package com.ralvivik.hischool.fragment;

import android.content.DialogInterface;

class SeekAddCommonCancelListener implements DialogInterface.OnClickListener {
    final SeekAddCommonFragment fragment;

    SeekAddCommonCancelListener(SeekAddCommonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
