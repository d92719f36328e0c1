/*
 * Forwards the position of a tapped province row to the fragment's listener through
 * onIndexSelected. The view and row id are not used.
 */
package com.ralvivik.hischool.fragment;

import android.view.View;
import android.widget.AdapterView;

class ChooseProvinceItemClickListener implements AdapterView.OnItemClickListener {
    final ChooseProvinceFragment fragment;

    ChooseProvinceItemClickListener(ChooseProvinceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.fragment.listener.onIndexSelected(position);
    }
}
