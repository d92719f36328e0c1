/*
 * A status built in code through constructors, with no setters, so it cannot change after
 * construction; the nested UserEntity is built the same way and passed in.
 */
package com.ralvivik.hischool.mode.Bean;

/**
 * A pushed status (comment, reply or like on a seek). create_time is unix seconds as text.
 */
public class StatusBean extends BaseBean {

	private String title;
	private int type;
	private String create_time;
	private String content;
	private String seek_id;
	private int seek_type;
	private UserEntity user;

	/**
	 * Arguments follow the field order. The adjacent String parameters create_time, content and
	 * seek_id would be silently accepted in the wrong order.
	 */
	public StatusBean(String title, int type, String create_time, String content, String seek_id, int seek_type, UserEntity user) {
		this.title = title;
		this.type = type;
		this.create_time = create_time;
		this.content = content;
		this.seek_id = seek_id;
		this.seek_type = seek_type;
		this.user = user;
	}

	public String getTitle() { return title; }

	public int getType() { return type; }

	public String getCreate_time() { return create_time; }

	public String getContent() { return content; }

	public String getSeek_id() { return seek_id; }

	public int getSeek_type() { return seek_type; }

	public UserEntity getUser() { return user; }

	public static class UserEntity {

		private String nick;
		private String uid;
		private String sex;
		private String avatar;

		/**
		 * The order is nick, uid, sex, avatar, which differs from the field order in the other
		 * beans' user types.
		 */
		public UserEntity(String nick, String uid, String sex, String avatar) {
			this.nick = nick;
			this.uid = uid;
			this.sex = sex;
			this.avatar = avatar;
		}

		public String getNick() { return nick; }

		public String getUid() { return uid; }

		public String getSex() { return sex; }

		public String getAvatar() { return avatar; }
	}
}
