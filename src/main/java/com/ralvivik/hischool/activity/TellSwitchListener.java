/*
 * Keeps the user's show-phone flag in step with the switch, and marks the profile modified only
 * when the flag really changes.
 */
package com.ralvivik.hischool.activity;

import android.widget.CompoundButton;

class TellSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final UserSettingActivity activity;

    TellSwitchListener(UserSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // Because of this check, setChecked with the value the user already holds leaves
            // modified false.
            if (activity.user.getIs_show_tel() != 1) {
                activity.user.setIs_show_tel(1);
                activity.modified = true;
            }
        } else {
            if (activity.user.getIs_show_tel() != 0) {
                activity.user.setIs_show_tel(0);
                activity.modified = true;
            }
        }
    }
}
