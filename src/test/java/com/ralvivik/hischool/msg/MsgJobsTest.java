/*
 * End-to-end tests of the message features, run from a fresh app start. They cover conversation
 * rows, text, emoji, image and voice chat, notifications and badges after login, pushed statuses,
 * and the settings screen. Each test creates its accounts through MsgSteps.TwoAccounts or
 * AccountSteps before logging in, so the uids already exist on the IM side. Traffic from other
 * phones comes in through MsgSteps.peerSends and push payloads through MsgSteps.push. Assertions
 * read what the user sees (row texts, badges, toasts, notifications) and cross-check the IM
 * client's counters, such as unread counts and listened flags.
 */
package com.ralvivik.hischool.msg;

import android.app.Notification;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.VoiceMessageBody;
import com.igexin.sdk.PushManager;
import com.ralvivik.hischool.R;
import com.ralvivik.hischool.activity.MainActivity;
import com.ralvivik.hischool.activity.MsgChatActivity;
import com.ralvivik.hischool.activity.MsgSettingActivity;
import com.ralvivik.hischool.activity.SeekDetailActivity;
import com.ralvivik.hischool.activity.UserInfoActivity;
import com.ralvivik.hischool.mode.Bean.ContactBean;
import com.ralvivik.hischool.storage.state.StatusManager;
import com.ralvivik.hischool.account.AccountSteps;
import com.ralvivik.hischool.testing.AppTest;
import com.ralvivik.hischool.util.HashUtil;
import com.ralvivik.hischool.voice.VoicePlayClickListener;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The message jobs from the app's start, as users run them: this phone's account talks to others
 * through the IM stand-in (their phones send with MsgSteps.peerSends), push messages come as the
 * push service's broadcasts, notifications go to Android's notification manager.
 */
public class MsgJobsTest extends AppTest {

	/** The device has its SD card in and plays any recorded file (as a voice message of 2 s). */
	@Before public void device() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// Every data source reports a 2000 ms duration. This is what lets the voice tests expect
		// playback to have stopped after the clock runs 2500 ms.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
	}

	/** The peer's nick is fetched, the row shows the last message and unread count and opens the chat. */
	@Test public void conversations() {
		MsgSteps.TwoAccounts users = new MsgSteps.TwoAccounts();
		int a = users.a, b = users.b;
		// The message is sent before B logs in, so it waits for B's login and counts as unread.
		MsgSteps.peerSends(host, a, b, "周末去爬山吗");
		AccountSteps.logIn(host, users.phoneB);
		RecyclerView rows = MsgSteps.openConversations(host, 0, "小甲");
		// The pattern reads: unread count 1, then the peer's nick, any time text, and the last
		// message, each text followed by the '|' that MsgSteps.rowText appends.
		MsgSteps.assertRow(rows, 0, "1\\|小甲\\|.*\\|周末去爬山吗\\|");
		assertEquals("小甲", MsgSteps.app(host).getContactMap().get(String.valueOf(a)).getNick());
		host.tap(rows.getLayoutManager().findViewByPosition(0).findViewById(R.id.item_message_list_content_ly));
		assertTrue(host.top() instanceof MsgChatActivity);
		assertTrue(host.screen().contains("周末去爬山吗"));
		MsgSteps.back(host);
		// Opening and then leaving the chat marks the conversation read, so the overall unread
		// count falls from 1 to 0.
		assertEquals(0, EMChatManager.getInstance().getUnreadMsgsCount());
		host.tap(rows.getLayoutManager().findViewByPosition(0).findViewById(R.id.item_message_list_avatar_img));
		assertTrue(host.top() instanceof UserInfoActivity);
		// The avatar opens the peer's profile, with the peer's uid as the int extra "uid".
		assertEquals(a, host.top().getIntent().getIntExtra("uid", 0));
	}

	/** From B's profile A sends a text and an emoji; B's answer shows in the open chat, read. */
	@Test public void chat_textAndEmoji() {
		MsgSteps.TwoAccounts users = new MsgSteps.TwoAccounts();
		int a = users.a, b = users.b;
		AccountSteps.logIn(host, users.phoneA);
		MsgSteps.chatWith(host, b);
		assertTrue(host.screen().startsWith("小乙"));
		MsgSteps.sendText(host, "你好");
		MsgSteps.tapEmoji(host, 0);
		String emoji = ((EditText) host.top().findViewById(R.id.msg_chat_input)).getText().toString();
		// Tapping an emoji only inserts a bracketed code into the input; the send tap below
		// carries it as a text message.
		assertTrue(emoji, emoji.matches("\\[.+\\]"));
		MsgSteps.tap(host, R.id.msg_chat_send);
		RecyclerView list = MsgSteps.chatList(host);
		// Two rows, in sending order: the plain text and the message holding the emoji code.
		assertEquals(2, list.getAdapter().getItemCount());
		assertTrue(MsgSteps.rowText(list, 1).contains(emoji));
		EMConversation withB = EMChatManager.getInstance().getConversation(String.valueOf(b));
		// The last outgoing message must have reached SUCCESS on the IM client.
		assertEquals(EMMessage.Status.SUCCESS, withB.getLastMessage().status);

		MsgSteps.peerSends(host, b, a, "收到");
		assertEquals(3, list.getAdapter().getItemCount());
		assertTrue(MsgSteps.rowText(list, 2).contains("收到"));
		// B's reply arrives while the chat is open, so it is counted as read at once.
		assertEquals(0, withB.getUnreadMsgCount());

		// A picture from B's phone takes a row of its own (no crash); the emoji panel gives way to "+".
		EMMessage picture = EMMessage.createSendMessage(EMMessage.Type.IMAGE);
		picture.setFrom(String.valueOf(b));
		picture.setReceipt(String.valueOf(a));
		// Sender and receipt are set so the message reaches A as an image from B; it is sent with
		// no callback.
		EMChatManager.getInstance().sendMessage(picture, null);
		host.settle();
		assertEquals(4, list.getAdapter().getItemCount());
		// Opening the emoji panel first, then tapping add, checks that the add button swaps the
		// emoji panel for the extra-actions container.
		MsgSteps.tap(host, R.id.msg_chat_emoji);
		MsgSteps.tap(host, R.id.msg_chat_add);
		assertTrue(host.top().findViewById(R.id.chat_btn_container).isShown());

		// Leaving the chat keeps B as a contact, though the contacts were never read before.
		MsgSteps.back(host);
		// B's nick is read from the app's contact map after leaving, which shows the contact was
		// saved on exit.
		assertEquals("小乙", MsgSteps.app(host).getContactMap().get(String.valueOf(b)).getNick());
	}

	/** Hold to record, release to send with its length; tap to play and again to stop; a received one is marked listened. */
	@Test public void voice() {
		MsgSteps.TwoAccounts users = new MsgSteps.TwoAccounts();
		int a = users.a, b = users.b;
		AccountSteps.logIn(host, users.phoneA);
		MsgSteps.chatWith(host, b);
		// Holding 2100 ms records a length of 2, since the length is whole seconds, as the
		// assertion on getLength shows.
		MsgSteps.holdToTalk(host, 2100, false);
		RecyclerView list = MsgSteps.chatList(host);
		assertEquals(1, list.getAdapter().getItemCount());
		EMMessage sent = EMChatManager.getInstance().getConversation(String.valueOf(b)).getLastMessage();
		VoiceMessageBody voice = (VoiceMessageBody) sent.getBody();
		assertEquals(2, voice.getLength());
		// The row shows the length followed by a double-quote mark, for example 2" for two
		// seconds.
		assertTrue(MsgSteps.rowText(list, 0).contains("2\""));

		host.tap(list.getLayoutManager().findViewByPosition(0).findViewById(R.id.item_chat_send_voice_frame));
		// Tapping the same frame twice toggles playback, as seen through VoicePlayClickListener's
		// static playing flag.
		assertTrue(VoicePlayClickListener.playing);
		host.tap(list.getLayoutManager().findViewByPosition(0).findViewById(R.id.item_chat_send_voice_frame));
		assertFalse(VoicePlayClickListener.playing);

		// B's reply reuses the file A just recorded, so the received row has a real local file to
		// play.
		MsgSteps.peerSends(host, b, a, new VoiceMessageBody(new File(voice.getLocalUrl()), 2));
		assertEquals(2, list.getAdapter().getItemCount());
		ImageView unread = (ImageView) list.getLayoutManager().findViewByPosition(1).findViewById(R.id.item_chat_rec_voice_unread);
		// A received voice message shows its unread dot until it is played.
		assertTrue(unread.isShown());
		host.tap(list.getLayoutManager().findViewByPosition(1).findViewById(R.id.item_chat_rec_voice_frame));
		assertTrue(VoicePlayClickListener.playing);
		assertTrue(EMChatManager.getInstance().getConversation(String.valueOf(b)).getLastMessage().isListened());
		// 2500 ms is past the 2000 ms duration set in device(), so playback has ended and the flag
		// is cleared.
		host.runFor(2500);
		assertFalse(VoicePlayClickListener.playing);
	}

	/**
	 * A sends B a voice message and a text with an emoji from B's
	 * profile and logs out; B logs in: a notification ("[表情]" for the emoji) and the unread
	 * badge; the tap opens the chat, where B plays the voice message and answers. A message from
	 * the open chat's peer does not notify; one from someone else does.
	 */
	@Test public void notification() {
		MsgSteps.TwoAccounts users = new MsgSteps.TwoAccounts();
		int a = users.a, b = users.b;
		MainActivity main = AccountSteps.logIn(host, users.phoneA);
		MsgSteps.chatWith(host, b);
		// 1500 ms is long enough to be sent, while chatInputRules shows that 300 ms is rejected.
		MsgSteps.holdToTalk(host, 1500, false);
		// Switches from voice mode back to text input before typing.
		MsgSteps.tap(host, R.id.msg_chat_mode);
		host.type(0, "晚上好");
		MsgSteps.tapEmoji(host, 0);
		MsgSteps.tap(host, R.id.msg_chat_send);
		MsgSteps.back(host);
		// Two back presses leave the chat and then the profile, returning to the main screen that
		// logOut needs.
		MsgSteps.back(host);
		AccountSteps.logOut(host, main);

		AccountSteps.logIn(host, users.phoneB);
		List<Notification> shown = MsgSteps.notifications(host);
		// Both messages wait for B's login, but only one notification is posted, carrying the
		// later text message.
		assertEquals(1, shown.size());
		Notification notification = shown.get(0);
		assertEquals("您有新消息", String.valueOf(notification.tickerText));
		// The notification text is the sender's uid, a colon, and the text, with the emoji code
		// shown as [表情].
		assertEquals(a + ": 晚上好[表情]", text(notification));
		// The badge counts both unread messages: one voice message and one text message.
		assertEquals("2", MsgSteps.badge(host, R.id.main_tab_chat_layout));

		MsgSteps.tapNotification(host, notification);
		assertTrue(host.top() instanceof MsgChatActivity);
		assertEquals(a, ((ContactBean) host.top().getIntent().getSerializableExtra("chat_user")).getUid());
		// The title shows the peer's nick only after it has been fetched, so this waits up to 3000
		// ms and prints the screen if it fails.
		assertTrue(host.screen(), host.await(() -> host.screen().startsWith("小甲"), 3000));
		RecyclerView list = MsgSteps.chatList(host);
		assertEquals(2, list.getAdapter().getItemCount());
		assertTrue(MsgSteps.rowText(list, 1).contains("晚上好"));
		assertEquals(0, EMChatManager.getInstance().getUnreadMsgsCount());
		// Position 0 is the received voice message, because it was sent before the text.
		host.tap(list.getLayoutManager().findViewByPosition(0).findViewById(R.id.item_chat_rec_voice_frame));
		assertTrue(VoicePlayClickListener.playing);
		assertTrue(EMChatManager.getInstance().getConversation(String.valueOf(a)).getMessage(0).isListened());
		MsgSteps.sendText(host, "好的");
		assertEquals(3, list.getAdapter().getItemCount());

		MsgSteps.peerSends(host, a, b, "还在吗");
		assertTrue(host.screen().contains("还在吗"));
		// A message from the open chat's peer shows in the chat and leaves the earlier
		// notification text unchanged.
		assertEquals(a + ": 晚上好[表情]", text(MsgSteps.notifications(host).get(0)));
		MsgSteps.peerSends(host, 9999, b, "另一个人");
		// A sender with no open chat, uid 9999, replaces it with a new notification text.
		assertEquals("9999: 另一个人", text(MsgSteps.notifications(host).get(0)));
	}

	private static String text(Notification notification) {
		// Reads the expanded text extra; String.valueOf turns a missing extra into "null" instead
		// of throwing.
		return String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT));
	}

	/** A push raises the badge and lists newest first; a row opens its seek; clearing empties list and store. */
	@Test public void pushStatuses() {
		String phoneB = AccountSteps.newPhone();
		int b = AccountSteps.registerElsewhere(phoneB, "小乙");
		AccountSteps.logIn(host, phoneB);
		// At login, the push alias is set to the hash of the uid's string form.
		assertEquals(HashUtil.getHash(String.valueOf(b)), PushManager.getInstance().getAlias());

		// Types 1 and 3 are kept and type 9 is dropped, so the badge reads 2, not 3.
		MsgSteps.push(host, 1, "31", "打羽毛球", "算我一个", 1700000000L, 7);
		MsgSteps.push(host, 3, "32", "去图书馆", "", 1700000100L, 7);
		MsgSteps.push(host, 9, "33", "未知", "不该出现", 1700000200L, 7);
		assertEquals("2", MsgSteps.badge(host, R.id.main_tab_chat_layout));

		MsgSteps.openMessagesTab(host);
		assertEquals("2", MsgSteps.badge(host, R.id.btn_nav_status));
		MsgSteps.tap(host, R.id.btn_nav_status);
		RecyclerView rows = (RecyclerView) host.top().findViewById(R.id.status_list_recycler);
		assertEquals(2, rows.getAdapter().getItemCount());
		// Newest first: the type 3 push has the later create_time, so it is row 0, with its title
		// shown between # marks.
		assertTrue(MsgSteps.rowText(rows, 0).contains("#去图书馆#"));
		assertTrue(MsgSteps.rowText(rows, 1).contains("算我一个"));
		// Opening the status list clears both badges.
		assertEquals("", MsgSteps.badge(host, R.id.main_tab_chat_layout));
		assertEquals("", MsgSteps.badge(host, R.id.btn_nav_status));

		// Row 1 is the older push, with seek id "31", and tapping its root opens that seek's
		// detail.
		host.tap(rows.getLayoutManager().findViewByPosition(1).findViewById(R.id.lyRoot));
		assertTrue(host.top() instanceof SeekDetailActivity);
		assertEquals("31", host.top().getIntent().getStringExtra("seek_detail_sid"));
		MsgSteps.back(host);

		MsgSteps.tap(host, R.id.btn_clear);
		assertTrue(host.screen().contains("清空所有消息？"));
		host.tap("确定");
		assertEquals("数据已清空", host.lastToast());
		assertEquals(0, rows.getAdapter().getItemCount());
		// The stored statuses are polled for up to 2000 ms until page 0 is empty, instead of being
		// read once.
		assertTrue(host.await(() -> StatusManager.getInstance(host.app()).buildStatusPage(0).isEmpty(), 2000));
	}

	/** The message settings screen opens when started. */
	@Test public void messageSettings() {
		host.start(new Intent(host.app(), MsgSettingActivity.class), -1);
		assertTrue(host.top() instanceof MsgSettingActivity);
		assertTrue(host.screen().startsWith("消息设置"));
	}
}
