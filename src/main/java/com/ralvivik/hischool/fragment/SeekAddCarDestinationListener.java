/*
 * Applies confirmed destination text to the car post. Non-empty text always goes to the label, but
 * the post bean gets a destination only when the fragment holds a lastLatLng.
 */
package com.ralvivik.hischool.fragment;

import android.widget.EditText;

import com.ralvivik.hischool.mode.Bean.SeekCarPostBean;

class SeekAddCarDestinationListener implements SeekAddCarTextCallback {
    final EditText text;
    final SeekAddCarFragment fragment;

    SeekAddCarDestinationListener(SeekAddCarFragment fragment, EditText text) {
        this.fragment = fragment;
        this.text = text;
    }

    @Override
    public void onTextConfirmed() {
        // Empty input changes nothing, so any earlier label and destination are kept.
        if (!text.getText().toString().isEmpty()) {
            fragment.mTextDestination.setText(text.getText().toString());
            SeekCarPostBean.DestinationEntity destination = new SeekCarPostBean.DestinationEntity();
            destination.setName(text.getText().toString());
            // Without lastLatLng the name is shown but not stored, and the bean keeps its previous
            // destination.
            if (fragment.lastLatLng != null) {
                destination.setLatitude(String.valueOf(fragment.lastLatLng.latitude));
                destination.setLongitude(String.valueOf(fragment.lastLatLng.longitude));
                fragment.postBean.setDestination(destination);
            }
        }
    }
}
