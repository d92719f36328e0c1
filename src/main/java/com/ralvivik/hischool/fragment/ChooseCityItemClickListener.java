/*
 * Item click listener for the city list. It reads the tapped row's map from items, trims its
 * "name" value into the fragment's selectedCity, then calls confirmCity.
 */
package com.ralvivik.hischool.fragment;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;
import java.util.Map;

class ChooseCityItemClickListener implements AdapterView.OnItemClickListener {
    final ChooseCityFragment fragment;
    final List items;

    ChooseCityItemClickListener(ChooseCityFragment fragment, List items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The position indexes items directly, so items must be the same list, in the same order,
        // that backs the adapter.
        Map<String, Object> map = (Map<String, Object>) items.get(position);
        String city = (String) map.get("name");
        fragment.selectedCity = city.trim();
        fragment.confirmCity();
    }
}
