/*
 * Drives the app as a user would, through an AppHost, to reach the profile editor and the detail
 * page of an item in the "活动" list, to like such items and to set the WeChat field. Each opening
 * step asserts that the expected activity is on top before it returns that activity, so callers
 * can chain the steps: openActivity feeds likeActivity, and openEditor and edit feed setWeChat.
 * Every step reads and taps views of activities the host is already running, and back acts on
 * whichever activity is on top at that moment.
 */
package com.ralvivik.hischool.profile;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvivik.hischool.R;
import com.ralvivik.hischool.account.AccountSteps;
import com.ralvivik.hischool.activity.InfoDetailActivity;
import com.ralvivik.hischool.activity.MainActivity;
import com.ralvivik.hischool.activity.UserSettingActivity;
import com.ralvivik.hischool.adapter.MainPagerAdapter;
import com.ralvivik.hischool.testing.AppHost;

import static org.junit.Assert.assertTrue;

/** The steps a user takes on the way to the profile screens. */
final class ProfileSteps {

	private ProfileSteps() {
	}

	/** Me tab, then the avatar: the profile editor. */
	static UserSettingActivity openEditor(AppHost host, MainActivity main) {
		AccountSteps.meTab(host, main);
		host.tap(main.findViewById(R.id.img_avatar));
		assertTrue(host.top() instanceof UserSettingActivity);
		return (UserSettingActivity) host.top();
	}

	/** The "活动" tab, row n of the "最新" list, its detail page once loaded. */
	static InfoDetailActivity openActivity(AppHost host, MainActivity main, int n) {
		host.tap(main.findViewById(R.id.main_tab_info_layout));
		// Polls for up to 5000 ms until the list fragment has a view and its adapter holds row n.
		// Rows are zero-based, so n = 2 needs at least three items.
		assertTrue(host.await(() -> latest(main) != null && latest(main).getAdapter().getItemCount() > n, 5000));
		RecyclerView list = latest(main);
		list.scrollToPosition(n);
		// Lets layout run after the scroll; without it the holder for row n may not be bound yet,
		// and findViewHolderForAdapterPosition would return null.
		host.runFor(200);
		host.tap(list.findViewHolderForAdapterPosition(n).itemView.findViewById(R.id.list_item_image));
		assertTrue(host.top() instanceof InfoDetailActivity);
		InfoDetailActivity detail = (InfoDetailActivity) host.top();
		// A non-empty like count is taken as the sign that the detail data has arrived.
		assertTrue(host.await(() -> text(detail, R.id.info_detail_like_number).length() > 0, 5000));
		host.runFor(200);
		return detail;
	}

	private static RecyclerView latest(MainActivity main) {
		ViewPager pager = (ViewPager) main.findViewById(R.id.pager);
		// Returns null until the pager and its adapter exist; the await in openActivity keeps
		// polling while this is null.
		if(pager == null || pager.getAdapter() == null) return null;
		// Position 0 of the pager's adapter is the page holding the list; its view stays null
		// until the fragment has been created.
		Fragment page = ((MainPagerAdapter) pager.getAdapter()).getItem(0);
		return page.getView() == null ? null : (RecyclerView) page.getView().findViewById(R.id.rv_info_list);
	}

	/** Row n's detail, like it, back to the main screen. */
	static void likeActivity(AppHost host, MainActivity main, int n) {
		InfoDetailActivity detail = openActivity(host, main, n);
		// Takes the count before the tap and then waits for any change rather than a rise of one,
		// so the same step works for a like and an unlike.
		String likes = text(detail, R.id.info_detail_like_number);
		host.tap(detail.findViewById(R.id.btn_like));
		assertTrue(host.await(() -> !likes.equals(text(detail, R.id.info_detail_like_number)), 5000));
		back(host);
		// Back on the detail page must leave the main activity itself on top.
		assertTrue(host.top() == main);
	}

	/** Edits WeChat, shows or keeps it hidden, saves. */
	static void setWeChat(AppHost host, MainActivity main, String wechat, boolean show) {
		UserSettingActivity setting = openEditor(host, main);
		edit(host, "微信", wechat);
		// One tap flips the switch, so show=false leaves the switch as the editor opened it.
		if(show) host.tap(setting.findViewById(R.id.user_setting_wechat_switch));
		back(host);
		host.tap("确认");
		// The step is done only when the editor is gone and the Me tab shows the new value.
		assertTrue(host.await(() -> host.top() == main && wechat.equals(text(main, R.id.me_wechat)), 5000));
	}

	/** Scrolls the list, as a user does, until the row with this text is shown. */
	static void scrollTo(AppHost host, ListView list, String text) {
		for(int i = 0; i < list.getAdapter().getCount(); i++) {
			// Matches on the item's toString, and the first row that contains the text wins; if no
			// row matches, the test fails with an AssertionError.
			if(list.getAdapter().getItem(i).toString().contains(text)) {
				list.setSelection(i);
				host.settle();
				return;
			}
		}
		throw new AssertionError("no row " + text);
	}

	/** The Back key on the top activity. */
	static void back(AppHost host) {
		Activity top = host.top();
		// Sends a key-down and then a key-up straight to the top activity, the same pair a real
		// Back press produces; settle then lets any finish or transition run.
		top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		host.settle();
	}

	/** Taps the row with this label, types into the edit dialog and confirms. */
	static void edit(AppHost host, String row, String text) {
		host.tap(row);
		host.type(0, text);
		host.tap("确认");
	}

	/**
	 * Throws ClassCastException when the view with this id is not a TextView.
	 */
	static String text(View in, int id) {
		return ((TextView) in.findViewById(id)).getText().toString();
	}

	static String text(Activity in, int id) {
		return ((TextView) in.findViewById(id)).getText().toString();
	}
}
