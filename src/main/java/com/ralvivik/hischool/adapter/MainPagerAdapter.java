/*
 * Fragment pager adapter backed by two parallel lists: addFragment appends a fragment and its
 * title at the same index, so page n shows fragments[n] titled titles[n].
 */
package com.ralvivik.hischool.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ralvivik.hischool.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class MainPagerAdapter extends FragmentPagerAdapter {

    private final List<BaseFragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public MainPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    /**
     * Pages must be added before the adapter goes to a ViewPager, or be followed by
     * notifyDataSetChanged; the index is only passed to the fragment through setIndex and does not
     * choose its slot.
     */
    public void addFragment(BaseFragment fragment,int index, String title){
        fragment.setIndex(index);
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
