/*
 * Handler callback that calls uploadAvatar on the activity when message 16 arrives and ignores
 * every other message.
 */
package com.ralvivik.hischool.activity;

import android.os.Handler;
import android.os.Message;

class UserSettingHandler implements Handler.Callback{
    final UserSettingActivity activity;
    UserSettingHandler(UserSettingActivity activity){
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // 16 is sent once the upload token has been loaded
        if(msg.what == 16) {
            activity.uploadAvatar();
        }
        // False lets the Handler's own handleMessage also see the message.
        return false;
    }
}
