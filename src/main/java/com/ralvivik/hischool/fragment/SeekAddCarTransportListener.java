/*
 * Single-choice listener for the transport list: shows the chosen label and stores its index as
 * the post's traffic value.
 */
package com.ralvivik.hischool.fragment;

import android.content.DialogInterface;

class SeekAddCarTransportListener implements DialogInterface.OnClickListener {
    final String[] items;
    final SeekAddCarFragment fragment;

    SeekAddCarTransportListener(SeekAddCarFragment fragment, String[] items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.mTextTransport.setText(items[which]);
        // The index is sent, not the label, so the third item becomes "2".
        fragment.postBean.setTraffic(which + "");
        dialog.dismiss();
    }
}
