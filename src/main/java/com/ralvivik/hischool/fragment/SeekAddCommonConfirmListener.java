/*
 * Confirm button for the common post's text dialogs: it dismisses the dialog, then applies the
 * typed text through the callback.
 */
package com.ralvivik.hischool.fragment;

import android.content.DialogInterface;

class SeekAddCommonConfirmListener implements DialogInterface.OnClickListener {
    final SeekAddCommonTextCallback callback;
    final SeekAddCommonFragment fragment;

    SeekAddCommonConfirmListener(SeekAddCommonFragment fragment, SeekAddCommonTextCallback callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The order is the reverse of the car dialog, yet the callback can still read its EditText
        // because it holds that field directly.
        dialog.dismiss();
        callback.onTextConfirmed();
    }
}
