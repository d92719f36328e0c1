/*
 * A horizontal row of page indicator dots, with the on and off dot bitmaps decoded once at
 * construction. setIndicatorCount shows the first n existing indicators, together with their
 * parent views, and hides the rest.
 */
package com.ralvivik.hischool.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralvivik.hischool.R;
import com.ralvivik.hischool.util.DensityUtil;

import java.util.ArrayList;

public class EmoticonsIndicatorView extends LinearLayout {
    private Context context;
    private ArrayList<ImageView> indicatorViews;
    private int iconSizeDp = 16;
    private int iconSizePx;
    private Bitmap bitmapOn, bitmapOff;

    public EmoticonsIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOrientation(HORIZONTAL);
        // The dot size is kept in both dp and the converted pixel value.
        iconSizePx = DensityUtil.dpToPx(this.context, iconSizeDp);

        bitmapOn = BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_ab_point_on);
        bitmapOff = BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_ab_point_off);
    }

    public void setIndicatorCount(int indicatorCount) {
        // Acts only when indicators exist and the count does not exceed their number; a larger
        // count or a null list changes nothing. For example, with 5 views and a count of 3,
        // indicators 0 to 2 are shown and 3 and 4 are hidden.
        if (indicatorViews != null && indicatorCount <= indicatorViews.size()) {
            for (int x = 0; x < indicatorViews.size(); x++) {
                if (x >= indicatorCount) {
                    // The parent is hidden as well; GONE views take no layout space, so hidden
                    // slots leave no gap.
                    indicatorViews.get(x).setVisibility(GONE);
                    ((View) indicatorViews.get(x).getParent()).setVisibility(GONE);
                } else {
                    indicatorViews.get(x).setVisibility(VISIBLE);
                    ((View) indicatorViews.get(x).getParent()).setVisibility(VISIBLE);
                }
            }
        }

    }

}
