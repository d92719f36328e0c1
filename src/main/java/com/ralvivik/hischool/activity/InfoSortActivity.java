/*
 * Shows a list of info items by placing an InfoListFragment, given index 3, in the content
 * container under a toolbar with an up arrow.
 */
package com.ralvivik.hischool.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;

import com.ralvivik.hischool.R;
import com.ralvivik.hischool.fragment.InfoListFragment;

public class InfoSortActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(2130968606);
        initViews();
    }

    /**
     * replace runs on every onCreate, so after recreation a new fragment takes the container in
     * place of any restored one.
     */
    private void initViews() {
        Toolbar toolBar = (Toolbar) findViewById(R.id.tool_bar);
        setSupportActionBar(toolBar);
        if(getSupportActionBar() != null ) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        InfoListFragment infoFragment = new InfoListFragment();
        infoFragment.setIndex(3);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(2131624089, infoFragment);
        transaction.commit();
    }
}
