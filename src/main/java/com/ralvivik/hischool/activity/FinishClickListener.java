package com.ralvivik.hischool.activity;

import android.content.DialogInterface;

class FinishClickListener implements DialogInterface.OnClickListener{
    final UserSettingActivity activity;
    FinishClickListener(UserSettingActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The dialog is dismissed before finishing, so it does not outlive its activity's window.
        dialogInterface.dismiss();
        // Leaving unsaved: the next getUserBean() reloads the stored profile, without these edits.
        activity.app.clearUser();
        activity.finish();
    }
}
