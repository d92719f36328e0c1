package com.ralvivik.hischool.seek;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.ralvivik.hischool.R;
import com.ralvivik.hischool.activity.LocationActivity;
import com.ralvivik.hischool.activity.MainActivity;
import com.ralvivik.hischool.activity.SeekAddActivity;
import com.ralvivik.hischool.activity.SeekDetailActivity;
import com.ralvivik.hischool.activity.SeekSortActivity;
import com.ralvivik.hischool.testing.AppTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The seek jobs (J11, J12, J14, J15, J16, J27) run from the app's start as a user runs them,
 * against the API server replacement, with the device location set the Android way.
 */
public class SeekJobsTest extends AppTest {

	/** Where the device is; posts made here are 0 m away. */
	static final double LAT = 30.2741, LNG = 120.1551;

	private int fixes;

	@Before public void placeDevice() {
		shadowOf(host.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
		LocationManager manager = (LocationManager) host.app().getSystemService(Context.LOCATION_SERVICE);
		shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
		moveDevice(LAT, LNG);
	}

	/** A new fix, a minute after the last one (the app asks for updates at most once a minute). */
	void moveDevice(double lat, double lng) {
		LocationManager manager = (LocationManager) host.app().getSystemService(Context.LOCATION_SERVICE);
		Location fix = new Location(LocationManager.NETWORK_PROVIDER);
		fix.setLatitude(lat);
		fix.setLongitude(lng);
		fix.setAccuracy(20);
		fix.setTime(System.currentTimeMillis());
		fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos() + (fixes++) * 61_000_000_000L);
		ShadowLocationManager shadow = shadowOf(manager);
		shadow.simulateLocation(fix);
		host.settle();
	}

	// ---- J14: a common post ----

	@Test public void j14_commonPost_checksThenPublishes() {
		MainActivity main = SeekSteps.loggedIn(host);
		openAddForm(main, 0);
		assertTrue(host.top() instanceof SeekAddActivity);

		tapAndExpect("发布", "请填写征主题");
		fillText("主题", "J14 自习");
		tapAndExpect("发布", "请选择活动时间");
		pickTime(5);
		fillText("地点", "图书馆");
		tapAndExpect("发布", "活动开始时间至少要10分钟以后哦");
		pickTime(30);
		host.type(0, "一起自习");
		host.tap("发布");
		awaitToast("发布成功");
		assertTrue(host.top() instanceof MainActivity);

		RecyclerView list = refreshLatest(main);
		View row = row(list, "J14 自习");
		assertEquals("0m", text(row, R.id.item_seek_list_distance));
		assertEquals("图书馆", text(row, R.id.item_seek_list_address_text));
	}

	@Test public void j14_commonPost_withoutLocationFix() {
		LocationManager manager = (LocationManager) host.app().getSystemService(Context.LOCATION_SERVICE);
		shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
		shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		MainActivity main = SeekSteps.loggedIn(host);
		openAddForm(main, 2);
		fillText("主题", "没有定位");
		pickTime(30);
		fillText("地点", "电影院");
		tapAndExpect("发布", "无法获取定位信息，请检查网络");
		assertTrue(host.top() instanceof SeekAddActivity);
	}

	// ---- J15: a car-pool post ----

	@Test public void j15_carPost_checksThenPublishes() {
		MainActivity main = SeekSteps.loggedIn(host);
		openAddForm(main, 4);
		fillText("主题", "J15 拼车去机场");
		pickTime(40);
		tapAndExpect("发布", "请标记出发地点");
		fillText("出发地", "东门");
		tapAndExpect("发布", "请标记目的地");
		fillText("目的地", "机场");
		tapAndExpect("发布", "请选择出行方式");
		host.tap("出行方式");
		AlertDialog transport = (AlertDialog) ShadowDialog.getLatestDialog();
		ListView items = transport.getListView();
		items.performItemClick(items.getAdapter().getView(1, null, items), 1, 1);
		host.settle();
		assertEquals("绿色公交", text(host.top().getWindow().getDecorView(), R.id.seek_add_car_transport_text));
		host.tap("发布");
		awaitToast("发布成功");

		RecyclerView list = refreshLatest(main);
		View row = row(list, "J15 拼车去机场");
		assertEquals("东门 → 机场", text(row, R.id.item_seek_list_address_text));

		// J16 for the car layout: the route and transport are shown, the single place is not
		host.tap(row.findViewById(R.id.item_seek_list_content_ly));
		SeekDetailActivity detail = awaitDetail();
		assertEquals("东门", text(detail, R.id.seek_detail_car_start_text));
		assertEquals("机场", text(detail, R.id.seek_detail_car_destination_text));
		assertEquals("绿色公交", text(detail, R.id.seek_detail_car_transport_text));
		assertEquals(View.GONE, detail.findViewById(R.id.seek_detail_address_ly).getVisibility());
	}

	// ---- J11: the latest list, distance and likes ----

	@Test public void j11_list_distanceAndLike() {
		MainActivity main = SeekSteps.loggedIn(host);
		publishCommon(main, 1, "J11 打球", "体育馆");
		RecyclerView list = refreshLatest(main);
		View row = row(list, "J11 打球");
		assertEquals("0m", text(row, R.id.item_seek_list_distance));
		assertEquals("体育馆", text(row, R.id.item_seek_list_address_text));

		// the distance follows the device: about 556 m, 111 km, then more than 1000 km away
		moveDevice(LAT + 0.005, LNG);
		assertTrue(text(row(list, "J11 打球"), R.id.item_seek_list_distance).matches("5\\d\\dm"));
		moveDevice(LAT + 1, LNG);
		assertEquals("111Km", text(row(list, "J11 打球"), R.id.item_seek_list_distance));
		moveDevice(LAT + 15, LNG);
		assertEquals(">1000Km", text(row(list, "J11 打球"), R.id.item_seek_list_distance));

		// like, then unlike: the count and the state come back from the server on reload
		host.tap(row(list, "J11 打球").findViewById(R.id.item_list_like_ly));
		assertTrue(host.await(() -> "1".equals(text(row(list, "J11 打球"), R.id.item_seek_list_like_text)), 5000));
		list = refreshLatest(main);
		assertEquals("1", text(row(list, "J11 打球"), R.id.item_seek_list_like_text));
		host.tap(row(list, "J11 打球").findViewById(R.id.item_list_like_ly));
		RecyclerView reloaded = list;
		assertTrue(host.await(() -> "0".equals(text(row(reloaded, "J11 打球"), R.id.item_seek_list_like_text)), 5000));
		list = refreshLatest(main);
		assertEquals("0", text(row(list, "J11 打球"), R.id.item_seek_list_like_text));

		// the comment area opens the detail with the comment box focused
		host.tap(row(list, "J11 打球").findViewById(R.id.item_seek_list_comment_ly));
		SeekDetailActivity detail = awaitDetail();
		assertTrue(detail.findViewById(R.id.edit_comment).hasFocus());
	}

	// ---- J12: by type ----

	@Test public void j12_byType() {
		MainActivity main = SeekSteps.loggedIn(host);
		publishCommon(main, 7, "J12 约饭", "食堂");
		host.tap("分类");
		host.runFor(1000);
		host.tap(main.findViewById(R.id.btn_sort_meal));
		assertTrue(host.top() instanceof SeekSortActivity);
		Activity sort = host.top();
		RecyclerView list = (RecyclerView) sort.findViewById(R.id.seek_list_recycler);
		assertTrue(host.await(() -> find(list, "J12 约饭") != null, 5000));
		assertEquals(host.app().getResources().getStringArray(R.array.seek_add_titles)[7], sort.getTitle().toString());
	}

	// ---- J16: the detail, comments and replies ----

	@Test public void j16_detail_commentAndReply() {
		MainActivity main = SeekSteps.loggedIn(host);
		publishCommon(main, 6, "J16 聚会", "草坪");
		RecyclerView list = refreshLatest(main);
		host.tap(row(list, "J16 聚会").findViewById(R.id.item_seek_list_content_ly));
		SeekDetailActivity detail = awaitDetail();
		assertEquals("草坪", text(detail, R.id.seek_detail_address_text));
		assertEquals(View.VISIBLE, detail.findViewById(R.id.fab_chat).getVisibility());

		host.tap(detail.findViewById(R.id.btn_comment));
		assertEquals("请填写评论内容", host.lastToast());

		host.type(0, "我也去");
		host.tap(detail.findViewById(R.id.btn_comment));
		RecyclerView comments = (RecyclerView) detail.findViewById(R.id.seek_detail_comment_recycler);
		assertTrue(host.await(() -> comments.getAdapter().getItemCount() == 1, 5000));

		// reply to that comment, then a plain comment again
		host.runFor(200);
		host.tap(comments.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_seek_comment_ly));
		assertTrue(((TextView) detail.findViewById(R.id.edit_comment)).getHint().toString().startsWith("回复 "));
		host.type(0, "几点？");
		host.tap(detail.findViewById(R.id.btn_comment));
		assertTrue(host.await(() -> comments.getAdapter().getItemCount() == 2, 5000));
		host.type(0, "带零食");
		host.tap(detail.findViewById(R.id.btn_comment));
		assertTrue(host.await(() -> comments.getAdapter().getItemCount() == 3, 5000));
		host.runFor(200);
		assertEquals("带零食", text(comments.findViewHolderForAdapterPosition(0).itemView, R.id.item_seek_comment_content_text));
		assertTrue(text(comments.findViewHolderForAdapterPosition(1).itemView, R.id.item_seek_comment_content_text).startsWith("回复 "));

		// one's own post: no chat with oneself
		host.tap(detail.findViewById(R.id.fab_chat));
		assertEquals("不能跟自己聊天哦~", host.lastToast());
	}

	// ---- J27: the place picker ----

	@Test public void j27_placePicker() {
		SeekSteps.loggedIn(host);
		Activity picker = host.start(new Intent(host.app(), LocationActivity.class), 16);
		host.tap("确定");
		assertEquals("请输入地点", host.lastToast());
		host.type(0, "操场");
		host.tap("确定");
		assertTrue(picker.isFinishing());
		Intent result = shadowOf(picker).getResultIntent();
		assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
		assertEquals("操场", result.getStringExtra("location_name"));
		assertNotNull(result.getStringExtra("location_latitude"));
		assertNotNull(result.getStringExtra("location_longitude"));
	}

	// ---- steps a user takes ----

	/** The main FAB, then menu item n of the seek types. */
	void openAddForm(MainActivity main, int type) {
		host.tap(main.findViewById(R.id.fab));
		host.runFor(500);
		int item = main.getResources().getIdentifier("menu_item_" + type, "id", main.getPackageName());
		host.tap(host.window().findViewById(item));
		host.runFor(1500);
	}

	void publishCommon(MainActivity main, int type, String subject, String place) {
		openAddForm(main, type);
		fillText("主题", subject);
		pickTime(60);
		fillText("地点", place);
		host.tap("发布");
		awaitToast("发布成功");
	}

	/** Taps the row with this label, types into the dialog and confirms. */
	void fillText(String row, String text) {
		host.tap(row);
		host.type(0, text);
		host.tap("确认");
	}

	/** Picks the date and then the time that lie this many minutes ahead. */
	void pickTime(int minutesAhead) {
		Calendar at = Calendar.getInstance();
		at.add(Calendar.MINUTE, minutesAhead);
		host.tap("时间");
		DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
		date.updateDate(at.get(Calendar.YEAR), at.get(Calendar.MONTH), at.get(Calendar.DAY_OF_MONTH));
		host.tap(date.getButton(DialogInterface.BUTTON_POSITIVE));
		TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
		time.updateTime(at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE));
		host.tap(time.getButton(DialogInterface.BUTTON_POSITIVE));
	}

	void tapAndExpect(String text, String toast) {
		host.tap(text);
		assertEquals(toast, host.lastToast());
	}

	void awaitToast(String toast) {
		assertTrue("toast " + toast + ", last " + host.lastToast(), host.await(() -> toast.equals(host.lastToast()), 5000));
	}

	SeekDetailActivity awaitDetail() {
		assertTrue(host.top() instanceof SeekDetailActivity);
		SeekDetailActivity detail = (SeekDetailActivity) host.top();
		assertTrue(host.await(() -> !text(detail, R.id.seek_detail_subject_text).isEmpty(), 5000));
		return detail;
	}

	/** Pulls the "最新" list down and waits for the reload. */
	RecyclerView refreshLatest(MainActivity main) {
		ViewPager pager = (ViewPager) main.findViewById(R.id.seek_viewpager);
		Fragment latest = ((FragmentActivity) main).getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + pager.getId() + ":0");
		RecyclerView list = (RecyclerView) latest.getView().findViewById(R.id.seek_list_recycler);
		SwipyRefreshLayout swipe = (SwipyRefreshLayout) latest.getView().findViewById(R.id.seek_list_swipe_refresh);
		((SwipyRefreshLayout.OnRefreshListener) latest).onRefresh(SwipyRefreshLayoutDirection.TOP);
		assertTrue(host.await(() -> !swipe.isRefreshing(), 5000));
		host.runFor(200);
		return list;
	}

	/** The shown row whose title is this. */
	View row(RecyclerView list, String title) {
		host.runFor(100);
		View row = find(list, title);
		assertNotNull("no row " + title, row);
		return row;
	}

	static View find(RecyclerView list, String title) {
		for (int i = 0; i < list.getChildCount(); i++) {
			View row = list.getChildAt(i);
			if (title.equals(text(row, R.id.item_seek_list_content_text))) return row;
		}
		return null;
	}

	static String text(View in, int id) {
		return ((TextView) in.findViewById(id)).getText().toString();
	}

	static String text(Activity in, int id) {
		return ((TextView) in.findViewById(id)).getText().toString();
	}
}
