// Stand-in for the EaseMob IM SDK: the messages of one account with one peer, oldest first. All of
// them are stored (the "DB"); the newest ones are loaded in memory, and loadMoreMsgFromDB pages
// older ones in.
package com.easemob.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {

	/** How many of the newest messages are in memory after a login. */
	private static final int LOADED_AT_LOGIN = 20;

	private final List<EMMessage> stored = new ArrayList<EMMessage>();
	/** Index in stored of the oldest message in memory. */
	private int firstLoaded;

	EMConversation() {
	}

	synchronized void reload() {
		firstLoaded = Math.max(0, stored.size() - LOADED_AT_LOGIN);
	}

	synchronized boolean contains(EMMessage message) {
		return stored.contains(message);
	}

	public synchronized void addMessage(EMMessage message) {
		stored.add(message);
	}

	public synchronized EMMessage getLastMessage() {
		return stored.isEmpty() ? null : stored.get(stored.size() - 1);
	}

	public synchronized int getUnreadMsgCount() {
		int count = 0;
		for (EMMessage message : stored) {
			if (message.unread) {
				count++;
			}
		}
		return count;
	}

	public synchronized void markAllMessagesAsRead() {
		for (EMMessage message : stored) {
			message.unread = false;
		}
	}

	/** The messages in memory, oldest first. */
	public synchronized List<EMMessage> getAllMessages() {
		return new ArrayList<EMMessage>(stored.subList(firstLoaded, stored.size()));
	}

	public EMMessage getMessage(int position) {
		return getMessage(position, true);
	}

	/** The message at position among those in memory. */
	public synchronized EMMessage getMessage(int position, boolean markAsRead) {
		EMMessage message = stored.get(firstLoaded + position);
		if (markAsRead) {
			message.unread = false;
		}
		return message;
	}

	/** The message with this id, marked read; null when there is none. */
	public synchronized EMMessage getMessage(String msgId) {
		for (int i = stored.size() - 1; i >= 0; i--) {
			EMMessage message = stored.get(i);
			if (message.msgId.equals(msgId)) {
				message.unread = false;
				return message;
			}
		}
		return null;
	}

	/** Messages in memory. */
	public synchronized int getMsgCount() {
		return stored.size() - firstLoaded;
	}

	/** Messages stored. */
	public synchronized int getAllMsgCount() {
		return stored.size();
	}

	/** Loads and returns up to pageSize messages before startMsgId, oldest first. */
	public synchronized List<EMMessage> loadMoreMsgFromDB(String startMsgId, int pageSize) {
		int end = -1;
		for (int i = 0; i < stored.size(); i++) {
			if (stored.get(i).msgId.equals(startMsgId)) {
				end = i;
				break;
			}
		}
		if (end < 0) {
			return new ArrayList<EMMessage>();
		}
		int start = Math.max(0, end - pageSize);
		ArrayList<EMMessage> page = new ArrayList<EMMessage>(stored.subList(start, end));
		firstLoaded = Math.min(firstLoaded, start);
		return page;
	}
}
