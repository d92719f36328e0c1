/*
 * Loads the schools of one province and reports the choice through a PairAndActionCallback. The
 * caller sets the province and the listener first. Creating the view then binds the views, sets
 * the title, starts CommonRequest.fetchSchools and labels the switch row. onSchoolsLoaded fills
 * the parallel lists schoolIds and schoolNames and signals the handler with message 1.
 * populateList turns schoolNames into rows whose positions index both lists.
 */
package com.ralvivik.hischool.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.ralvivik.hischool.R;
import com.ralvivik.hischool.api.CommonRequest;
import com.ralvivik.hischool.api.SchoolListener;
import com.ralvivik.hischool.util.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the schools of the province given to setProvince. A row click passes the school id and
 * name to the PairAndActionCallback, and the province switch row calls its onSwitchProvince.
 */
public class ChooseSchoolFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener, SchoolListener {


    @Bind(R.id.list_school)
    ListView mListView;
    @Bind(R.id.progress_wheel_school)
    ProgressWheel mProgressWheel;
    @Bind(R.id.text_province)
    TextView mTextProvince;
    @Bind(R.id.ly_switch_province)
    LinearLayout mLySwitchProvince;
    private ArrayList<String> schoolIds = new ArrayList<>();
    private ArrayList<String> schoolNames = new ArrayList<>();
    /**
     * Built with the fragment, so the Handler receives message 1 on the constructing thread's
     * Looper rather than on the thread that delivered the response.
     */
    private Handler handler = new Handler(new ChooseSchoolHandler(this));
    private String provinceId;
    /**
     * An index into the province_list string array, used only for the label text.
     */
    private int provinceIndex;
    private PairAndActionCallback listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_choose_school, container, false);
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    /**
     * The fetch and the province label both read provinceId and provinceIndex, so setProvince must run
     * before the view is created.
     */
    private void init() {
        getActivity().setTitle("选择学校");
        CommonRequest.fetchSchools(getHolderActivity(), provinceId, this);
        mLySwitchProvince.setOnClickListener(this);
        updateProvinceText();
    }

    final void populateList() {
        // The wheel is hidden before the rows appear; an empty schoolNames gives an empty list
        // with no wheel.
        hideWheel(mProgressWheel);
        List<Map<String, String>> items = new ArrayList<>();
        for (String name : schoolNames) {
            Map<String, String> map = new HashMap<>();
            map.put("name", name);
            items.add(map);
        }
        SimpleAdapter adapter = new SimpleAdapter(getActivity(), items, R.layout.support_simple_spinner_dropdown_item, new String[]{"name"}, new int[]{android.R.id.text1});
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position p reads entry p of both lists, which holds because the rows are built from
        // schoolNames in order.
        if (listener != null)
            listener.onPairSelected(schoolIds.get(position), schoolNames.get(position));
        else
            LogUtil.logError(tag, new Exception("请实现 Listener"));
    }

    private void updateProvinceText() {
        // provinceIndex must lie within the array; with index 0 and a first entry X, the label
        // reads 切换省份(X):.
        String province = "切换省份(" + getResources().getStringArray(R.array.province_list)[provinceIndex] + "):";
        mTextProvince.setText(province);
    }

    public void setListener(PairAndActionCallback listener) {
        this.listener = listener;
    }

    /**
     * The values are only stored and take effect when the view is next created, when init fetches
     * and labels with them.
     */
    public void setProvince(String provinceId, int provinceIndex) {
        this.provinceId = provinceId;
        this.provinceIndex = provinceIndex;
    }

    @Override
    public void onSchoolsLoaded(JSONArray response) {
        // Clearing first makes a repeated response replace the rows rather than add to them.
        if (!schoolNames.isEmpty())
            schoolNames.clear();
        if (!schoolIds.isEmpty())
            schoolIds.clear();
        // A JSONException keeps the entries read so far in both lists and sends no message.
        try {
            for (int i = 0; i < response.length(); i++) {
                JSONObject object = response.getJSONObject(i);
                schoolIds.add(object.getString("id"));
                schoolNames.add(object.getString("name"));
            }
            handler.sendEmptyMessage(1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the province switch row is handled; clicks from any other view fall through.
        switch (v.getId()) {
            case R.id.ly_switch_province:
                listener.onSwitchProvince();
                break;
        }
    }
}
