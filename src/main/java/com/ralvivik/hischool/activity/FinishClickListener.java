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
        activity.finish();
    }
}
