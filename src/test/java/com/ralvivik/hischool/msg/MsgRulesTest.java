/*
 * Tests of the rules the message features rest on: conversation order and unread counts, which
 * chat inputs are never sent, how a cancelled voice gesture gives up the wake lock, and paging of
 * stored push statuses. Each test builds its own accounts and uses the same MsgSteps helpers as
 * the job tests.
 */
package com.ralvivik.hischool.msg;

import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.easemob.chat.EMChatManager;
import com.ralvivik.hischool.R;
import com.ralvivik.hischool.mode.Bean.StatusBean;
import com.ralvivik.hischool.storage.state.StatusManager;
import com.ralvivik.hischool.account.AccountSteps;
import com.ralvivik.hischool.testing.AppTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPowerManager;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules the message jobs rest on. */
public class MsgRulesTest extends AppTest {

	/** The device has its SD card in. */
	@Before public void device() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	/** Conversations are newest first with their unread counts; a new message moves its row to the top. */
	@Test public void conversationOrderAndUnreadCounts() {
		MsgSteps.TwoAccounts users = new MsgSteps.TwoAccounts();
		int a = users.a, b = users.b;
		int c = AccountSteps.registerElsewhere(AccountSteps.newPhone(), "小丙");
		// A sends twice, then a real pause, then C sends, so C's message carries a later
		// wall-clock stamp and its row sorts first.
		MsgSteps.peerSends(host, a, b, "一");
		MsgSteps.peerSends(host, a, b, "二");
		realPause();
		MsgSteps.peerSends(host, c, b, "三");
		AccountSteps.logIn(host, users.phoneB);
		RecyclerView rows = MsgSteps.openConversations(host, 1, "小甲");
		// Each peer's nick comes by its own request, in either order.
		assertTrue(host.await(() -> MsgSteps.rowText(rows, 0).contains("小丙"), 3000));
		// Row 0 is C with 1 unread, and row 1 is A with 2 unread and A's latest text.
		MsgSteps.assertRow(rows, 0, "1\\|小丙\\|.*\\|三\\|");
		MsgSteps.assertRow(rows, 1, "2\\|小甲\\|.*\\|二\\|");

		realPause();
		MsgSteps.peerSends(host, a, b, "四");
		// A's new message moves A to the top and raises A's unread count to 3, so the total is 3 +
		// 1 = 4.
		MsgSteps.assertRow(rows, 0, "3\\|小甲\\|.*\\|四\\|");
		MsgSteps.assertRow(rows, 1, "1\\|小丙\\|.*\\|三\\|");
		assertEquals(4, EMChatManager.getInstance().getUnreadMsgsCount());
	}

	/** Messages are stamped with the wall clock, which the host's simulated time does not move. */
	private static void realPause() {
		try {
			Thread.sleep(20);
		} catch(InterruptedException e) {
			// Sets the interrupt flag again rather than losing it.
			Thread.currentThread().interrupt();
		}
	}

	/** Empty text is not sent; a recording under a second is not sent ("录音时间太短"); sliding up or a cancelled touch cancels. */
	@Test public void chatInputRules() {
		MsgSteps.TwoAccounts users = new MsgSteps.TwoAccounts();
		int b = users.b;
		AccountSteps.logIn(host, users.phoneA);
		MsgSteps.chatWith(host, b);
		RecyclerView list = MsgSteps.chatList(host);
		// Tapping send with an empty input adds no row.
		MsgSteps.tap(host, R.id.msg_chat_send);
		assertEquals(0, list.getAdapter().getItemCount());

		MsgSteps.holdToTalk(host, 300, false);
		assertEquals("录音时间太短", host.lastToast());
		// Releasing after a slide up cancels a recording that was long enough, so neither the list
		// nor the stored conversation gains a message.
		MsgSteps.holdToTalk(host, 1500, true);
		assertEquals(0, list.getAdapter().getItemCount());
		assertEquals(0, EMChatManager.getInstance().getConversation(String.valueOf(b)).getAllMsgCount());

		// A gesture the system cancels drops the recording and lets the device sleep again.
		View talk = host.top().findViewById(R.id.chat_ly_voice);
		MsgSteps.touch(talk, MotionEvent.ACTION_DOWN, 10);
		// Pressing the talk button takes a wake lock, and the cancel that follows must release it.
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		MsgSteps.touch(talk, MotionEvent.ACTION_CANCEL, 10);
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
	}

	/** Statuses are stored newest first, ten a page; the next page holds the older ones. */
	@Test public void statusPaging() {
		host.launch();
		for(int i = 0; i < 12; i++) {
			// Twelve pushes of type 1, with create_time rising by one second each.
			MsgSteps.push(host, 1, "s" + i, "主题" + i, "评论" + i, 1700000000L + i, 7);
		}
		StatusManager store = StatusManager.getInstance(host.app());
		// Waiting until page 1 holds the last two shows that all twelve are stored: 12 = 10 + 2.
		assertTrue(host.await(() -> store.buildStatusPage(1).size() == 2, 3000));
		List<StatusBean> first = store.buildStatusPage(0);
		assertEquals(10, first.size());
		assertEquals("主题11", first.get(0).getTitle());
		// Page 0 runs from the newest, index 11, down to index 2.
		assertEquals("主题2", first.get(9).getTitle());
		// After buildStatusPage(0), loadNextPage gives page 1, which holds indices 1 and 0.
		List<StatusBean> next = store.loadNextPage();
		assertEquals("主题1", next.get(0).getTitle());
		assertEquals("主题0", next.get(1).getTitle());
	}
}
