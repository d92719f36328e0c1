package com.ralvivik.hischool.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralvivik.hischool.R;
import com.ralvivik.hischool.fragment.SeekAddCarFragment;
import com.ralvivik.hischool.fragment.SeekAddCommonFragment;

public class SeekAddActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seek_add);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        int type = getIntent().getIntExtra("seek_add_type", 0);

        String[] titles = getResources().getStringArray(R.array.seek_add_titles);

        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(titles[type]);
        }

        if (type != 4) {
            SeekAddCommonFragment fragment = new SeekAddCommonFragment();
            fragment.setIndex(3);
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.add_content, fragment);
            fragmentTransaction.commit();
        } else {

            SeekAddCarFragment fragment = new SeekAddCarFragment();
            fragment.setIndex(3);
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.add_content, fragment);
            fragmentTransaction.commit();
        }
    }
}
