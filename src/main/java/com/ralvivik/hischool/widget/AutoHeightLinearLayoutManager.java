/*
 * A LinearLayoutManager that sizes the RecyclerView to fit its content. onMeasure measures every
 * adapter item through measureChild and adds up their extents along the orientation. It takes the
 * cross-axis size from the first item, and either result is replaced when the parent's spec is
 * EXACTLY. measureChild writes into the shared childDimensions array, which onMeasure reads right
 * after each call.
 */
package com.ralvivik.hischool.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class AutoHeightLinearLayoutManager extends LinearLayoutManager {

    public AutoHeightLinearLayoutManager(Context context) {
        super(context);
    }

    /**
     * A reused output buffer where [0] is the width and [1] is the height, both including margins.
     * Each measureChild call overwrites it; if a measurement throws, the previous item's values
     * stay.
     */
    private int[] childDimensions = new int[2];

    /**
     * Gets the view for the position from the recycler and measures it against the given specs,
     * minus this manager's padding and the item's layout params. It records the size plus margins
     * in dimensions and then hands the view back. Exceptions are printed and swallowed.
     */
    private void measureChild(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec, int[] dimensions) {
        try {
            View view = recycler.getViewForPosition(position);
            if (view != null) {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
                int widthPadding = getPaddingLeft() + getPaddingRight();
                int heightPadding = getPaddingTop() + getPaddingBottom();
                final int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec, widthPadding, params.width);
                final int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec, heightPadding, params.height);
                view.measure(childWidthSpec, childHeightSpec);
                dimensions[0] = view.getMeasuredWidth() + params.leftMargin + params.rightMargin;
                dimensions[1] = view.getMeasuredHeight() + params.topMargin + params.bottomMargin;
                // Returns the view to the recycler's pool so that later layout passes can reuse it
                // instead of creating a new one.
                recycler.recycleView(view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int width = 0;
        int height = 0;

        // The orientation decides which axis is summed and which is taken from the first item.
        int mode = this.getOrientation();
        int widthSize = 0;
        int heightSize = 0;
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        widthSize = View.MeasureSpec.getSize(widthSpec);
        heightSize = View.MeasureSpec.getSize(heightSpec);
        if (mode == HORIZONTAL) {
            // In a horizontal list the widths add up and the height comes from item 0. For
            // example, items 40, 60 and 50 px wide give a total width of 150 px.
            for (int i = 0; i < getItemCount(); i++) {
                // UNSPECIFIED specs let each item measure at its own preferred size.
                measureChild(recycler, i, View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), childDimensions);
                width += childDimensions[0];
                int childHeight = childDimensions[1];
                if (i == 0) {
                    height = childHeight;
                }
            }
        } else {
            // In a vertical list the heights add up and the width comes from item 0. For example,
            // items 30, 30 and 45 px tall give a total height of 105 px.
            for (int i = 0; i < getItemCount(); i++) {
                measureChild(recycler, i, View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                        .makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), childDimensions);
                height += childDimensions[1];
                int childWidth = childDimensions[0];
                if (i == 0) {
                    width = childWidth;
                }
            }
        }

        // An EXACTLY spec replaces the content width. AT_MOST and UNSPECIFIED keep the summed
        // content size without clamping it to the spec's size.
        switch (widthMode) {
            case View.MeasureSpec.EXACTLY:
                width = widthSize;
                break;
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.UNSPECIFIED:
        }
        // The height follows the same rule as the width: EXACTLY wins, and the other modes keep
        // the content height.
        switch (heightMode) {
            case View.MeasureSpec.EXACTLY:
                height = heightSize;
                break;
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.UNSPECIFIED:
        }
        setMeasuredDimension(width, height);
    }
}
