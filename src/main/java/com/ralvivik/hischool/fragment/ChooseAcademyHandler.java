/*
 * Handler callback for the academy chooser: a message whose what is 1 makes the fragment populate
 * its list, and any other code is ignored.
 */
package com.ralvivik.hischool.fragment;

import android.os.Handler;
import android.os.Message;

class ChooseAcademyHandler implements Handler.Callback {

    final ChooseAcademyFragment fragment;

    ChooseAcademyHandler(ChooseAcademyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 1) {
            fragment.populateList();
        }
        return false;
    }
}
