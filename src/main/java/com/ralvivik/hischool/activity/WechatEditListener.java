/*
 * Confirm callback for the WeChat editor: writes the edit box text to the WeChat label and to the
 * user object, then flags the settings as modified.
 */
package com.ralvivik.hischool.activity;

import android.widget.EditText;

class WechatEditListener implements ConfirmCallback {
    final UserSettingActivity activity;
    final EditText editText;
    WechatEditListener(UserSettingActivity activity, EditText editText){
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public void onConfirm() {
        activity.mTextWeChat.setText(editText.getText().toString());
        activity.user.setWechat(editText.getText().toString());
        activity.modified = true;
    }
}
