/*
 * Confirm callback for the nick editor: writes the edit box text to the nick label and to the user
 * object, then flags the settings as modified.
 */
package com.ralvivik.hischool.activity;

import android.widget.EditText;

class NickEditListener implements ConfirmCallback{
    final UserSettingActivity activity;
    final EditText editText;
    NickEditListener(UserSettingActivity activity, EditText editText){
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public void onConfirm() {
        activity.mTextNick.setText(editText.getText().toString());
        activity.user.setNick(editText.getText().toString());
        activity.modified = true;
    }
}
