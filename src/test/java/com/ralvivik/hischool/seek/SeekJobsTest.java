/*
 * Runs the seek features end to end from a logged-in main screen. It covers publishing common and
 * car posts, opening a detail page from a row, filtering by type, commenting and replying as a
 * second user, and the place picker. Each test publishes the post it later looks for, under a
 * subject no other test here uses, and then finds that row by its title after refreshLatest. The
 * helpers inherited from SeekTest fill the forms and do the waiting, and comment below sends one
 * comment and waits for the new total.
 */
package com.ralvivik.hischool.seek;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.ralvivik.hischool.R;
import com.ralvivik.hischool.account.AccountSteps;
import com.ralvivik.hischool.activity.LocationActivity;
import com.ralvivik.hischool.activity.MainActivity;
import com.ralvivik.hischool.activity.MsgChatActivity;
import com.ralvivik.hischool.activity.SeekAddActivity;
import com.ralvivik.hischool.activity.SeekDetailActivity;
import com.ralvivik.hischool.activity.SeekSortActivity;
import com.ralvivik.hischool.activity.UserInfoActivity;
import com.ralvivik.hischool.mode.Bean.ContactBean;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The seek jobs from the app's start, as a user runs them, against the API server replacement.
 */
public class SeekJobsTest extends SeekTest {

	@Test public void latestList_rowOpensDetail() {
		MainActivity main = SeekSteps.loggedIn(host);
		publishCommon(main, 1, "周末打球", "体育馆");
		View row = row(refreshLatest(main), "周末打球");
		assertEquals("体育馆", text(row, R.id.item_seek_list_address_text));
		// The post was made where the device stands, at LAT and LNG, hence 0 metres.
		assertEquals("0m", text(row, R.id.item_seek_list_distance));
		assertEquals("征友", text(row, R.id.item_seek_list_name_text));
		// Type 1 in the add menu and index 1 of seek_add_titles must name the same kind of post.
		assertEquals(host.app().getResources().getStringArray(R.array.seek_add_titles)[1], text(row, R.id.item_seek_list_sort_text));
		assertEquals("0", text(row, R.id.item_seek_list_like_text));
		assertEquals("0", text(row, R.id.item_seek_list_comment_text));

		// one's own avatar shows the Me tab
		host.tap(row.findViewById(R.id.item_seek_list_avatar));
		host.runFor(1000);
		assertTrue(main.findViewById(R.id.img_avatar).isShown());
		// Returns to the seek tab so the same row view is on screen again before it is tapped.
		host.tap(main.findViewById(R.id.main_tab_seek_layout));
		host.runFor(500);

		// the comment area opens the detail with the comment box focused
		host.tap(row.findViewById(R.id.item_seek_list_comment_ly));
		SeekDetailActivity detail = awaitDetail();
		assertEquals("周末打球", text(detail, R.id.seek_detail_subject_text));
		assertTrue(detail.findViewById(R.id.edit_comment).hasFocus());
		// one's own post: no chat with oneself
		host.tap(detail.findViewById(R.id.fab_chat));
		assertEquals("不能跟自己聊天哦~", host.lastToast());
	}

	@Test public void byType() {
		MainActivity main = SeekSteps.loggedIn(host);
		publishCommon(main, 7, "一起约饭", "食堂");
		host.tap("分类");
		host.runFor(1000);
		// The meal button opens the list for type 7, the type this post was made with; the screen
		// title is then checked against index 7 of seek_add_titles.
		host.tap(main.findViewById(R.id.btn_sort_meal));
		assertTrue(host.top() instanceof SeekSortActivity);
		Activity sort = host.top();
		RecyclerView list = (RecyclerView) sort.findViewById(R.id.seek_list_recycler);
		// The sort list loads on its own, so the test polls for up to 5000 ms until the row
		// appears.
		assertTrue(host.await(() -> find(list, "一起约饭") != null, 5000));
		assertEquals(host.app().getResources().getStringArray(R.array.seek_add_titles)[7], sort.getTitle().toString());
	}

	@Test public void commonPost() {
		MainActivity main = SeekSteps.loggedIn(host);
		openAddForm(main, 0);
		assertTrue(host.top() instanceof SeekAddActivity);
		fillText("主题", "期末自习");
		pickTime(30);
		fillText("地点", "图书馆");
		// Once the row dialogs are closed, this enters the free-text description of the post.
		host.type(0, "一起自习");
		host.tap("发布");
		awaitToast("发布成功");
		// A successful publish closes the form and returns to the main screen.
		assertTrue(host.top() instanceof MainActivity);
		assertEquals("图书馆", text(row(refreshLatest(main), "期末自习"), R.id.item_seek_list_address_text));
	}

	@Test public void carPost_routeInDetail() {
		MainActivity main = SeekSteps.loggedIn(host);
		openAddForm(main, 4);
		fillText("主题", "拼车去机场");
		pickTime(40);
		fillText("出发地", "东门");
		fillText("目的地", "机场");
		// Without a transport choice the car form refuses to publish; SeekRulesTest checks the
		// order of those refusals.
		chooseTransport("绿色公交");
		host.tap("发布");
		awaitToast("发布成功");

		View row = row(refreshLatest(main), "拼车去机场");
		// A car post's row joins the start and the destination with an arrow in its address field.
		assertEquals("东门 → 机场", text(row, R.id.item_seek_list_address_text));
		host.tap(row.findViewById(R.id.item_seek_list_content_ly));
		SeekDetailActivity detail = awaitDetail();
		assertEquals("东门", text(detail, R.id.seek_detail_car_start_text));
		assertEquals("机场", text(detail, R.id.seek_detail_car_destination_text));
		assertEquals("绿色公交", text(detail, R.id.seek_detail_car_transport_text));
		// The car detail shows the start, destination and transport in their own fields and hides
		// the address block that common posts use.
		assertEquals(View.GONE, detail.findViewById(R.id.seek_detail_address_ly).getVisibility());
	}

	/** Another user's post: comment, reply, the end of the comments, chat and profile of the author. */
	@Test public void detail_commentReplyChat() {
		MainActivity main = SeekSteps.loggedIn(host);
		publishCommon(main, 6, "草坪聚会", "草坪");
		// Logging out and back in as the second user makes the post someone else's, so chat and
		// the author's profile become reachable.
		AccountSteps.logOut(host, main);
		main = AccountSteps.logInOrSignUp(host, SeekSteps.OTHER_PHONE, "路人");
		host.tap(row(refreshLatest(main), "草坪聚会").findViewById(R.id.item_seek_list_content_ly));
		SeekDetailActivity detail = awaitDetail();
		assertEquals("草坪", text(detail, R.id.seek_detail_address_text));
		// The nick shown is the author's, the name the first user signed up with in
		// SeekSteps.loggedIn.
		assertEquals("征友", text(detail, R.id.seek_detail_nick_text));

		host.tap(detail.findViewById(R.id.btn_comment));
		// The refusal toast is already there straight after the tap, so no wait is needed.
		assertEquals("请填写评论内容", host.lastToast());
		// the emoji button opens the emoji panel and closes it again
		host.tap(detail.findViewById(R.id.btn_emoji));
		assertEquals(View.VISIBLE, detail.findViewById(R.id.emoji_panel).getVisibility());
		host.tap(detail.findViewById(R.id.btn_emoji));
		assertEquals(View.GONE, detail.findViewById(R.id.emoji_panel).getVisibility());

		RecyclerView comments = (RecyclerView) detail.findViewById(R.id.seek_detail_comment_recycler);
		comment(detail, "我也去", comments, 1);
		// a reply to that comment, then a plain comment again
		host.tap(comments.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_seek_comment_ly));
		assertEquals("回复 路人", ((TextView) detail.findViewById(R.id.edit_comment)).getHint().toString());
		comment(detail, "几点？", comments, 2);
		comment(detail, "带零食", comments, 3);
		// Newest first: the last comment sits at position 0 and the reply at position 1, its text
		// prefixed with the reply target.
		assertEquals("带零食", text(comments.findViewHolderForAdapterPosition(0).itemView, R.id.item_seek_comment_content_text));
		assertEquals("回复 路人:几点？", text(comments.findViewHolderForAdapterPosition(1).itemView, R.id.item_seek_comment_content_text));

		// pulled up past the last comment
		((SwipyRefreshLayout.OnRefreshListener) detail).onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
		// With all three comments already loaded, a pull at the bottom finds nothing more.
		assertEquals("无更多评论", host.lastToast());

		// the chat button opens a chat with the author; the avatar opens the author's profile
		host.tap(detail.findViewById(R.id.fab_chat));
		assertTrue(host.top() instanceof MsgChatActivity);
		// The chat activity receives the author as a ContactBean under "chat_user".
		assertEquals("征友", ((ContactBean) host.top().getIntent().getSerializableExtra("chat_user")).getNick());
		// Returns to the detail page so the avatar can be tapped.
		host.back();
		host.tap(detail.findViewById(R.id.user_avatar));
		host.runFor(500);
		assertTrue(host.top() instanceof UserInfoActivity);
	}

	@Test public void placePicker() {
		// Starts the picker on its own and for a result, so its result code and result intent can
		// be read back.
		Activity picker = host.start(new Intent(host.app(), LocationActivity.class), 16);
		host.tap("确定");
		// Confirming with no place typed only raises a toast and leaves the picker open.
		assertEquals("请输入地点", host.lastToast());
		host.type(0, "操场");
		host.tap("确定");
		assertTrue(picker.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
		Intent result = shadowOf(picker).getResultIntent();
		assertEquals("操场", result.getStringExtra("location_name"));
		// Only the presence of the coordinates is checked, as strings, not their values.
		assertNotNull(result.getStringExtra("location_latitude"));
		assertNotNull(result.getStringExtra("location_longitude"));
	}

	/** Types a comment, sends it and waits for the reloaded list to hold this many. */
	private void comment(SeekDetailActivity detail, String text, RecyclerView comments, int count) {
		// count is the expected total after this send, earlier comments included: the third send
		// waits for 3.
		host.type(0, text);
		host.tap(detail.findViewById(R.id.btn_comment));
		assertTrue(host.await(() -> comments.getAdapter().getItemCount() == count, 5000));
		// Lets the new rows be laid out so that callers can read view holders by position.
		host.runFor(200);
	}
}
