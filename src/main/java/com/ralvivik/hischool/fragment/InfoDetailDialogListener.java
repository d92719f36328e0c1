package com.ralvivik.hischool.fragment;

import android.content.DialogInterface;

/**
 * Turns the share dialog's chosen item into a boolean. Only index 1 gives true; every other index
 * gives false.
 */
class InfoDetailDialogListener implements DialogInterface.OnClickListener {
    final InfoDetailFragment fragment;

    InfoDetailDialogListener(InfoDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        new Thread(() -> fragment.shareToWeChat(which == 1)).start();
        // The share downloads its thumbnail, so it runs off the main thread.
        dialog.dismiss();
    }
}
