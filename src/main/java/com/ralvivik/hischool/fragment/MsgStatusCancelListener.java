/*
 * Dialog button listener that only dismisses the dialog. The status list and the stored statuses
 * stay as they are, and the fragment reference is never read.
 */
package com.ralvivik.hischool.fragment;

import android.content.DialogInterface;

class MsgStatusCancelListener implements DialogInterface.OnClickListener {
    final MsgStatusListFragment fragment;

    MsgStatusCancelListener(MsgStatusListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
