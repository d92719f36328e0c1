/*
 * A GridLayoutManager that sizes the RecyclerView to fit its content. onMeasure measures each item
 * through measureChild but adds only one item's extent per row or column. It takes the cross-axis
 * size from the first item, and an EXACTLY spec overrides either result. The final size is also
 * copied into measuredWidth and measuredHeight.
 */
package com.ralvivik.hischool.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class AutoSizeGridLayoutManager extends GridLayoutManager {
    /**
     * Updated at the end of each onMeasure call. The public setters can also change them.
     */
    private int measuredWidth, measuredHeight;

    public AutoSizeGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public void setMeasuredWidth(int measuredWidth) {
        this.measuredWidth = measuredWidth;
    }

    public void setMeasuredHeight(int measuredHeight) {
        this.measuredHeight = measuredHeight;
    }

    /**
     * A shared buffer holding width in [0] and height in [1], including margins. It is overwritten
     * by each measureChild call that succeeds.
     */
    private int[] childDimensions = new int[2];

    /**
     * Measures the item at the given position against the specs, minus padding and the item's
     * layout params. It stores the size plus margins in dimensions and recycles the view. A
     * position at or beyond getItemCount leaves dimensions untouched, and exceptions are printed
     * and swallowed.
     */
    private void measureChild(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec, int[] dimensions) {
        if (position < getItemCount()) {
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
                    recycler.recycleView(view);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int width = 0;
        int height = 0;

        int mode = this.getOrientation();
        int widthSize;
        int heightSize;
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        widthSize = View.MeasureSpec.getSize(widthSpec);
        heightSize = View.MeasureSpec.getSize(heightSpec);
        // Both values are read once per pass; span decides which items start a new row or column.
        int childCount = getItemCount();
        int span = getSpanCount();
        // In a horizontal grid each column holds span items, so only items where i % span == 0 add
        // width. For example, span 3 with 7 items adds the widths of items 0, 3 and 6, which gives
        // three columns.
        if (mode == HORIZONTAL) {
            for (int i = 0; i < childCount; i++) {
                measureChild(recycler, i, View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), childDimensions);
                width += i % span == 0 ? childDimensions[0] : 0;
                if (i == 0) {
                    // The height comes from item 0 alone.
                    height = childDimensions[1];
                }
            }
        } else {
            // In a vertical grid only the first item of each row adds height, and each row counts
            // as tall as that item. For example, span 4 with 10 items adds the heights of items 0,
            // 4 and 8, which gives three rows.
            for (int i = 0; i < childCount; i++) {
                measureChild(recycler, i, View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                        .makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), childDimensions);
                height += i % span == 0 ? childDimensions[1] : 0;
                if (i == 0) {
                    // The width comes from item 0 alone.
                    width = childDimensions[0];
                }
            }
        }

        // An EXACTLY spec replaces the computed width. AT_MOST and UNSPECIFIED keep the content
        // width without clamping it.
        switch (widthMode) {
            case View.MeasureSpec.EXACTLY:
                width = widthSize;
                break;
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.UNSPECIFIED:
        }
        // The height follows the same rule: EXACTLY wins, and the other modes keep the summed row
        // height.
        switch (heightMode) {
            case View.MeasureSpec.EXACTLY:
                height = heightSize;
                break;
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.UNSPECIFIED:
        }
        // The fields are stored from the same values that setMeasuredDimension reports, so they
        // match the measured size.
        setMeasuredHeight(height);
        setMeasuredWidth(width);
        setMeasuredDimension(width, height);
    }
}
