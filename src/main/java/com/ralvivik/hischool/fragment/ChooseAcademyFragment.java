/*
 * Lists the academies of one school and reports the one chosen. The school id and name come from
 * the host activity's intent extras. The id drives CommonRequest.fetchAcademies, whose result
 * arrives in onAcademiesLoaded. There it fills the parallel lists schoolIds and schoolNames and
 * signals the handler with message 1. A row click passes the matching id and name to the
 * StringPairCallback.
 */
package com.ralvivik.hischool.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.ralvivik.hischool.R;
import com.ralvivik.hischool.api.AcademyListener;
import com.ralvivik.hischool.api.CommonRequest;
import com.ralvivik.hischool.util.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChooseAcademyFragment extends BaseFragment implements AdapterView.OnItemClickListener, AcademyListener {

    @Bind(R.id.progress_wheel)
    ProgressWheel mProgressWheel;
    @Bind(R.id.list_academy)
    ListView mListView;
    @Bind(R.id.text_school)
    TextView mTextSchool;
    /**
     * Parallel lists: entry i of each comes from the same JSON object, and row i of the list view
     * reads both.
     */
    private ArrayList<String> schoolIds = new ArrayList<>();
    private ArrayList<String> schoolNames = new ArrayList<>();
    /**
     * The Handler binds to the Looper of the thread that constructs the fragment, so messages run
     * there and not on the thread that delivered the response.
     */
    private Handler handler = new Handler(new ChooseAcademyHandler(this));
    private StringPairCallback listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_choose_academy, container, false);
        ButterKnife.bind(this, view);
        initData();
        return view;
    }

    /**
     * Builds one row per name in list order, so row positions match the indexes into schoolIds.
     */
    final void populateList() {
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

    private void initData() {
        getActivity().setTitle("选择学校");
        Intent intent = getActivity().getIntent();
        String schoolId = intent.getStringExtra("school_id");
        String schoolName = intent.getStringExtra("school_name");
        if (schoolName != null)
            mTextSchool.setText(schoolName);
        // Without a school_id extra no request is made and the list stays empty.
        if (schoolId != null)
            CommonRequest.fetchAcademies(getHolderActivity(), schoolId, this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With no listener set, the click is only logged as an error.
        if (listener != null)
            listener.onValuesSelected(schoolIds.get(position), schoolNames.get(position));
        else
            LogUtil.logError(tag, new Exception("请实现 Listener"));
    }

    public void setListener(StringPairCallback callback) {
        this.listener = callback;
    }

    @Override
    public void onAcademiesLoaded(JSONArray response) {
        // Clearing first makes a repeated response replace the rows instead of adding to them; the
        // isEmpty checks only skip clearing lists that are already empty.
        if (!schoolIds.isEmpty())
            schoolIds.clear();
        if (!schoolNames.isEmpty())
            schoolNames.clear();
        // A missing id or name throws JSONException, which keeps the entries read so far in both
        // lists and sends no message.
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
}
