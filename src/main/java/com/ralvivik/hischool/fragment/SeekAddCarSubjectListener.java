/*
 * Copies non-empty confirmed text into the subject label and into the post bean's title. Empty
 * input leaves both unchanged.
 */
package com.ralvivik.hischool.fragment;

import android.widget.EditText;

class SeekAddCarSubjectListener implements SeekAddCarTextCallback {
    final EditText text;
    final SeekAddCarFragment fragment;

    SeekAddCarSubjectListener(SeekAddCarFragment fragment, EditText text) {
        this.fragment = fragment;
        this.text = text;
    }

    @Override
    public void onTextConfirmed() {
        if (!text.getText().toString().isEmpty()) {
            fragment.mTextSubject.setText(text.getText().toString());
            // Unlike the place entries, the title does not depend on lastLatLng.
            fragment.postBean.setTitle(text.getText().toString());
        }
    }
}
