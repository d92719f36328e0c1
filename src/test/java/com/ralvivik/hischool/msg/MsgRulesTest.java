package com.ralvivik.hischool.msg;

import android.os.Environment;
import android.support.v7.widget.RecyclerView;

import com.easemob.chat.EMChatManager;
import com.ralvivik.hischool.R;
import com.ralvivik.hischool.mode.Bean.StatusBean;
import com.ralvivik.hischool.storage.state.StatusManager;
import com.ralvivik.hischool.account.AccountSteps;
import com.ralvivik.hischool.testing.AppTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The rules the message jobs rest on. */
public class MsgRulesTest extends AppTest {

	/** The device has its SD card in. */
	@Before public void device() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	/** Conversations are newest first with their unread counts; a new message moves its row to the top. */
	@Test public void conversationOrderAndUnreadCounts() {
		String phoneA = AccountSteps.newPhone();
		String phoneB = AccountSteps.newPhone();
		String phoneC = AccountSteps.newPhone();
		int a = MsgSteps.account(phoneA, "小甲");
		int c = MsgSteps.account(phoneC, "小丙");
		int b = MsgSteps.account(phoneB, "小乙");
		MsgSteps.peerSends(host, a, b, "一");
		MsgSteps.peerSends(host, a, b, "二");
		host.runFor(1000);
		MsgSteps.peerSends(host, c, b, "三");
		MsgSteps.logIn(host, phoneB);
		MsgSteps.openMessagesTab(host);
		RecyclerView rows = MsgSteps.conversations(host);
		assertTrue(host.await(() -> MsgSteps.rowText(rows, 1).contains("小甲"), 3000));
		assertTrue(MsgSteps.rowText(rows, 0), MsgSteps.rowText(rows, 0).matches("1\\|小丙\\|.*\\|三\\|"));
		assertTrue(MsgSteps.rowText(rows, 1), MsgSteps.rowText(rows, 1).matches("2\\|小甲\\|.*\\|二\\|"));

		MsgSteps.peerSends(host, a, b, "四");
		assertTrue(MsgSteps.rowText(rows, 0), MsgSteps.rowText(rows, 0).matches("3\\|小甲\\|.*\\|四\\|"));
		assertTrue(MsgSteps.rowText(rows, 1), MsgSteps.rowText(rows, 1).matches("1\\|小丙\\|.*\\|三\\|"));
		assertEquals(4, EMChatManager.getInstance().getUnreadMsgsCount());
	}

	/** Empty text is not sent; a recording under a second is not sent ("录音时间太短"); sliding up cancels. */
	@Test public void chatInputRules() {
		String phoneA = AccountSteps.newPhone();
		String phoneB = AccountSteps.newPhone();
		int b = MsgSteps.account(phoneB, "小乙");
		MsgSteps.account(phoneA, "小甲");
		MsgSteps.logIn(host, phoneA);
		MsgSteps.chatWith(host, b);
		RecyclerView list = MsgSteps.chatList(host);
		MsgSteps.tap(host, R.id.msg_chat_send);
		assertEquals(0, list.getAdapter().getItemCount());

		MsgSteps.holdToTalk(host, 300, false);
		assertEquals("录音时间太短", host.lastToast());
		MsgSteps.holdToTalk(host, 1500, true);
		assertEquals(0, list.getAdapter().getItemCount());
		assertEquals(0, EMChatManager.getInstance().getConversation(String.valueOf(b)).getAllMsgCount());
	}

	/** Statuses are stored newest first, ten a page; the next page holds the older ones. */
	@Test public void statusPaging() {
		host.launch();
		for(int i = 0; i < 12; i++) {
			MsgSteps.push(host, 1, "s" + i, "主题" + i, "评论" + i, 1700000000L + i, 7);
		}
		StatusManager store = StatusManager.getInstance(host.app());
		assertTrue(host.await(() -> store.buildStatusPage(1).size() == 2, 3000));
		List<StatusBean> first = store.buildStatusPage(0);
		assertEquals(10, first.size());
		assertEquals("主题11", first.get(0).getTitle());
		assertEquals("主题2", first.get(9).getTitle());
		List<StatusBean> next = store.loadNextPage();
		assertEquals("主题1", next.get(0).getTitle());
		assertEquals("主题0", next.get(1).getTitle());
	}
}
