// Stand-in for the EaseMob IM SDK: the chat service as one in-memory store that every account in
// the process shares (account = user name). An account logs in and out; each account has one
// conversation per peer. sendMessage stores the message for its sender (the account logged in
// when it was created) and hands a copy to the peer: as EventNewMessage to the registered
// listeners while the peer is the logged-in account, otherwise as an offline message delivered
// (EventOfflineMessage, one per message) at its next login. Events reach the listeners on the
// main looper.
package com.easemob.chat;

import android.os.Handler;
import android.os.Looper;

import com.easemob.EMCallBack;
import com.easemob.EMConnectionListener;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EMChatManager {

	private static final EMChatManager instance = new EMChatManager();

	/** Conversations of each account, keyed by peer user name. */
	private final Map<String, Hashtable<String, EMConversation>> accounts = new HashMap<String, Hashtable<String, EMConversation>>();
	/** Received messages waiting for their account to log in. */
	private final Map<String, List<EMMessage>> offlineMessages = new HashMap<String, List<EMMessage>>();
	/** Listener to its event filter (null: every event). */
	private final Map<EMEventListener, List<EMNotifierEvent.Event>> listeners = new LinkedHashMap<EMEventListener, List<EMNotifierEvent.Event>>();
	private final List<EMConnectionListener> connectionListeners = new ArrayList<EMConnectionListener>();
	private String currentUser;
	private boolean conversationsLoaded;

	private EMChatManager() {
	}

	public static EMChatManager getInstance() {
		return instance;
	}

	/** Any password is accepted: the account is the user name. */
	public void login(String userName, String password, EMCallBack callback) {
		List<EMMessage> waiting;
		List<EMConnectionListener> connected;
		synchronized (this) {
			currentUser = userName;
			conversationsLoaded = false;
			for (EMConversation conversation : conversations(userName).values()) {
				conversation.reload();
			}
			waiting = offlineMessages.remove(userName);
			connected = new ArrayList<EMConnectionListener>(connectionListeners);
		}
		for (EMConnectionListener listener : connected) {
			listener.onConnected();
		}
		if (callback != null) {
			// The callback runs on the caller's thread before login returns, unlike EaseMob, where
			// login works asynchronously and calls back from its own thread.
			callback.onSuccess();
		}
		if (waiting != null) {
			for (EMMessage message : waiting) {
				post(EMNotifierEvent.Event.EventOfflineMessage, message);
			}
		}
	}

	synchronized String currentUser() {
		return currentUser;
	}

	public synchronized void logout() {
		currentUser = null;
		conversationsLoaded = false;
	}

	/** Told onConnected at every login (for ChatManager's ConnectionListener). */
	public synchronized void addConnectionListener(EMConnectionListener listener) {
		// Listeners are never told onDisconnected in this stub, unlike EaseMob, which reports a
		// lost connection with its error code.
		connectionListeners.add(listener);
	}

	public synchronized boolean areAllConversationsLoaded() {
		return conversationsLoaded;
	}

	public synchronized void loadAllConversations() {
		// Only the flag is set, since every conversation is already in memory here, unlike
		// EaseMob, which reads the conversations from its local database.
		conversationsLoaded = true;
	}

	/** The logged-in account's conversations that hold messages, keyed by peer user name. */
	public synchronized Hashtable<String, EMConversation> getAllConversations() {
		Hashtable<String, EMConversation> all = new Hashtable<String, EMConversation>();
		for (Map.Entry<String, EMConversation> entry : conversations(currentUser).entrySet()) {
			if (entry.getValue().getAllMsgCount() > 0) {
				all.put(entry.getKey(), entry.getValue());
			}
		}
		return all;
	}

	/** The logged-in account's conversation with peer, created empty when new. */
	public synchronized EMConversation getConversation(String peer) {
		return conversation(currentUser, peer);
	}

	public synchronized int getUnreadMsgsCount() {
		int count = 0;
		for (EMConversation conversation : conversations(currentUser).values()) {
			count += conversation.getUnreadMsgCount();
		}
		return count;
	}

	/**
	 * Sent by the message's sender (the account logged in when it was created) to its receipt:
	 * stored in the sender's conversation (unless already added there), status SUCCESS, then the
	 * copy goes to the peer.
	 */
	public void sendMessage(EMMessage message, EMCallBack callback) {
		EMMessage copy;
		boolean peerOnline;
		synchronized (this) {
			if (message.from == null) {
				message.from = currentUser;
			}
			EMConversation own = conversation(message.from, message.to);
			if (!own.contains(message)) {
				own.addMessage(message);
			}
			message.status = EMMessage.Status.SUCCESS;
			copy = message.receivedCopy();
			conversation(message.to, message.from).addMessage(copy);
			peerOnline = message.to.equals(currentUser);
			if (!peerOnline) {
				List<EMMessage> waiting = offlineMessages.get(message.to);
				if (waiting == null) {
					waiting = new ArrayList<EMMessage>();
					offlineMessages.put(message.to, waiting);
				}
				waiting.add(copy);
			}
		}
		if (callback != null) {
			// The message is already SUCCESS and the callback runs on the caller's thread, unlike
			// EaseMob, where sending works in the background and the status changes when the
			// server answers.
			callback.onSuccess();
		}
		if (peerOnline) {
			post(EMNotifierEvent.Event.EventNewMessage, copy);
		}
	}

	public synchronized void registerEventListener(EMEventListener listener) {
		listeners.put(listener, null);
	}

	/** The listener gets only these events. */
	public synchronized void registerEventListener(EMEventListener listener, EMNotifierEvent.Event[] events) {
		listeners.put(listener, Arrays.asList(events));
	}

	public synchronized void unregisterEventListener(EMEventListener listener) {
		listeners.remove(listener);
	}

	public void activityResumed() {
	}

	/** No message is silent here. */
	public boolean isSlientMessage(EMMessage message) {
		return false;
	}

	/** Marks the sender's copy of the message as acked. */
	public synchronized void ackMessageRead(String from, String msgId) {
		EMMessage original = conversation(from, currentUser).getMessage(msgId);
		if (original != null) {
			// The sender's stored object is changed directly here, unlike EaseMob, which sends the
			// read ack to the sender over the connection.
			original.isAcked = true;
		}
	}

	public void setMessageListened(EMMessage message) {
		message.listened = true;
	}

	/**
	 * The "download" of a file message: its local file is shared in the process, so the message
	 * succeeds when that file exists and fails otherwise; the body's download callback is told.
	 */
	public void asyncFetchMessage(EMMessage message) {
		EMCallBack callback = null;
		boolean found = true;
		if (message.body instanceof FileMessageBody) {
			FileMessageBody body = (FileMessageBody) message.body;
			callback = body.downloadCallback;
			found = new File(body.localUrl).isFile();
		}
		// The outcome is settled at once on the caller's thread and onProgress is never called,
		// unlike EaseMob, which downloads the file in the background and reports its progress.
		message.status = found ? EMMessage.Status.SUCCESS : EMMessage.Status.FAIL;
		if (callback != null) {
			if (found) {
				callback.onSuccess();
			} else {
				callback.onError(-1, "file not found");
			}
		}
	}

	private Hashtable<String, EMConversation> conversations(String account) {
		Hashtable<String, EMConversation> conversations = accounts.get(account);
		if (conversations == null) {
			conversations = new Hashtable<String, EMConversation>();
			accounts.put(account, conversations);
		}
		return conversations;
	}

	private EMConversation conversation(String account, String peer) {
		Hashtable<String, EMConversation> conversations = conversations(account);
		EMConversation conversation = conversations.get(peer);
		if (conversation == null) {
			conversation = new EMConversation();
			conversations.put(peer, conversation);
		}
		return conversation;
	}

	/** Delivers the event on the main looper to each listener registered for it at that time. */
	private void post(final EMNotifierEvent.Event event, final Object data) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override public void run() {
				List<EMEventListener> targets = new ArrayList<EMEventListener>();
				synchronized (EMChatManager.this) {
					for (Map.Entry<EMEventListener, List<EMNotifierEvent.Event>> entry : listeners.entrySet()) {
						if (entry.getValue() == null || entry.getValue().contains(event)) {
							targets.add(entry.getKey());
						}
					}
				}
				for (EMEventListener listener : targets) {
					listener.onEvent(new EMNotifierEvent(event, data));
				}
			}
		});
	}
}
