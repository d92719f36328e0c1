/*
 * Has the same author and text fields as SeekDetailBean, but a source, a destination and a traffic
 * code take the place of the address. Its nested types are separate classes from SeekDetailBean's,
 * so an author or academic object from one bean cannot be passed where the other bean's type is
 * expected.
 */
package com.ralvivik.hischool.mode.Bean;

/**
 * data.seek of seek/detail for type 4 (car-pool): a route and a transport instead of one address.
 * The author sits under the JSON key author_id; traffic is "0", "1" or "2".
 */
public class SeekDetailCarBean extends BaseBean {

	private String title;
	private String start_time;
	private String describe;
	private AuthorIdEntity author_id;
	/**
	 * The start and the end share one PlaceEntity type that holds only a name, so no coordinates
	 * are kept.
	 */
	private PlaceEntity source;
	private PlaceEntity destination;
	/**
	 * Stored as text, not as an int, so compare it with the string values.
	 */
	private String traffic;

	public String getTitle() { return title; }

	public String getStart_time() { return start_time; }

	public String getDescribe() { return describe; }

	public AuthorIdEntity getAuthor_id() { return author_id; }

	public PlaceEntity getSource() { return source; }

	public PlaceEntity getDestination() { return destination; }

	public String getTraffic() { return traffic; }

	public static class AuthorIdEntity {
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
		private String school_name;
		private String academic_name;

		public String getSchool_name() { return school_name; }

		public String getAcademic_name() { return academic_name; }
	}

	public static class PlaceEntity {
		private String name;

		public String getName() { return name; }
	}
}
