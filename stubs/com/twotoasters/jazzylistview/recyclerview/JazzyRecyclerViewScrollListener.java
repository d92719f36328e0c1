// Stand-in for JazzyListView's RecyclerView scroll listener: a plain RecyclerView.OnScrollListener;
// items scroll in without the transition effect.
package com.twotoasters.jazzylistview.recyclerview;

import android.support.v7.widget.RecyclerView;

public class JazzyRecyclerViewScrollListener extends RecyclerView.OnScrollListener {

	/**
	 * Ignored here; JazzyListView animates items with the chosen effect.
	 */
	public void setTransitionEffect(int transitionEffect) {
	}
}
