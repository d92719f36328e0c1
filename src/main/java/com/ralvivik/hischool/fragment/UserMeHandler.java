/*
 * Handler callback that redraws the user profile when a message whose what is 1 arrives. Other
 * codes are ignored, and false is returned.
 */
package com.ralvivik.hischool.fragment;

import android.os.Handler;
import android.os.Message;

class UserMeHandler implements Handler.Callback {

    final UserMeFragment fragment;

    UserMeHandler(UserMeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 1) {
            fragment.refreshUserInfo();
        }
        return false;
    }

}
