/*
 * Receives the upload token, stores it on the activity and posts message 16, so UserSettingHandler
 * starts the avatar upload on the handler's thread.
 */
package com.ralvivik.hischool.activity;

import com.ralvivik.hischool.api.TokenListener;

import org.json.JSONObject;

class UserInfoLoadListener implements TokenListener{
    final UserSettingActivity activity;
    UserInfoLoadListener(UserSettingActivity activity){
        this.activity = activity;
    }

    @Override
    public void onTokenLoaded(JSONObject object) {
        activity.uploadToken = object;
        activity.handler.sendEmptyMessage(16);
    }
}
