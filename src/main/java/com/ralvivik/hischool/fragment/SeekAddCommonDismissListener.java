/*
 * Hides the soft keyboard whenever a common post dialog closes, whatever closed it, using the
 * fragment's holder activity and its input method manager.
 */
package com.ralvivik.hischool.fragment;

import android.content.DialogInterface;

import com.ralvivik.hischool.util.KeyboardUtil;

class SeekAddCommonDismissListener implements DialogInterface.OnDismissListener {
    final SeekAddCommonFragment fragment;

    SeekAddCommonDismissListener(SeekAddCommonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        KeyboardUtil.hideKeyboard(fragment.getHolderActivity(), fragment.inputMethodManager);
    }
}
