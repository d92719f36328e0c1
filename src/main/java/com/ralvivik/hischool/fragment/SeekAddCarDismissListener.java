/*
 * Hides the soft keyboard whenever a dialog closes, whatever closed it, using the fragment's
 * holder activity and its input method manager.
 */
package com.ralvivik.hischool.fragment;

import android.content.DialogInterface;

import com.ralvivik.hischool.util.KeyboardUtil;

class SeekAddCarDismissListener implements DialogInterface.OnDismissListener {
    final SeekAddCarFragment fragment;

    SeekAddCarDismissListener(SeekAddCarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        KeyboardUtil.hideKeyboard(fragment.getHolderActivity(), fragment.inputMethodManager);
    }
}
