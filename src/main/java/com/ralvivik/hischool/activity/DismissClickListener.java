/*
 * Dialog button handler whose only effect is to dismiss the dialog; the button index is ignored
 * and no user data changes.
 */
package com.ralvivik.hischool.activity;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener{
    final UserSettingActivity activity;

    DismissClickListener(UserSettingActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
