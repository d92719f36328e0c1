/*
 * A seek list row with the seek's address (a name plus coordinates), the poster with an academic
 * name, and counts. Only like_num and is_like have setters, so a like tap can rewrite them in
 * place; both are strings, so the caller converts the text, adds, and writes the text back.
 */
package com.ralvivik.hischool.mode.Bean;

/**
 * One row of seek/list and seek/list-by-type. Field names are the server's JSON keys; the counts
 * and is_like arrive as numeric strings.
 */
public class SeekListBean extends BaseBean {

	private String sid;
	/**
	 * type is text, and the detail beans split on type 4, so compare it as a string or parse it
	 * first.
	 */
	private String type;
	private String title;
	private String start_time;
	private AddressEntity address;
	private UserEntity user;
	/**
	 * Numeric text must be parsed before it changes: for example "3" becomes 4 and is stored back
	 * as "4".
	 */
	private String like_num;
	private String comment_num;
	private String is_like;

	public String getSid() { return sid; }

	public String getType() { return type; }

	public String getTitle() { return title; }

	public String getStart_time() { return start_time; }

	public AddressEntity getAddress() { return address; }

	public UserEntity getUser() { return user; }

	public String getLike_num() { return like_num; }

	public void setLike_num(String like_num) { this.like_num = like_num; }

	public String getComment_num() { return comment_num; }

	public String getIs_like() { return is_like; }

	public void setIs_like(String is_like) { this.is_like = is_like; }

	public static class AddressEntity {
		private String name;
		/**
		 * The coordinates stay as text here as well.
		 */
		private String latitude;
		private String longitude;

		public String getName() { return name; }

		public String getLatitude() { return latitude; }

		public String getLongitude() { return longitude; }
	}

	public static class UserEntity {
		private String uid;
		private String nick;
		private String avatar;
		private String sex;
		private AcademicEntity academic;

		public String getUid() { return uid; }

		public String getNick() { return nick; }

		public String getAvatar() { return avatar; }

		public String getSex() { return sex; }

		public AcademicEntity getAcademic() { return academic; }
	}

	public static class AcademicEntity {
		private String academic_name;

		public String getAcademic_name() { return academic_name; }
	}
}
