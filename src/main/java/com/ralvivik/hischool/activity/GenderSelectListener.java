/*
 * Applies the gender picked in the dialog: choice 0 shows 男 and stores sex "1", any other choice
 * shows 女 and stores "0". It then marks the profile modified and closes the dialog.
 */
package com.ralvivik.hischool.activity;

import android.content.DialogInterface;

class GenderSelectListener implements DialogInterface.OnClickListener {
    final UserSettingActivity activity;

    GenderSelectListener(UserSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int choice) {
        activity.mTextGender.setText(choice == 0 ? "男" : "女");
        activity.user.setSex(choice == 0 ? "1" : "0");
        activity.modified = true;
        dialogInterface.dismiss();
    }
}
