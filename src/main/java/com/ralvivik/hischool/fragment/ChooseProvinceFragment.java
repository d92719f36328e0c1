/*
 * Lists the provinces from the province_list string array and passes clicks to
 * ChooseProvinceItemClickListener, which is given this fragment. listener stays null until
 * setListener is called. ChooseSchoolFragment.updateProvinceText indexes the same array by
 * provinceIndex.
 */
package com.ralvivik.hischool.fragment;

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

public class ChooseProvinceFragment extends BaseFragment {

    @Bind(R.id.list_city)
    ListView mListView;
    IntSelectCallback listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_choose_province, container, false);
        ButterKnife.bind(this, v);
        showProvinces();
        return v;
    }

    private void showProvinces() {
        List<Map<String, String>> items = new ArrayList<>();
        // Rows follow the array order, so position i names entry i of province_list.
        for (String province : getResources().getStringArray(R.array.province_list)) {
            Map<String, String> map = new HashMap<>();
            map.put("name", province);
            items.add(map);
        }
        SimpleAdapter adapter = new SimpleAdapter(getActivity(), items, R.layout.support_simple_spinner_dropdown_item, new String[]{"name"}, new int[]{android.R.id.text1});
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(new ChooseProvinceItemClickListener(this));
    }

    public void setListener(IntSelectCallback callback) {this.listener = callback;}
}
