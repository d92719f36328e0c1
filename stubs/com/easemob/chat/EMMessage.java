// Stand-in for the EaseMob IM SDK: one chat message. A message created to send is from the account
// logged in at that time; its peer receives a copy of it.
package com.easemob.chat;

import java.util.concurrent.atomic.AtomicLong;

public class EMMessage {

	/**
	 * Only three message types; EaseMob's EMMessage.Type also has VIDEO, LOCATION, FILE and CMD.
	 */
	public enum Type {
		TXT, IMAGE, VOICE
	}

	public enum Direct {
		SEND, RECEIVE
	}

	public enum Status {
		SUCCESS, FAIL, INPROGRESS
	}

	public enum ChatType {
		Chat, GroupChat, ChatRoom
	}

	private static final AtomicLong sequence = new AtomicLong();

	public Direct direct;
	/** INPROGRESS until sent. */
	public Status status = Status.INPROGRESS;
	public boolean isAcked;

	final Type type;
	final String msgId;
	final long msgTime;
	/**
	 * Always Chat in this stub, because there is no setter; EaseMob's message has setChatType for
	 * group and chat-room messages.
	 */
	final ChatType chatType = ChatType.Chat;
	MessageBody body;
	String from;
	String to;
	boolean unread;
	boolean listened;

	private EMMessage(Type type, String msgId, long msgTime) {
		this.type = type;
		this.msgId = msgId;
		this.msgTime = msgTime;
	}

	public static EMMessage createSendMessage(Type type) {
		EMMessage message = new EMMessage(type, System.currentTimeMillis() + "-" + sequence.incrementAndGet(),
				System.currentTimeMillis());
		message.direct = Direct.SEND;
		message.from = EMChatManager.getInstance().currentUser();
		return message;
	}

	/** The copy the peer receives: same id, time and body, direction RECEIVE, unread. */
	EMMessage receivedCopy() {
		EMMessage copy = new EMMessage(type, msgId, msgTime);
		copy.direct = Direct.RECEIVE;
		copy.status = Status.SUCCESS;
		copy.body = body;
		copy.from = from;
		copy.to = to;
		copy.unread = true;
		return copy;
	}

	/** The receiving user name. */
	public void setReceipt(String to) {
		this.to = to;
	}

	public void addBody(MessageBody body) {
		this.body = body;
	}

	public MessageBody getBody() {
		return body;
	}

	public Type getType() {
		return type;
	}

	public ChatType getChatType() {
		return chatType;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public String getFrom() {
		return from;
	}

	/** The peer of the conversation: the sender of a received message, the receiver of a sent one. */
	public String getUserName() {
		return direct == Direct.RECEIVE ? from : to;
	}

	public String getMsgId() {
		return msgId;
	}

	/** Milliseconds since the epoch. */
	public long getMsgTime() {
		return msgTime;
	}

	public boolean isListened() {
		return listened;
	}
}
