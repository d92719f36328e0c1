/*
 * Lets the user pick a school and then an academy, and returns both to the caller as the activity
 * result. Each of the three show methods retitles the toolbar, builds a new fragment, registers
 * this activity as its listener and replaces the content container with it. onPairSelected stores
 * the school and moves to the academy list. onValuesSelected packs that school and the chosen
 * academy into a new intent and finishes with RESULT_OK. onSwitchProvince opens the province list,
 * and onIndexSelected maps the chosen index to a province code before showing the school list
 * again.
 */
package com.ralvivik.hischool.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralvivik.hischool.R;
import com.ralvivik.hischool.fragment.ChooseAcademyFragment;
import com.ralvivik.hischool.fragment.ChooseProvinceFragment;
import com.ralvivik.hischool.fragment.ChooseSchoolFragment;
import com.ralvivik.hischool.fragment.IntSelectCallback;
import com.ralvivik.hischool.fragment.PairAndActionCallback;
import com.ralvivik.hischool.fragment.StringPairCallback;

public class ChooseSchoolActivity extends BaseActivity implements StringPairCallback, IntSelectCallback, PairAndActionCallback {


    /**
     * Starting province code and index for the first school list; onIndexSelected replaces both
     * together, so they stay matched.
     */
    private String provinceCode = "330000";
    /**
     * Set only by onPairSelected and read by onValuesSelected, so they are still null if an
     * academy is reported before any school.
     */
    private String schoolId;
    private String schoolName;
    private int provinceIndex = 10;

    @Bind(R.id.tool_bar)
    Toolbar mToolbar;

    /**
     * Must run after view binding, because it installs mToolbar as the action bar before the first
     * fragment is shown.
     */
    private void initViews() {
        setSupportActionBar(mToolbar);
        if(getSupportActionBar() != null) {
            getSupportActionBar().setTitle("请选择学校");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        showSchoolFragment();
    }



    /**
     * Each show method builds a fresh fragment instead of reusing one, so the school list always
     * gets the current province code and index.
     */
    private void showSchoolFragment() {
        if(getSupportActionBar() != null) {
            getSupportActionBar().setTitle("请选择学校");
        }
        ChooseSchoolFragment fragment = new ChooseSchoolFragment();
        fragment.setIndex(0);
        fragment.setProvince(provinceCode, provinceIndex);
        fragment.setListener(this);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.ly_content, fragment);
        transaction.commit();

    }

    private void showAcademyFragment() {
        if(getSupportActionBar() != null) {
            getSupportActionBar().setTitle("请选择学院");
        }
        ChooseAcademyFragment fragment = new ChooseAcademyFragment();
        fragment.setIndex(0);
        fragment.setListener(this);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.ly_content, fragment);
        transaction.commit();
    }

    private void showProvinceFragment() {
        if( getSupportActionBar() != null) {
            getSupportActionBar().setTitle("请选择省份");
        }
        ChooseProvinceFragment fragment = new ChooseProvinceFragment();
        fragment.setIndex(0);
        fragment.setListener(this);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.ly_content, fragment);
        transaction.commit();

    }


    /**
     * Builds a new result intent rather than using the launching one. It carries the stored school
     * plus the academy id and name, then closes the screen with RESULT_OK.
     */
    @Override
    public void onValuesSelected(String first, String second) {
        Intent intent = new Intent();
        intent.putExtra("school_id", schoolId);
        intent.putExtra("school_name", schoolName);
        intent.putExtra("academic_id", first);
        intent.putExtra("academic_name", second);

        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Takes the province code at the same position in a string array resource; the index must fall
     * within that array or the lookup throws.
     */
    @Override
    public void onIndexSelected(int index) {
        provinceCode = getResources().getStringArray(2131492865)[index];
        provinceIndex = index;

        showSchoolFragment();
    }

    /**
     * The school is also copied onto the launching intent from getIntent, which does not go back
     * to the caller; the caller's result is built later in onValuesSelected.
     */
    @Override
    public void onPairSelected(String first, String second) {
        schoolId = first;
        schoolName = second;

        Intent intent = getIntent();
        intent.putExtra("school_id", schoolId);
        intent.putExtra("school_name", schoolName);

        showAcademyFragment();
    }

    @Override
    public void onSwitchProvince() {
        showProvinceFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(2130968604);
        ButterKnife.bind(this);

        initViews();
    }
}
