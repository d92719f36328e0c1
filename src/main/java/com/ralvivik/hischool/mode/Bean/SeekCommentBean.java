/*
 * A read-only seek comment holding its author and, for a reply, only the nick of the user replied
 * to.
 */
package com.ralvivik.hischool.mode.Bean;

/**
 * One comment of a seek. id is the comment id sent back as scid when replying; ruser is null
 * unless the comment replies to someone.
 */
public class SeekCommentBean extends BaseBean {

	private int id;
	private String content;
	/**
	 * A long here, whereas InfoCommentBean keeps its time as text.
	 */
	private long create_time;
	private UserEntity user;
	private RuserEntity ruser;

	public int getId() { return id; }

	public String getContent() { return content; }

	public long getCreate_time() { return create_time; }

	public UserEntity getUser() { return user; }

	public RuserEntity getRuser() { return ruser; }

	public static class UserEntity {
		private String uid;
		private String nick;
		private String avatar;
		private String sex;

		public String getUid() { return uid; }

		public String getNick() { return nick; }

		public String getAvatar() { return avatar; }

		public String getSex() { return sex; }
	}

	/**
	 * Only the nick of the replied-to user is kept, which is enough to show whom a reply
	 * addresses.
	 */
	public static class RuserEntity {
		private String nick;

		public String getNick() { return nick; }
	}
}
