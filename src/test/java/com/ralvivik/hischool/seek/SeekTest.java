/*
 * Before each test, grants the location permissions, enables the network provider and places the
 * device at LAT, LNG; it also holds the user steps the seek tests share. Form steps tap rows by
 * their label and confirm the dialogs that open. Waits poll the host for up to 5000 ms for a
 * toast, a loaded detail page or a finished refresh. Lists are reached through the first page of
 * the seek pager, and rows are picked out by title among the views the RecyclerView currently has
 * attached.
 */
package com.ralvivik.hischool.seek;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.ralvivik.hischool.R;
import com.ralvivik.hischool.activity.MainActivity;
import com.ralvivik.hischool.activity.SeekDetailActivity;
import com.ralvivik.hischool.testing.AppTest;

import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the seek tests: the device has a location fix (set the Android way) before the app
 * starts, and the steps a user takes on the seek screens.
 */
public abstract class SeekTest extends AppTest {

	/** Where the device is; posts made here are 0 m away. */
	static final double LAT = 30.2741, LNG = 120.1551;

	/**
	 * Counts the fixes sent so far in this test; JUnit creates a new instance for each test, so
	 * every test starts at 0.
	 */
	private int fixes;

	@Before public void placeDevice() {
		// This runs before each test body, so a test can still turn the providers off afterwards,
		// as the no-fix test does.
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
		// Stamps fix k at k × 61 s after now (0 s, 61 s, 122 s), so consecutive fixes are always
		// more than a minute apart.
		fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos() + (fixes++) * 61_000_000_000L);
		ShadowLocationManager shadow = shadowOf(manager);
		shadow.simulateLocation(fix);
		// settle lets the app's location listener receive the fix and update what it shows.
		host.settle();
	}

	// ---- steps a user takes ----

	/** The main FAB, then menu item n of the seek types. */
	void openAddForm(MainActivity main, int type) {
		host.tap(main.findViewById(R.id.fab));
		host.runFor(500);
		// Item ids are named menu_item_<type>, so type 4 looks up menu_item_4.
		int item = main.getResources().getIdentifier("menu_item_" + type, "id", main.getPackageName());
		host.tap(host.window().findViewById(item));
		// Gives the form time to open.
		host.runFor(1500);
	}

	void publishCommon(MainActivity main, int type, String subject, String place) {
		openAddForm(main, type);
		fillText("主题", subject);
		// 60 minutes ahead is well clear of the 10-minute rule.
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
		// Calendar carries the sum over midnight and month ends, so a pick late in the evening
		// gives the date dialog the next day.
		at.add(Calendar.MINUTE, minutesAhead);
		host.tap("时间");
		DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// Months are zero-based in both Calendar and DatePickerDialog, so the value passes through
		// unchanged.
		date.updateDate(at.get(Calendar.YEAR), at.get(Calendar.MONTH), at.get(Calendar.DAY_OF_MONTH));
		host.tap(date.getButton(DialogInterface.BUTTON_POSITIVE));
		// The time dialog appears only once the date is confirmed, so getLatestDialog now returns
		// it.
		TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
		// Only the hour and minute are set, so the seconds of the current time are lost.
		time.updateTime(at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE));
		host.tap(time.getButton(DialogInterface.BUTTON_POSITIVE));
	}

	/** The transport row, then this choice of the list. */
	void chooseTransport(String choice) {
		host.tap("出行方式");
		host.tap(choice);
	}

	void tapAndExpect(String text, String toast) {
		host.tap(text);
		// The toast is read straight after the tap, so this step only fits toasts the tap raises
		// at once.
		assertEquals(toast, host.lastToast());
	}

	void awaitToast(String toast) {
		// If the wait times out, the message reports the last toast seen.
		assertTrue("toast " + toast + ", last " + host.lastToast(), host.await(() -> toast.equals(host.lastToast()), 5000));
	}

	SeekDetailActivity awaitDetail() {
		assertTrue(host.top() instanceof SeekDetailActivity);
		SeekDetailActivity detail = (SeekDetailActivity) host.top();
		// A non-empty subject marks the detail page as loaded.
		assertTrue(host.await(() -> !text(detail, R.id.seek_detail_subject_text).isEmpty(), 5000));
		return detail;
	}

	/** Pulls the "最新" list down (the swipe layout hands the pull to its listener, the list) and waits. */
	RecyclerView refreshLatest(MainActivity main) {
		ViewPager pager = (ViewPager) main.findViewById(R.id.seek_viewpager);
		Fragment latest = ((FragmentActivity) main).getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + pager.getId() + ":0");
		RecyclerView list = (RecyclerView) latest.getView().findViewById(R.id.seek_list_recycler);
		SwipyRefreshLayout swipe = (SwipyRefreshLayout) latest.getView().findViewById(R.id.seek_list_swipe_refresh);
		((SwipyRefreshLayout.OnRefreshListener) latest).onRefresh(SwipyRefreshLayoutDirection.TOP);
		// The wait ends when the swipe layout stops refreshing; the extra 200 ms lets the rows
		// bind.
		assertTrue(host.await(() -> !swipe.isRefreshing(), 5000));
		host.runFor(200);
		return list;
	}

	/** The shown row whose title is this. */
	View row(RecyclerView list, String title) {
		// Gives layout a moment so that newly bound rows are attached.
		host.runFor(100);
		View row = find(list, title);
		assertNotNull("no row " + title, row);
		return row;
	}

	static View find(RecyclerView list, String title) {
		// Only attached children are scanned, so a row scrolled off screen is not found and null
		// is returned.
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
