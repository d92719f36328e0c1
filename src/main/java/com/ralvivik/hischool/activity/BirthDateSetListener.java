/*
 * Turns the date picked in the birthday dialog into display text and a timestamp. It updates both
 * the screen and the user, and flags the profile as modified.
 */
package com.ralvivik.hischool.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.ralvivik.hischool.util.DateUtil;

class BirthDateSetListener implements DatePickerDialog.OnDateSetListener {
    final UserSettingActivity activity;

    BirthDateSetListener(UserSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // DatePicker months start at 0, so year 1991, month 0, day 5 becomes "1991-1-5".
        String birth = year + "-" + (month + 1) + "-" + day;
        String timestamp = DateUtil.parseToTimestamp(birth, "yyyy-MM-dd");
        activity.mTextBirth.setText(birth);
        activity.user.setBirthday(timestamp);
        activity.modified = true;
    }
}
