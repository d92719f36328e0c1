/*
 * Dispatches login fragment messages on the handler's thread. Code 2, sent on each countdown tick,
 * refreshes the countdown display, and code 3 starts the instant-messaging login; other codes do
 * nothing.
 */
package com.ralvivik.hischool.fragment;

import android.os.Handler;
import android.os.Message;

class LoginHandler implements Handler.Callback {
    final LoginFragment fragment;

    LoginHandler(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 2:
                fragment.updateCountdown();
                break;
            case 3:
                fragment.loginIm();
                break;
        }
        return false;
    }
}
