/*
 * Handler callback that loads the fragment's detail web page when message 1 arrives and ignores
 * other codes; returning false still lets the Handler's own handleMessage run.
 */
package com.ralvivik.hischool.fragment;

import android.os.Handler;
import android.os.Message;

class InfoDetailHandler implements Handler.Callback {
    final InfoDetailFragment fragment;

    InfoDetailHandler(InfoDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 1)
            fragment.loadDetailWeb();
        return false;
    }
}
