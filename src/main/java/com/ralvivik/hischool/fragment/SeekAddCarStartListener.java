/*
 * Applies confirmed start-place text to the car post. Non-empty text always goes to the label, but
 * the post bean gets a source only when the fragment holds a lastLatLng.
 */
package com.ralvivik.hischool.fragment;

import android.widget.EditText;

import com.ralvivik.hischool.mode.Bean.SeekCarPostBean;

class SeekAddCarStartListener implements SeekAddCarTextCallback {
    final EditText text;
    final SeekAddCarFragment fragment;

    SeekAddCarStartListener(SeekAddCarFragment fragment, EditText text) {
        this.fragment = fragment;
        this.text = text;
    }

    @Override
    public void onTextConfirmed() {
        // Empty input changes nothing, so any earlier label and source are kept.
        if (!text.getText().toString().isEmpty()) {
            fragment.mTextStartPlace.setText(text.getText().toString());
            SeekCarPostBean.SourceEntity source = new SeekCarPostBean.SourceEntity();
            source.setName(text.getText().toString());
            // Without lastLatLng the name is shown but not stored, and the bean keeps its previous
            // source.
            if (fragment.lastLatLng != null) {
                source.setLatitude(String.valueOf(fragment.lastLatLng.latitude));
                source.setLongitude(String.valueOf(fragment.lastLatLng.longitude));
                fragment.postBean.setSource(source);
            }
        }
    }
}
