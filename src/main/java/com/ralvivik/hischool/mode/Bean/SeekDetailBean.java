/*
 * The read-only detail of a seek other than car-pool: the author with school and academic names, a
 * single address name, and the text fields. The nested types mirror the JSON objects.
 */
package com.ralvivik.hischool.mode.Bean;

/**
 * data.seek of seek/detail for every type but 4. The author sits under the JSON key author_id.
 */
public class SeekDetailBean extends BaseBean {

	private String title;
	/**
	 * start_time is kept as text, while SeekCommentBean stores its time as a long.
	 */
	private String start_time;
	private String describe;
	/**
	 * Named after its JSON key, but the value is the author's profile object, not an id.
	 */
	private AuthorIdEntity author_id;
	private AddressEntity address;

	public String getTitle() { return title; }

	public String getStart_time() { return start_time; }

	public String getDescribe() { return describe; }

	public AuthorIdEntity getAuthor_id() { return author_id; }

	public AddressEntity getAddress() { return address; }

	public static class AuthorIdEntity {
		private String uid;
		private String nick;
		private String avatar;
		private String sex;
		/**
		 * An academic object that is never filled reads as null, so check it before reading the
		 * names.
		 */
		private AcademicEntity academic;

		public String getUid() { return uid; }

		public String getNick() { return nick; }

		public String getAvatar() { return avatar; }

		public String getSex() { return sex; }

		public AcademicEntity getAcademic() { return academic; }
	}

	public static class AcademicEntity {
		private String school_name;
		private String academic_name;

		public String getSchool_name() { return school_name; }

		public String getAcademic_name() { return academic_name; }
	}

	public static class AddressEntity {
		private String name;

		public String getName() { return name; }
	}
}
