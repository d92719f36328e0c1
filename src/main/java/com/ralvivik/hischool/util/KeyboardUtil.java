/*
 * Shows and hides the soft keyboard through InputMethodManager.
 */
package com.ralvivik.hischool.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.ralvivik.hischool.activity.BaseActivity;

public class KeyboardUtil {

    /**
     * Requests the keyboard for the given view, then also toggles it with SHOW_FORCED.
     */
    public static void showKeyboard(View input, Context context) {

        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(input, InputMethodManager.SHOW_FORCED);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    public static void hideKeyboard(BaseActivity activity, InputMethodManager imm) {
        // peekDecorView returns null before the window's decor view exists, and in that case
        // nothing is hidden.
        View view = activity.getWindow().peekDecorView();
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

}
