/*
 * Routes the avatar source dialog's choice to the settings screen: item 0 opens the photo picker,
 * any other item the camera, then the dialog closes.
 */
package com.ralvivik.hischool.activity;

import android.content.DialogInterface;

class AvatarSourceListener implements DialogInterface.OnClickListener {
    final UserSettingActivity activity;

    AvatarSourceListener(UserSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int index) {
        if (index == 0) {
            activity.pickPhoto();
        } else {
            activity.takePhoto();
        }
        dialogInterface.dismiss();
    }
}
