/*
 * Shows a screen with a toolbar and three tabs backed by a view pager. onCreateView binds the
 * views, then setupToolbar installs the toolbar as the action bar, sets the title, builds the
 * pager's adapter and links the tab layout to the pager.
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

public class SeekFragment extends BaseFragment {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.seek_tab)
    TabLayout mTab;
    @Bind(R.id.seek_pager)
    ViewPager mViewPager;

    /**
     * The tabs are linked only after setupViewPager has given the pager its adapter, because
     * setupWithViewPager builds the tabs from that adapter's pages.
     */
    private void setupToolbar() {
        getHolderActivity().setSupportActionBar(mToolbar);
        getActivity().setTitle("征");
        if (mViewPager != null) {
            setupViewPager();
            mTab.setupWithViewPager(mViewPager);
        }
    }

    /**
     * The first two pages are separate SeekListFragment instances that differ only in the integer
     * passed with them, followed by one SeekSortFragment. The page order here is the tab order.
     */
    private void setupViewPager() {
        MainPagerAdapter adapter = new MainPagerAdapter(getActivity().getSupportFragmentManager());
        adapter.addFragment(new SeekListFragment(), 1, "最新");
        adapter.addFragment(new SeekListFragment(), 2, "热门");
        adapter.addFragment(new SeekSortFragment(), 0, "分类");
        mViewPager.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // setupToolbar needs the bound fields, so binding must come before it.
        View view = inflater.inflate(R.layout.fragment_seek, container, false);
        ButterKnife.bind(this, view);
        setupToolbar();
        return view;
    }

}
