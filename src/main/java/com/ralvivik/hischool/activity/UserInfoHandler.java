/*
 * Handler callback for the user info screen: message 1 marks loading as done, and when userInfo is
 * set it hides the progress wheel, reveals and animates the floating button and shows the data.
 */
package com.ralvivik.hischool.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class UserInfoHandler implements Handler.Callback {
    final UserInfoActivity activity;
    UserInfoHandler(UserInfoActivity activity){
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message message) {
        if(message.what == 1) {
            // A what of 1 with null userInfo does nothing, so the progress wheel stays visible.
            if(activity.userInfo != null) {
                activity.hideProgress(activity.mProgressWheel);
                activity.mFab.setVisibility(View.VISIBLE);
                activity.playFabAnimation();
                activity.showUserInfo();
            }
        }
        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }

}
