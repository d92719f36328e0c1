/*
 * Shows the comment bar only away from the first pager page: each page selection hides the
 * activity's mLyComment at position 0 and shows it otherwise, and scroll events are ignored.
 */
package com.ralvivik.hischool.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

public class InfoDetailActivity$InfoPageChangeListener implements ViewPager.OnPageChangeListener {
    final InfoDetailActivity activity;

    public InfoDetailActivity$InfoPageChangeListener(InfoDetailActivity act) {
        activity = act;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Position 0 is the detail page, added first in initViewPager; position 1, the comments
        // page, shows the bar.
        if(position == 0) {
            activity.mLyComment.setVisibility(View.GONE);
        } else {
            activity.mLyComment.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
