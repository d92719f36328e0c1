/*
 * Applies confirmed place text to the common post. Non-empty text always goes to the label, but
 * the post bean gets an address only when the fragment holds a lastLatLng.
 */
package com.ralvivik.hischool.fragment;

import android.widget.EditText;

import com.ralvivik.hischool.mode.Bean.SeekCommonPostBean;

class SeekAddCommonPlaceListener implements SeekAddCommonTextCallback {
    final EditText text;
    final SeekAddCommonFragment fragment;

    SeekAddCommonPlaceListener(SeekAddCommonFragment fragment, EditText text) {
        this.fragment = fragment;
        this.text = text;
    }

    @Override
    public void onTextConfirmed() {
        // Empty input changes nothing, so any earlier label and address are kept.
        if (!text.getText().toString().isEmpty()) {
            fragment.mTextPlace.setText(text.getText().toString());
            SeekCommonPostBean.AddressEntity address = new SeekCommonPostBean.AddressEntity();
            address.setName(text.getText().toString());
            // Without lastLatLng the name is shown but not stored, and the bean keeps its previous
            // address.
            if (fragment.lastLatLng != null) {
                address.setLatitude(String.valueOf(fragment.lastLatLng.latitude));
                address.setLongitude(String.valueOf(fragment.lastLatLng.longitude));
                fragment.postBean.setAddress(address);
            }
        }
    }
}
