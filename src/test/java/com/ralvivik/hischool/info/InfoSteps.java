/*
 * Test helpers that drive the event screens through the real views. logIn prepares an account and
 * reaches the main screen, and openInfoTab returns the pager once both list pages have rows. page,
 * list, row and shown reach into a page's RecyclerView, while pull and openDetail act on a page or
 * row and block until a visible sign of completion appears. Every wait goes through host.await
 * with a 5000 ms limit, then runs the host clock another 200 ms so pending layout and posted work
 * finish before the caller asserts anything.
 */
package com.ralvivik.hischool.info;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.ralvivik.hischool.R;
import com.ralvivik.hischool.account.AccountSteps;
import com.ralvivik.hischool.activity.InfoDetailActivity;
import com.ralvivik.hischool.activity.MainActivity;
import com.ralvivik.hischool.adapter.MainPagerAdapter;
import com.ralvivik.hischool.fragment.InfoListFragment;
import com.ralvivik.hischool.testing.AppHost;

import static org.junit.Assert.assertTrue;

/** The steps a user takes on the way to the event screens. */
final class InfoSteps {

	/**
	 * Holds only static helpers and is never instantiated.
	 */
	private InfoSteps() {
	}

	/**
	 * A new account exists before the app starts (signing up is the account area's job): it is
	 * registered with the server replacement directly, as another phone would have done. From the
	 * app's start the user logs in with it and lands on the main screen.
	 */
	static MainActivity logIn(AppHost host) {
		String phone = AccountSteps.newPhone();
		AccountSteps.registerElsewhere(phone, "活动迷");
		return AccountSteps.logIn(host, phone);
	}

	/** Taps the "活动" tab at the bottom and waits until both event lists are filled. */
	static ViewPager openInfoTab(AppHost host, MainActivity main) {
		host.tap(main.findViewById(R.id.main_tab_info_layout));
		ViewPager pager = (ViewPager) main.findViewById(R.id.pager);
		// Both pages are checked because later steps use either position. The assertion fails if
		// either list is still empty after 5000 ms.
		assertTrue(host.await(() -> list(page(pager, 0)).getAdapter().getItemCount() > 0
				&& list(page(pager, 1)).getAdapter().getItemCount() > 0, 5000));
		host.runFor(200);
		return pager;
	}

	static InfoListFragment page(ViewPager pager, int position) {
		return (InfoListFragment) ((MainPagerAdapter) pager.getAdapter()).getItem(position);
	}

	static RecyclerView list(InfoListFragment page) {
		// getView() has a value only once the fragment's view exists, which the wait in
		// openInfoTab ensures for positions 0 and 1.
		return (RecyclerView) page.getView().findViewById(R.id.rv_info_list);
	}

	/** Scrolls the list to this row, as a user does, and gives the row's view. */
	static View row(AppHost host, RecyclerView list, int position) {
		list.scrollToPosition(position);
		// scrollToPosition only requests a layout, so running 200 ms lets it happen before the
		// holder lookup below.
		host.runFor(200);
		return shown(list, position);
	}

	/** The row's view if it is laid out, else null. */
	static View shown(RecyclerView list, int position) {
		// The lookup is by adapter position, so a row that is off screen or not yet laid out gives
		// null.
		RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
		return holder == null ? null : holder.itemView;
	}

	/** Pulls the list down (TOP, reload) or up (BOTTOM, next page) and waits until it settles. */
	static void pull(AppHost host, InfoListFragment page, SwipyRefreshLayoutDirection direction) {
		SwipyRefreshLayout swipe = (SwipyRefreshLayout) page.getView().findViewById(R.id.srl_info_list);
		// Calls the fragment's refresh handler directly instead of a drag gesture, and the
		// direction picks reload or next page. The wait then relies on the layout's refreshing
		// flag being cleared when loading ends.
		page.onRefresh(direction);
		assertTrue(host.await(() -> !swipe.isRefreshing(), 5000));
		host.runFor(200);
	}

	/** Taps a row's picture and waits until the detail has loaded. */
	static InfoDetailActivity openDetail(AppHost host, View row) {
		host.tap(row.findViewById(R.id.list_item_image));
		// The tap must have started the detail screen at once, because there is no wait before
		// this check.
		assertTrue(host.top() instanceof InfoDetailActivity);
		InfoDetailActivity detail = (InfoDetailActivity) host.top();
		// The like count text stays empty until the detail data arrives, so a non-empty value
		// marks the end of loading.
		assertTrue(host.await(() -> !text(detail.findViewById(R.id.info_detail_like_number)).isEmpty(), 5000));
		host.runFor(200);
		return detail;
	}

	static String text(View view) {
		return ((TextView) view).getText().toString();
	}
}
