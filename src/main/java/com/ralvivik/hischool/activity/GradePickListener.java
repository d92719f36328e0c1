/*
 * List dialog handler that stores the picked grade on the user, shows it with a 级 suffix, marks
 * the settings modified and closes the dialog.
 */
package com.ralvivik.hischool.activity;

import android.content.DialogInterface;

class GradePickListener implements DialogInterface.OnClickListener{
    final UserSettingActivity activity;
    final String[] grades;
    GradePickListener(UserSettingActivity activity,String[] grades ){
        this.activity = activity ;
        this.grades = grades;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // i is the tapped row's index and must follow the order of grades as given to the dialog;
        // for example, i = 2 picks grades[2].
        activity.user.setGrade(grades[i]);
        activity.mTextGrade.setText(grades[i] + "级");
        activity.modified = true;
        dialogInterface.dismiss();
    }
}
