/*
 * Info and main-screen tests under Robolectric, driven through AppHost. A @Before logs in via
 * InfoSteps; each test then taps tabs, rows and buttons and waits for replies with host.await or
 * awaitShown. State is read through Robolectric shadows for dialogs, web views and drawables. The
 * helpers at the end turn that state into plain answers: which fragment is showing, whether a like
 * icon is the liked drawable, and the last WeChat request the SDK recorded.
 */
package com.ralvivik.hischool.info;

import android.app.Dialog;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralvivik.hischool.R;
import com.ralvivik.hischool.activity.InfoDetailActivity;
import com.ralvivik.hischool.activity.InfoSortActivity;
import com.ralvivik.hischool.activity.MainActivity;
import com.ralvivik.hischool.activity.SeekAddActivity;
import com.ralvivik.hischool.fragment.InfoFragment;
import com.ralvivik.hischool.fragment.InfoListFragment;
import com.ralvivik.hischool.fragment.MsgFragment;
import com.ralvivik.hischool.fragment.SeekFragment;
import com.ralvivik.hischool.fragment.UserMeFragment;
import com.ralvivik.hischool.testing.AppTest;
import com.ralvivik.hischool.widget.BadgeView;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileReader;
import java.util.HashSet;
import java.util.Set;

import static com.ralvivik.hischool.info.InfoSteps.list;
import static com.ralvivik.hischool.info.InfoSteps.page;
import static com.ralvivik.hischool.info.InfoSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen and event jobs run from the app's start as a user runs them, against
 * the API server replacement; the rules they rest on (paging end, like toggling, empty comment)
 * come last.
 */
public class InfoJobsTest extends AppTest {

	private MainActivity main;

	@Before public void logIn() {
		main = InfoSteps.logIn(host);
	}

	// ---- tabs, FAB menu, badge, back twice ----

	@Test public void mainTabsFabMenuAndBack() throws Exception {
		// The seek tab is the one open right after login.
		assertTrue(shown(SeekFragment.class));
		host.tap(main.findViewById(R.id.main_tab_info_layout));
		assertTrue(shown(InfoFragment.class));
		assertFalse(shown(SeekFragment.class));
		host.tap(main.findViewById(R.id.main_tab_chat_layout));
		assertTrue(shown(MsgFragment.class));
		host.tap(main.findViewById(R.id.main_tab_me_layout));
		assertTrue(shown(UserMeFragment.class));
		assertFalse(shown(InfoFragment.class));

		View chatTab = main.findViewById(R.id.main_tab_chat_layout);
		// BadgeView.setTargetView wraps the tab in a FrameLayout and adds the badge after it, so
		// the badge is child 1 of the tab's new parent.
		View badge = ((android.view.ViewGroup) chatTab.getParent()).getChildAt(1);
		assertTrue(badge instanceof BadgeView);
		// A count of 0 keeps the badge hidden.
		assertEquals(View.GONE, badge.getVisibility());
		// a like on one of the user's seeks is pushed (Getui's broadcast): the badge counts it
		org.json.JSONObject liker = new org.json.JSONObject().put("uid", "9").put("nick", "n").put("sex", "1").put("avatar", "");
		String push = new org.json.JSONObject().put("type", 3).put("data", new org.json.JSONObject().put("title", "新评论")
				.put("create_time", String.valueOf(System.currentTimeMillis() / 1000)).put("user", liker.toString())
				.put("seek_id", "1").put("seek_type", 0)).toString();
		// The explicit class name delivers the intent to the app's push receiver, with the JSON
		// string's bytes as the payload extra.
		main.sendBroadcast(new android.content.Intent().setClassName(main, "com.ralvivik.hischool.receiver.PushReceiver")
				.putExtra("action", 10001).putExtra("payload", push.getBytes()));
		assertTrue(host.await(() -> badge.getVisibility() == View.VISIBLE, 5000));
		// One pushed notice gives a count of "1", which makes setText show the badge.
		assertEquals("1", text(badge));

		host.tap(main.findViewById(R.id.fab));
		// The FAB menu is a dialog, found through Robolectric's record of the latest one.
		Dialog menu = ShadowDialog.getLatestDialog();
		assertTrue(menu.isShowing());
		host.tap(menu.findViewById(R.id.menu_item_4));
		// A second and a half of app time lets the menu close and the add screen start.
		host.runFor(1500);
		assertFalse(menu.isShowing());
		assertTrue(host.top() instanceof SeekAddActivity);
		// Menu item 4 passes seek_add_type 4 to the add screen.
		assertEquals(4, host.top().getIntent().getIntExtra("seek_add_type", -1));

		host.top().onBackPressed();
		host.settle();
		assertTrue(host.top() == main);
		// The first back press only warns with a toast; the second one finishes the activity.
		pressBack();
		assertEquals("再按一次退出程序", host.lastToast());
		assertFalse(main.isFinishing());
		pressBack();
		assertTrue(main.isFinishing());
	}

	// ---- both event tabs from the server, a row opens its detail ----

	@Test public void eventTabsFilledAndRowOpensDetail() {
		ViewPager pager = InfoSteps.openInfoTab(host, main);
		// Each of the first two pages holds a first load of ten rows.
		assertEquals(10, list(page(pager, 0)).getAdapter().getItemCount());
		assertEquals(10, list(page(pager, 1)).getAdapter().getItemCount());
		View row = InfoSteps.row(host, list(page(pager, 0)), 0);
		String title = text(row.findViewById(R.id.item_info_title));
		assertFalse(text(row.findViewById(R.id.item_info_time)).isEmpty());
		assertFalse(text(row.findViewById(R.id.item_info_palce)).isEmpty());

		InfoDetailActivity detail = InfoSteps.openDetail(host, row);
		// The collapsing toolbar shows the row's title, which proves the tapped item opened.
		assertEquals(title, ((CollapsingToolbarLayout) detail.findViewById(R.id.info_detail_collapsing)).getTitle().toString());
	}

	// ---- one category ----

	@Test public void categoryButtonListsThatCategory() throws Exception {
		ViewPager pager = InfoSteps.openInfoTab(host, main);
		host.tap("分类");
		// The category button moves the pager to its third page, where the category buttons are.
		assertEquals(2, pager.getCurrentItem());
		host.tap(main.findViewById(R.id.btn_competition));
		assertTrue(host.top() instanceof InfoSortActivity);
		InfoSortActivity sort = (InfoSortActivity) host.top();
		RecyclerView rows = (RecyclerView) sort.findViewById(R.id.rv_info_list);
		assertTrue(host.await(() -> rows.getAdapter().getItemCount() > 0, 5000));
		host.runFor(200);
		assertEquals("竞赛", sort.getSupportActionBar().getTitle().toString());

		Set<String> competitions = new HashSet<>();
		// Expected titles come from the seed file, read relative to the test's working directory.
		// Activities of category 1 are the ones the competition button must list.
		JsonObject seed = JsonParser.parseReader(new FileReader("stubs/apiserver/seed.json")).getAsJsonObject();
		for(JsonElement activity : seed.getAsJsonArray("activities")) {
			if(activity.getAsJsonObject().get("category").getAsInt() == 1) {
				competitions.add(activity.getAsJsonObject().get("title").getAsString());
			}
		}
		// The HashSet drops repeated titles, so this count check relies on the category 1 titles
		// being distinct.
		assertEquals(competitions.size(), rows.getAdapter().getItemCount());
		// Only rows already laid out as children are checked, and each title must belong to the
		// category.
		for(int i = 0; i < rows.getChildCount(); i++) {
			assertTrue(competitions.contains(text(rows.getChildAt(i).findViewById(R.id.item_info_title))));
		}
	}

	// ---- detail with slider, page, likers and like ----

	@Test public void detailLikeAndLikers() {
		ViewPager pager = InfoSteps.openInfoTab(host, main);
		View row = InfoSteps.row(host, list(page(pager, 0)), 1);
		InfoDetailActivity detail = InfoSteps.openDetail(host, row);
		String aid = detail.getIntent().getStringExtra("info_aid");
		WebView web = (WebView) detail.findViewById(R.id.wv_info_detail);
		// The page loads asynchronously, so the URL is awaited before its ending is checked.
		assertTrue(host.await(() -> shadowOf(web).getLastLoadedUrl() != null, 5000));
		assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("page/" + aid + ".html"));

		// Starting from an unliked state makes the count + 1 check hold whatever earlier runs left
		// on the server.
		if(liked(detail)) {
			host.tap(detail.findViewById(R.id.btn_like));
			assertTrue(host.await(() -> !liked(detail), 5000));
		}
		int count = Integer.parseInt(text(detail.findViewById(R.id.info_detail_like_number)));
		host.tap(detail.findViewById(R.id.btn_like));
		assertTrue(host.await(() -> liked(detail), 5000));
		assertEquals(String.valueOf(count + 1), text(detail.findViewById(R.id.info_detail_like_number)));

		detail.onBackPressed();
		host.settle();
		// Reopening from the list shows that the like was kept and that the user now appears among
		// the likers.
		InfoDetailActivity again = InfoSteps.openDetail(host, InfoSteps.row(host, list(page(pager, 0)), 1));
		assertTrue(liked(again));
		RecyclerView likers = (RecyclerView) again.findViewById(R.id.rv_info_detail);
		assertTrue(likers.getAdapter().getItemCount() >= 1);
		// A short run lets the likers list lay out its first child before it is tapped.
		host.runFor(200);
		host.tap(likers.getChildAt(0).findViewById(R.id.imgLikerAvatar));
		assertTrue(host.top() instanceof MainActivity);
		MainActivity me = (MainActivity) host.top();
		assertTrue(shown(me, UserMeFragment.class));
		// the tab picked next stays when a screen opened from it is closed
		InfoSteps.openDetail(host, InfoSteps.row(host, list(page(InfoSteps.openInfoTab(host, me), 0)), 0));
		host.back();
		assertSame(me, host.top());
		assertTrue(shown(me, InfoFragment.class));
	}

	// ---- comments: emoji and a new comment heading the list ----

	@Test public void postedCommentHeadsTheList() {
		ViewPager pager = InfoSteps.openInfoTab(host, main);
		InfoDetailActivity detail = InfoSteps.openDetail(host, InfoSteps.row(host, list(page(pager, 0)), 2));
		View bar = detail.findViewById(R.id.info_detail_comment_ly);
		// The comment bar is hidden on the details tab and shown on the comments tab.
		assertEquals(View.GONE, bar.getVisibility());
		host.tap("评论");
		assertEquals(View.VISIBLE, bar.getVisibility());
		RecyclerView comments = (RecyclerView) detail.findViewById(R.id.recycler_view);

		host.tap(detail.findViewById(R.id.btn_emoji));
		View panel = detail.findViewById(R.id.emoji_panel);
		assertEquals(View.VISIBLE, panel.getVisibility());
		GridView grid = firstEmojiPage((ViewPager) panel.findViewById(R.id.vp_emoji_panel));
		// Tapping cell 0 of the first page puts its code, "[撇嘴]", into the comment box.
		grid.performItemClick(null, 0, 0);
		EditText input = (EditText) detail.findViewById(R.id.edit_comment);
		assertEquals("[撇嘴]", input.getText().toString());

		// nanoTime makes the text unique, so the head row can only match this post.
		String content = "[撇嘴]评论 " + System.nanoTime();
		input.setText(content);
		host.tap(detail.findViewById(R.id.btn_comment));
		assertTrue(awaitShown(() -> comments.getChildCount() > 0
				&& content.equals(text(comments.getChildAt(0).findViewById(R.id.item_info_comment_content)))));
		// A successful post empties the input box.
		assertEquals("", input.getText().toString());

		// The author's avatar opens the "me" tab; back on this screen the bar still follows the tabs.
		host.tap(comments.getChildAt(0).findViewById(R.id.avatar));
		assertTrue(host.top() instanceof MainActivity);
		host.back();
		assertSame(detail, host.top());
		host.tap("详情");
		assertEquals(View.GONE, bar.getVisibility());
		host.tap("评论");
		assertEquals(View.VISIBLE, bar.getVisibility());
	}

	// ---- share to both WeChat scenes ----

	@Test public void shareToBothScenes() {
		ViewPager pager = InfoSteps.openInfoTab(host, main);
		InfoDetailActivity detail = InfoSteps.openDetail(host, InfoSteps.row(host, list(page(pager, 0)), 0));
		String aid = detail.getIntent().getStringExtra("info_aid");
		String title = ((CollapsingToolbarLayout) detail.findViewById(R.id.info_detail_collapsing)).getTitle().toString();

		// Item 0 of the share dialog is the chat session and item 1 the timeline.
		SendMessageToWX.Req session = share(detail, 0);
		assertEquals(SendMessageToWX.Req.WXSceneSession, session.scene);
		// The link must end with the event's aid, and the request must carry a non-empty
		// thumbnail.
		assertTrue(((WXWebpageObject) session.message.mediaObject).webpageUrl.endsWith("share-activity&id=" + aid));
		assertEquals(title, session.message.title);
		assertNotNull(session.message.description);
		assertTrue(session.message.thumbData.length > 0);

		SendMessageToWX.Req timeline = share(detail, 1);
		assertEquals(SendMessageToWX.Req.WXSceneTimeline, timeline.scene);
		assertEquals(title, timeline.message.title);
	}

	// ---- rules ----

	@Test public void rule_pagingStopsAtTheEnd() {
		ViewPager pager = InfoSteps.openInfoTab(host, main);
		InfoListFragment latest = page(pager, 0);
		// A bottom pull loads the next page: the first 10 rows plus 8 more make 18, the whole
		// list.
		InfoSteps.pull(host, latest, com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection.BOTTOM);
		assertEquals(18, list(latest).getAdapter().getItemCount());
		// With nothing left, a second pull only toasts, and the count stays 18.
		InfoSteps.pull(host, latest, com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection.BOTTOM);
		assertEquals("没有更多数据了", host.lastToast());
		assertEquals(18, list(latest).getAdapter().getItemCount());
	}

	@Test public void rule_likeTogglesAndPersists() {
		ViewPager pager = InfoSteps.openInfoTab(host, main);
		InfoListFragment latest = page(pager, 0);
		View row = InfoSteps.row(host, list(latest), 3);
		// Row 3 is toggled three times. The expected count is the start count plus or minus one,
		// depending on the start state.
		boolean was = rowLiked(row);
		int count = Integer.parseInt(text(row.findViewById(R.id.item_info_like)));

		host.tap(row.findViewById(R.id.list_item_like_btn));
		// The row is looked up again for every check, because the adapter may bind a different
		// view after a reply.
		assertTrue(awaitShown(() -> rowLiked(InfoSteps.shown(list(latest), 3)) != was));
		assertEquals(String.valueOf(was ? count - 1 : count + 1), text(InfoSteps.shown(list(latest), 3).findViewById(R.id.item_info_like)));

		host.tap(InfoSteps.shown(list(latest), 3).findViewById(R.id.list_item_like_btn));
		assertTrue(awaitShown(() -> rowLiked(InfoSteps.shown(list(latest), 3)) == was));
		assertEquals(String.valueOf(count), text(InfoSteps.shown(list(latest), 3).findViewById(R.id.item_info_like)));

		// A third tap leaves the like flipped from the start, so a reload from the top must show
		// that flipped state as the server kept it.
		host.tap(InfoSteps.shown(list(latest), 3).findViewById(R.id.list_item_like_btn));
		assertTrue(awaitShown(() -> rowLiked(InfoSteps.shown(list(latest), 3)) != was));
		InfoSteps.pull(host, latest, com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection.TOP);
		View reloaded = InfoSteps.row(host, list(latest), 3);
		assertTrue(rowLiked(reloaded) != was);
		assertEquals(String.valueOf(was ? count - 1 : count + 1), text(reloaded.findViewById(R.id.item_info_like)));
	}

	@Test public void rule_emptyCommentIsNotPosted() {
		ViewPager pager = InfoSteps.openInfoTab(host, main);
		InfoDetailActivity detail = InfoSteps.openDetail(host, InfoSteps.row(host, list(page(pager, 0)), 4));
		host.tap("评论");
		RecyclerView comments = (RecyclerView) detail.findViewById(R.id.recycler_view);
		int before = comments.getAdapter().getItemCount();
		// An empty box gives a toast and no new row. The half second gives any request time to
		// show up in the list.
		host.tap(detail.findViewById(R.id.btn_comment));
		assertEquals("请填写评论内容", host.lastToast());
		host.runFor(500);
		assertEquals(before, comments.getAdapter().getItemCount());
	}

	// ---- helpers ----

	/** Waits for what a user would see: lets frames pass (layout) while the reply comes in. */
	private boolean awaitShown(java.util.function.BooleanSupplier condition) {
		// Runs up to 50 rounds of 100 ms app time, about five seconds in all. The real 20 ms sleep
		// lets threads outside the app clock make progress. Gives false if the condition never
		// holds.
		for(int i = 0; i < 50; i++) {
			host.runFor(100);
			if(condition.getAsBoolean()) return true;
			try {
				Thread.sleep(20);
			} catch(InterruptedException e) {
				// Restores the interrupt flag and keeps polling.
				Thread.currentThread().interrupt();
			}
		}
		return false;
	}

	/** The emoji page whose first cell is em1_1 (pages are added to the pager in reverse order). */
	private static GridView firstEmojiPage(ViewPager pages) {
		for(int i = 0; i < pages.getChildCount(); i++) {
			GridView grid = (GridView) pages.getChildAt(i).findViewById(R.id.gridview);
			// Each page's first adapter item is a map whose "emoji" value is a drawable id. The
			// page whose first item is em1_1 is the first page; if none matches, AssertionError is
			// thrown.
			if(Integer.valueOf(R.drawable.em1_1).equals(((java.util.Map<?, ?>) grid.getAdapter().getItem(0)).get("emoji"))) return grid;
		}
		throw new AssertionError("no first emoji page");
	}

	private boolean shown(Class<? extends Fragment> type) {
		return shown(main, type);
	}

	private static boolean shown(MainActivity activity, Class<? extends Fragment> type) {
		for(Fragment f : activity.getSupportFragmentManager().getFragments()) {
			// A fragment counts as shown only when it is added and not hidden.
			if(type.isInstance(f) && f.isAdded() && !f.isHidden()) return true;
		}
		return false;
	}

	private void pressBack() {
		// The back key goes through onKeyDown, the path on which the exit toast is checked, and
		// settle then runs pending work.
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		host.settle();
	}

	private static boolean liked(InfoDetailActivity detail) {
		View icon = detail.findViewById(R.id.info_detail_islike);
		// Liked state is read from the resource the icon's drawable was created from;
		// ic_like_checked means liked.
		return shadowOf(((android.widget.ImageView) icon).getDrawable()).getCreatedFromResId() == R.drawable.ic_like_checked;
	}

	private static boolean rowLiked(View row) {
		// A missing row counts as unliked; ic_heart_strong is the liked icon for a row.
		if(row == null) return false;
		android.widget.ImageView icon = (android.widget.ImageView) row.findViewById(R.id.item_info_like_img);
		return shadowOf(icon.getDrawable()).getCreatedFromResId() == R.drawable.ic_heart_strong;
	}

	/** Taps the share button, picks the scene's item and waits for the request WeChat receives. */
	private SendMessageToWX.Req share(InfoDetailActivity detail, int item) {
		// The request seen before the tap is kept, so the wait detects a new request rather than
		// one left by an earlier share.
		SendMessageToWX.Req before = WXAPIFactory.getLastRequest();
		host.tap(detail.findViewById(R.id.fab_info_share));
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		ListView items = dialog.getListView();
		// performItemClick needs a view for the position, so the adapter builds one for it.
		items.performItemClick(items.getAdapter().getView(item, null, items), item, item);
		assertTrue(host.await(() -> WXAPIFactory.getLastRequest() != before, 5000));
		return WXAPIFactory.getLastRequest();
	}
}
