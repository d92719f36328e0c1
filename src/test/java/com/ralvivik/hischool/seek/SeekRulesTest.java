/*
 * Checks what the seek screens enforce, using the same user steps. It covers the order in which
 * the publish checks raise toasts on a common and a car form, refusal by the server, refusal
 * without a location fix, the distance text as the device moves, taps on a detail that never
 * loads, and like toggling kept by the server. subjectThenTime first brings a form to the point
 * where a subject and a too-early time are set, so each later tap shows the next missing item.
 */
package com.ralvivik.hischool.seek;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;

import com.ralvivik.hischool.R;
import com.ralvivik.hischool.activity.MainActivity;
import com.ralvivik.hischool.activity.SeekAddActivity;
import com.ralvivik.hischool.activity.SeekDetailActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules the seek jobs rest on: the publish checks (with the 10-minute rule), the distance
 * shown on a row, and like toggling.
 */
public class SeekRulesTest extends SeekTest {

	@Test public void commonForm_checksInOrder_thenTenMinuteRule() {
		MainActivity main = SeekSteps.loggedIn(host);
		subjectThenTime(main, 3, "规则 旅行");
		tapAndExpect("发布", "请标记活动地点");
		fillText("地点", "西湖");
		// subjectThenTime picked a time 5 minutes ahead, which fails the 10-minute rule even once
		// the place is filled.
		tapAndExpect("发布", "活动开始时间至少要10分钟以后哦");
		// 12 minutes ahead clears the 10-minute rule.
		pickTime(12);
		host.tap("发布");
		awaitToast("发布成功");
	}

	/** A subject of spaces passes the form, but the server refuses the post: "发布失败". */
	@Test public void commonForm_refusedByServer() {
		MainActivity main = SeekSteps.loggedIn(host);
		openAddForm(main, 3);
		fillText("主题", "   ");
		fillText("地点", "西湖");
		pickTime(12);
		host.tap("发布");
		// The refusal comes back from the server, so the toast is polled for rather than read at
		// once.
		awaitToast("发布失败");
	}

	@Test public void commonForm_withoutLocationFix() {
		LocationManager manager = (LocationManager) host.app().getSystemService(Context.LOCATION_SERVICE);
		// Both providers are turned off after placeDevice enabled the network one and before the
		// app starts, so the form has no fix to use.
		shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
		shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		MainActivity main = SeekSteps.loggedIn(host);
		openAddForm(main, 2);
		fillText("主题", "没有定位");
		pickTime(30);
		fillText("地点", "电影院");
		tapAndExpect("发布", "无法获取定位信息，请检查网络");
		// After the toast the form is still open.
		assertTrue(host.top() instanceof SeekAddActivity);
	}

	@Test public void carForm_checksInOrder() {
		MainActivity main = SeekSteps.loggedIn(host);
		subjectThenTime(main, 4, "规则 拼车");
		tapAndExpect("发布", "请标记出发地点");
		fillText("出发地", "东门");
		tapAndExpect("发布", "请标记目的地");
		fillText("目的地", "火车站");
		tapAndExpect("发布", "请选择出行方式");
		chooseTransport("健康自行车");
		// Even with start, destination and transport set, the 5-minute time picked in
		// subjectThenTime is the last thing refused.
		tapAndExpect("发布", "活动开始时间至少要10分钟以后哦");
		assertTrue(host.top() instanceof SeekAddActivity);
	}

	/**
	 * Under 1000 m in whole metres, then whole kilometres (truncated), then ">1000Km", following the
	 * device: 0.005° and 1° of latitude north of the post, then 15°.
	 */
	@Test public void distanceFollowsTheDevice() {
		MainActivity main = SeekSteps.loggedIn(host);
		publishCommon(main, 9, "规则 距离", "网吧");
		RecyclerView list = refreshLatest(main);
		// The post is at the device's own spot, so the row shows 0 m.
		assertEquals("0m", text(row(list, "规则 距离"), R.id.item_seek_list_distance));
		moveDevice(LAT + 0.005, LNG);
		// 0.005° of latitude is about half a kilometre, under 1000 m, so the distance is shown in
		// metres.
		assertEquals("554m", text(row(list, "规则 距离"), R.id.item_seek_list_distance));
		// a detail opened and closed: the list still follows the device
		host.tap(row(list, "规则 距离").findViewById(R.id.item_seek_list_content_ly));
		awaitDetail();
		host.back();
		moveDevice(LAT + 1, LNG);
		// 1° of latitude is roughly 111 km, shown truncated to whole kilometres.
		assertEquals("110Km", text(row(list, "规则 距离"), R.id.item_seek_list_distance));
		moveDevice(LAT + 15, LNG);
		// 15° of latitude is far beyond 1000 km.
		assertEquals(">1000Km", text(row(list, "规则 距离"), R.id.item_seek_list_distance));
	}

	/** Until a post's detail has come (here it never does: there is no such post), avatar and chat do nothing. */
	@Test public void detailNotLoaded_avatarAndChatWait() {
		SeekSteps.loggedIn(host);
		Activity detail = host.start(new Intent(host.app(), SeekDetailActivity.class)
				.putExtra("seek_detail_sid", "999999").putExtra("seek_detail_type", "1"), -1);
		host.tap(detail.findViewById(R.id.user_avatar));
		host.tap(detail.findViewById(R.id.fab_chat));
		// Neither tap started an activity, so the detail page is still on top.
		assertSame(detail, host.top());
	}

	/** Like, unlike: the row follows at once, and the server keeps the state over a reload. */
	@Test public void likeToggles() {
		MainActivity main = SeekSteps.loggedIn(host);
		publishCommon(main, 8, "规则 点赞", "咖啡馆");
		RecyclerView list = refreshLatest(main);
		// like waits after each tap until the row shows the expected count.
		like(list, "规则 点赞", "1");
		// After a reload from the server the like is still counted.
		assertEquals("1", text(row(refreshLatest(main), "规则 点赞"), R.id.item_seek_list_like_text));
		like(list, "规则 点赞", "0");
		assertEquals("0", text(row(refreshLatest(main), "规则 点赞"), R.id.item_seek_list_like_text));
	}

	/** Form of this type: "发布" first asks for the subject, then (subject filled) for the time; picks one 5 minutes ahead. */
	private void subjectThenTime(MainActivity main, int type, String subject) {
		openAddForm(main, type);
		tapAndExpect("发布", "请填写征主题");
		fillText("主题", subject);
		tapAndExpect("发布", "请选择活动时间");
		pickTime(5);
	}

	private void like(RecyclerView list, String title, String count) {
		host.tap(row(list, title).findViewById(R.id.item_list_like_ly));
		// The row is looked up again on each poll, because the list may rebind its views.
		assertTrue(host.await(() -> count.equals(text(find(list, title), R.id.item_seek_list_like_text)), 5000));
	}
}
