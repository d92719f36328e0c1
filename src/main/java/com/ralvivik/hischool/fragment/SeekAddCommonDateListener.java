/*
 * Stores the picked date on the common post's fragment and opens the time picker, which completes
 * the start time.
 */
package com.ralvivik.hischool.fragment;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class SeekAddCommonDateListener implements DatePickerDialog.OnDateSetListener {
    final SeekAddCommonFragment fragment;

    SeekAddCommonDateListener(SeekAddCommonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // While dateSelected stays true, later calls neither overwrite the date nor reopen the
        // time picker.
        if (!fragment.dateSelected) {
            fragment.dateSelected = true;
            // monthOfYear counts from zero, hence the +1, and no part is zero-padded: month index
            // 0 and day 9 give year-1-9.
            fragment.selectedDate = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
            fragment.showTimePicker();
        }
    }
}
