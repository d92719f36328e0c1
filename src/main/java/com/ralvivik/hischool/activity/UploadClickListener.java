/*
 * Dialog button handler that shows the progress wheel, sends the edited user to the server through
 * UserRequest.updateUserInfo, then closes the dialog.
 */
package com.ralvivik.hischool.activity;

import android.content.DialogInterface;

import com.ralvivik.hischool.api.UserRequest;

class UploadClickListener implements DialogInterface.OnClickListener {
    final UserSettingActivity activity;

    UploadClickListener(UserSettingActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.showProgress(activity.mProgressWheel);
        UserRequest.updateUserInfo(activity,activity.user,activity.user,activity);
        dialogInterface.dismiss();
    }
}
