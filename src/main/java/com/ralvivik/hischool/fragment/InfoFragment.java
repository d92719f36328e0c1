/*
 * Hosts the activity section: the toolbar becomes the host's action bar titled 活动, and a view
 * pager gets three pages linked to the tab strip. There are two InfoListFragment pages, titled
 * latest and popular, and one InfoSortFragment page for categories. Everything is set up once,
 * from onCreateView right after the views are bound.
 */
package com.ralvivik.hischool.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralvivik.hischool.R;
import com.ralvivik.hischool.adapter.MainPagerAdapter;

public class InfoFragment extends BaseFragment {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.main_tab)
    TabLayout mTab;
    @Bind(R.id.pager)
    ViewPager mViewPager;

    private void setupToolbar() {
        // The host activity must support an action bar set from a toolbar, since
        // getHolderActivity() is called here.
        getHolderActivity().setSupportActionBar(mToolbar);
        getActivity().setTitle("活动");

        if (mViewPager != null) {
            setupTabs();
            mTab.setupWithViewPager(mViewPager);
        }
    }

    private void setupTabs() {
        // Uses the host activity's fragment manager, so the three pages are added to the activity,
        // not to this fragment.
        MainPagerAdapter adapter = new MainPagerAdapter(getActivity().getSupportFragmentManager());
        adapter.addFragment(new InfoListFragment(), 1, "最新");
        adapter.addFragment(new InfoListFragment(), 2, "热门");
        // The number passed with each page is handed to MainPagerAdapter along with its title; tab
        // order follows the order of these calls.
        adapter.addFragment(new InfoSortFragment(), 0, "分类");
        mViewPager.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_info, container,
                false);
        ButterKnife.bind(this, view);
        setupToolbar();
        return view;
    }
}
