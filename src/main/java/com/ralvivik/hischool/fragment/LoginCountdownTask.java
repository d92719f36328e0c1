/*
 * Timer task for the login countdown: each tick lowers the fragment's counter, stopping at zero,
 * and sends message 2 so the handler refreshes the display.
 */
package com.ralvivik.hischool.fragment;

import java.util.TimerTask;

class LoginCountdownTask extends TimerTask {
    final LoginFragment fragment;

    LoginCountdownTask(LoginFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.countdown != 0)
            fragment.countdown--;
        fragment.handler.sendEmptyMessage(2);
    }
}
