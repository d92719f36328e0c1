/*
 * Copies non-empty confirmed text into the common post's subject label and into its bean's title.
 * Empty input leaves both unchanged.
 */
package com.ralvivik.hischool.fragment;

import android.widget.EditText;

class SeekAddCommonSubjectListener implements SeekAddCommonTextCallback {
    final EditText text;
    final SeekAddCommonFragment fragment;

    SeekAddCommonSubjectListener(SeekAddCommonFragment fragment, EditText text) {
        this.fragment = fragment;
        this.text = text;
    }

    @Override
    public void onTextConfirmed() {
        if (!text.getText().toString().isEmpty()) {
            fragment.mTextSubject.setText(text.getText().toString());
            // The title needs no position, unlike the place entry.
            fragment.postBean.setTitle(text.getText().toString());
        }
    }
}
