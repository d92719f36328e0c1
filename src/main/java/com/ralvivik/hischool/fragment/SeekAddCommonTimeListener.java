/*
 * Completes the common post's start time: appends the picked hour and minute to the stored date,
 * converts the text to a timestamp for the post bean, and shows that text.
 */
package com.ralvivik.hischool.fragment;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.ralvivik.hischool.util.DateUtil;

class SeekAddCommonTimeListener implements TimePickerDialog.OnTimeSetListener {
    final SeekAddCommonFragment fragment;

    SeekAddCommonTimeListener(SeekAddCommonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTimeSet(TimePicker timePicker, int hour, int minute) {
        // While timeSelected stays true, later calls leave the date, the timestamp and the label
        // unchanged.
        if (!fragment.timeSelected) {
            fragment.timeSelected = true;
            // No zero-padding: hour 14 and minute 0 append " 14:0" before the text is parsed with
            // the yyyy-MM-dd HH:mm pattern.
            fragment.selectedDate = fragment.selectedDate + " " + hour + ":" + minute;
            fragment.selectedTime = DateUtil.parseToTimestamp(fragment.selectedDate, "yyyy-MM-dd HH:mm");
            fragment.postBean.setStart_time(fragment.selectedTime);
            fragment.mTextTime.setText(fragment.selectedDate);
        }
    }
}
