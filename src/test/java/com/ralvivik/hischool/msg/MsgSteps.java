/*
 * User-level helpers for the message tests. Navigation helpers (chatWith, openMessagesTab,
 * openConversations, back) start or tap screens, then wait or settle so the next assertion sees
 * the result. Input helpers (sendText, tapEmoji, holdToTalk, touch) act on the top activity's
 * views. Readers (badge, rowText, assertRow, notifications) turn views into strings. peerSends and
 * push bring in traffic from outside: an IM message whose sender and receipt are chosen freely, or
 * a push broadcast with a hand-built JSON payload.
 */
package com.ralvivik.hischool.msg;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.MessageBody;
import com.easemob.chat.TextMessageBody;
import com.easemob.chat.VoiceMessageBody;
import com.ralvivik.hischool.HApp;
import com.ralvivik.hischool.R;
import com.ralvivik.hischool.account.AccountSteps;
import com.ralvivik.hischool.activity.MsgChatActivity;
import com.ralvivik.hischool.activity.UserInfoActivity;
import com.ralvivik.hischool.testing.AppHost;
import com.ralvivik.hischool.widget.BadgeView;

import java.util.List;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What a user does on the way to and on the message screens, driven through the app's views. */
final class MsgSteps {

	private MsgSteps() {
	}

	static HApp app(AppHost host) {
		return (HApp) host.app();
	}

	/**
	 * Two accounts made earlier (as on other phones), so that the IM service knows their uids
	 * before either logs in here: 小甲 (phoneA, uid a) and 小乙 (phoneB, uid b).
	 */
	static final class TwoAccounts {
		/**
		 * Field initialisers run in order, so both phones exist before the registrations that use
		 * them; each new instance makes fresh accounts.
		 */
		final String phoneA = AccountSteps.newPhone(), phoneB = AccountSteps.newPhone();
		final int a = AccountSteps.registerElsewhere(phoneA, "小甲"), b = AccountSteps.registerElsewhere(phoneB, "小乙");
	}

	/** The back key. */
	static void back(AppHost host) {
		host.top().onBackPressed();
		host.settle();
	}

	/** Opens the user's profile (as an avatar tap does) and taps its chat button. */
	static MsgChatActivity chatWith(AppHost host, int uid) {
		host.start(new Intent(host.app(), UserInfoActivity.class).putExtra("uid", uid), -1);
		// The profile shows text once its data loads. The result is not asserted, so a timeout
		// here only surfaces when the FAB tap fails.
		host.await(() -> !host.screen().isEmpty(), 3000);
		tap(host, R.id.user_fab);
		assertTrue(host.await(() -> host.top() instanceof MsgChatActivity, 3000));
		return (MsgChatActivity) host.top();
	}

	/** Types a text into the chat input and taps send. */
	static void sendText(AppHost host, String text) {
		host.type(0, text);
		tap(host, R.id.msg_chat_send);
	}

	/** Opens the emoji panel and taps the emoji at this position of its first page. */
	static void tapEmoji(AppHost host, int position) {
		tap(host, R.id.msg_chat_emoji);
		GridView grid = find(host.top().findViewById(R.id.chat_emoji_panel), GridView.class);
		assertNotNull(grid);
		// Fires the grid's item click listener with a null view, using the position as the id too.
		grid.performItemClick(null, position, position);
		host.settle();
	}

	/** Voice mode, then holds the talk button for millis; slideUp moves the finger above it first. */
	static void holdToTalk(AppHost host, long millis, boolean slideUp) {
		// Switches to voice mode only while the talk view is hidden, so a second call does not
		// toggle back to text.
		if(host.top().findViewById(R.id.chat_ly_voice).getVisibility() != View.VISIBLE) {
			tap(host, R.id.msg_chat_mode);
		}
		View talk = host.top().findViewById(R.id.chat_ly_voice);
		touch(talk, MotionEvent.ACTION_DOWN, 10);
		// Advances the host clock by millis while the finger is down, which sets the recording
		// length.
		host.runFor(millis);
		if(slideUp) {
			touch(talk, MotionEvent.ACTION_MOVE, -50);
		}
		// The finger is released at y -50, above the button, when sliding up, and otherwise at the
		// press point, y 10.
		touch(talk, MotionEvent.ACTION_UP, slideUp ? -50 : 10);
		host.settle();
	}

	static void touch(View view, int action, float y) {
		long now = SystemClock.uptimeMillis();
		// x is fixed at 10 and y is relative to the view, so a negative y lies above it.
		MotionEvent event = MotionEvent.obtain(now, now, action, 10, y, 0);
		view.dispatchTouchEvent(event);
		// Events from obtain come from a pool, and recycle hands this one back after dispatch.
		event.recycle();
	}

	/** Main tab "消息" (the messages tab). */
	static void openMessagesTab(AppHost host) {
		tap(host, R.id.main_tab_chat_layout);
		host.settle();
	}

	/** The count shown on the badge of the view with this id ("" when the badge is hidden or 0). */
	static String badge(AppHost host, int targetId) {
		// The badge is searched for under the target's parent, not under the target itself.
		ViewGroup holder = (ViewGroup) host.top().findViewById(targetId).getParent();
		BadgeView badge = find(holder, BadgeView.class);
		assertNotNull(badge);
		String count = badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : "";
		// A hidden badge and a visible "0" both give "", so callers compare with "" to mean no
		// badge.
		return count.equals("0") ? "" : count;
	}

	/**
	 * Main tab "消息", then waits until this row of the conversation list shows this peer's nick
	 * (fetched from the server). The rows as the user sees them: nick, time, last message.
	 */
	static RecyclerView openConversations(AppHost host, int row, String nick) {
		openMessagesTab(host);
		RecyclerView rows = (RecyclerView) host.top().findViewById(R.id.message_list_recycler);
		assertTrue(host.await(() -> rowText(rows, row).contains(nick), 3000));
		return rows;
	}

	/** The chat list of the open chat. */
	static RecyclerView chatList(AppHost host) {
		return (RecyclerView) host.top().findViewById(R.id.chat_recycler);
	}

	static void tap(AppHost host, int id) {
		View view = host.top().findViewById(id);
		assertNotNull("no view " + host.app().getResources().getResourceEntryName(id), view);
		host.tap(view);
	}

	/** The first view of this type under root. */
	static <T extends View> T find(View root, Class<T> type) {
		// Depth-first in pre-order: the root itself counts first, then the children from left to
		// right. Gives null when nothing matches.
		if(type.isInstance(root)) return type.cast(root);
		if(root instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) root;
			for(int i = 0; i < group.getChildCount(); i++) {
				T found = find(group.getChildAt(i), type);
				if(found != null) return found;
			}
		}
		return null;
	}

	/** The texts shown in the rows of a list, one string per row. */
	static String rowText(RecyclerView list, int row) {
		StringBuilder out = new StringBuilder();
		// findViewByPosition gives null for a row that is not laid out, and texts then adds
		// nothing, so the result is "".
		texts(list.getLayoutManager().findViewByPosition(row), out);
		return out.toString();
	}

	/** The row's texts match this pattern ("|" after each text). */
	static void assertRow(RecyclerView list, int row, String pattern) {
		// String.matches needs the whole row string to match, so patterns escape each '|' and use
		// .* for parts that vary.
		assertTrue(rowText(list, row), rowText(list, row).matches(pattern));
	}

	private static void texts(View view, StringBuilder out) {
		// Hidden views and everything under them are skipped, so only what the user sees is
		// collected.
		if(view == null || view.getVisibility() != View.VISIBLE) return;
		// Every visible TextView, including subclasses such as buttons and edit fields, adds its
		// text and a '|', for example "1|nick|time|msg|".
		if(view instanceof android.widget.TextView) out.append(((android.widget.TextView) view).getText()).append('|');
		if(view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for(int i = 0; i < group.getChildCount(); i++) texts(group.getChildAt(i), out);
		}
	}

	/** The notifications the app has posted. */
	static List<Notification> notifications(AppHost host) {
		NotificationManager manager = (NotificationManager) host.app().getSystemService(Context.NOTIFICATION_SERVICE);
		// Read from Robolectric's shadow of the manager, which records the notifications that were
		// posted.
		return shadowOf(manager).getAllNotifications();
	}

	/** Taps a notification: Android starts the activity its intent names. */
	static Activity tapNotification(AppHost host, Notification notification) {
		// The shadow of the PendingIntent keeps the intent it was built with, and that intent is
		// started as a tap would.
		Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
		return host.start(intent, -1);
	}

	/**
	 * The peer's own phone sends a message to this app's account through the IM service: it
	 * arrives at once while the account is signed in here, else at its next login.
	 */
	static void peerSends(AppHost host, int from, int to, MessageBody body) {
		// Only a voice body gets type VOICE; every other body is sent as TXT.
		EMMessage message = EMMessage.createSendMessage(body instanceof VoiceMessageBody ? EMMessage.Type.VOICE : EMMessage.Type.TXT);
		message.setFrom(String.valueOf(from));
		message.setReceipt(String.valueOf(to));
		message.addBody(body);
		// The client delivers to the receipt uid, so any pair of registered uids can be used;
		// settle lets the app's listeners update the screens.
		EMChatManager.getInstance().sendMessage(message, null);
		host.settle();
	}

	static void peerSends(AppHost host, int from, int to, String text) {
		peerSends(host, from, to, new TextMessageBody(text));
	}

	/** The push service's broadcast of a pushed message to the app's PushReceiver. */
	static void push(AppHost host, int type, String seekId, String title, String content, long time, int fromUid) {
		// Built by plain concatenation with no escaping, so title and content must not contain
		// quotes or backslashes. create_time and uid go in as strings, and the sender is always
		// nick 小丙 with sex "1".
		String payload = "{\"type\":" + type + ",\"data\":{\"title\":\"" + title + "\",\"content\":\"" + content
				+ "\",\"create_time\":\"" + time + "\",\"seek_id\":\"" + seekId + "\",\"seek_type\":0,"
				+ "\"user\":{\"nick\":\"小丙\",\"uid\":\"" + fromUid + "\",\"sex\":\"1\",\"avatar\":\"\"}}}";
		Intent intent = new Intent("com.igexin.sdk.action.hischool").setPackage(host.app().getPackageName());
		intent.putExtra("action", 10001);
		try {
			// The receiver gets the action code and the payload as UTF-8 bytes.
			intent.putExtra("payload", payload.getBytes("UTF-8"));
		} catch(java.io.UnsupportedEncodingException e) {
			// Every Java platform supports UTF-8, so this branch is not reached.
			throw new AssertionError(e);
		}
		host.app().sendBroadcast(intent);
		host.settle();
	}
}
