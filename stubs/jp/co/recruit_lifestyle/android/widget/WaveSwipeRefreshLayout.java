// Stand-in for WaveSwipeRefreshLayout: hands on to the support library's SwipeRefreshLayout (its
// setOnRefreshListener and setRefreshing); the wave colour is the progress background colour.
package jp.co.recruit_lifestyle.android.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

public class WaveSwipeRefreshLayout extends SwipeRefreshLayout {

	public interface OnRefreshListener extends SwipeRefreshLayout.OnRefreshListener {
	}

	public WaveSwipeRefreshLayout(Context context) {
		super(context);
	}

	public WaveSwipeRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setWaveColor(int color) {
		setProgressBackgroundColorSchemeColor(color);
	}
}
