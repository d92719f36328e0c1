/*
 * Pager adapter over a list of prebuilt views: page n is the view at index n, added to the
 * ViewPager when it is needed and removed when the pager drops it.
 */
package com.ralvivik.hischool.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public class EmojiPagerAdapter extends PagerAdapter {

    private List<View> views;

    public EmojiPagerAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(views.get(position));
    }

    @Override
    public int getCount() {
        // The count follows the list's size, so after the list changes notifyDataSetChanged is
        // needed for the pager to see it.
        return views.size();
    }

    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView(views.get(position));
        // The view itself serves as the page key, which is why isViewFromObject compares by
        // identity.
        return views.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
