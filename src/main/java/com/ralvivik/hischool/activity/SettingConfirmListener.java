/*
 * Single-choice dialog handler that turns WeChat sharing on or off from the tapped index, then
 * closes the dialog.
 */
package com.ralvivik.hischool.activity;

import android.content.DialogInterface;

class SettingConfirmListener implements DialogInterface.OnClickListener{
    final SettingActivity activity;
    SettingConfirmListener(SettingActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The second entry (index 1) turns the option on
        if(i == 1){
            activity.shareToWeChat(true);
        }else{
            // Every other value, including index 0 and the negative button codes, turns sharing
            // off.
            activity.shareToWeChat(false);
        }
        dialogInterface.dismiss();
    }
}
