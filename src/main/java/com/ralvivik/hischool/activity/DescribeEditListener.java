/*
 * On confirm, copies the edit box text into both the shown description and the activity's user
 * object, and marks the settings as modified.
 */
package com.ralvivik.hischool.activity;

import android.widget.EditText;

class DescribeEditListener implements ConfirmCallback {
    final UserSettingActivity activity;
    final EditText editText;

    DescribeEditListener(UserSettingActivity activity,EditText editText){
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public void onConfirm() {
        // The label and the user get the same text, read twice from the edit box; empty input is
        // stored as an empty description.
        activity.mTextDescribe.setText(editText.getText().toString());
        activity.user.setIntroduction(editText.getText().toString());
        activity.modified = true;
    }

}
