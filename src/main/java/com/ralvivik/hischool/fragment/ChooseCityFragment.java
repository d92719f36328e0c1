/*
 * Shows the cities passed to setCities and returns the chosen one to the host activity as its
 * result, together with the province extra the activity was started with. setCities must be called
 * before the view is created, because showCities reads the map at that point.
 */
package com.ralvivik.hischool.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralvivik.hischool.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseCityFragment extends BaseFragment {

    @Bind(R.id.listView)
    ListView mListView;
    private Map<String, String> cities;
    String selectedCity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_choose_city, container, false);
        ButterKnife.bind(this, v);
        showCities();
        return v;
    }

    private void showCities() {
        List<Map<String, String>> items = new ArrayList<>();
        // Only the map's values are shown and the keys are dropped; row order follows the map's
        // iteration order.
        for (String key : cities.keySet()) {
            Map<String, String> map = new HashMap<>();
            map.put("name", cities.get(key));
            items.add(map);
        }
        SimpleAdapter adapter = new SimpleAdapter(getActivity(), items, R.layout.support_simple_spinner_dropdown_item, new String[]{"name"}, new int[]{android.R.id.text1});
        mListView.setAdapter(adapter);
        // The click listener gets the same row list built above, along with this fragment.
        mListView.setOnItemClickListener(new ChooseCityItemClickListener(this, items));
    }

    public void setCities(Map<String, String> cities) {
        this.cities = cities;
    }

    final void confirmCity() {
        String pro = getActivity().getIntent().getStringExtra("province");
        // An empty selection sets no result and leaves the activity open.
        if (!selectedCity.isEmpty()) {
            Intent data = new Intent();
            data.putExtra("province", pro);
            data.putExtra("city", selectedCity);
            getActivity().setResult(Activity.RESULT_OK, data);
            getActivity().finish();
        }
    }
}
