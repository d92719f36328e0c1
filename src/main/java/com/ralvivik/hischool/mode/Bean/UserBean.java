/*
 * The user profile, with setters for most fields. uid, avatar, tel and email have getters only, so
 * those values stay as they were loaded. token has a setter, so it can be put on a profile that
 * already exists.
 */
package com.ralvivik.hischool.mode.Bean;

/**
 * The user profile. Field names are the server's JSON keys; toString() is the JSON that
 * AccountManager stores and reads back.
 */
public class UserBean extends BaseBean {

	/**
	 * uid is an int here, but text in the seek and status beans.
	 */
	private int uid;
	/**
	 * The token is an ordinary field of the profile, so it travels with every copy of the bean.
	 */
	private String token;
	private String nick;
	private String avatar;
	private String sex;
	private String introduction;
	private AcademicEntity academic;
	private String hometown;
	private String wechat;
	private String tel;
	private String grade;
	/**
	 * The show flags are ints here, but UserModifyBean sends them as strings.
	 */
	private int is_show_tel;
	private int is_show_wechat;
	private String birthday;
	private String email;

	public int getUid() { return uid; }

	public String getToken() { return token; }

	public void setToken(String token) { this.token = token; }

	public String getNick() { return nick; }

	public void setNick(String nick) { this.nick = nick; }

	/**
	 * Unlike UserModifyBean, this class has no avatar setter.
	 */
	public String getAvatar() { return avatar; }

	public String getSex() { return sex; }

	public void setSex(String sex) { this.sex = sex; }

	public String getIntroduction() { return introduction; }

	public void setIntroduction(String introduction) { this.introduction = introduction; }

	public AcademicEntity getAcademic() { return academic; }

	public void setAcademic(AcademicEntity academic) { this.academic = academic; }

	public String getHometown() { return hometown; }

	public void setHometown(String hometown) { this.hometown = hometown; }

	public String getWechat() { return wechat; }

	public void setWechat(String wechat) { this.wechat = wechat; }

	public String getTel() { return tel; }

	public String getGrade() { return grade; }

	public void setGrade(String grade) { this.grade = grade; }

	public int getIs_show_tel() { return is_show_tel; }

	public void setIs_show_tel(int is_show_tel) { this.is_show_tel = is_show_tel; }

	public int getIs_show_wechat() { return is_show_wechat; }

	public void setIs_show_wechat(int is_show_wechat) { this.is_show_wechat = is_show_wechat; }

	public String getBirthday() { return birthday; }

	public void setBirthday(String birthday) { this.birthday = birthday; }

	public String getEmail() { return email; }

	/**
	 * Holds both ids and names. UserModifyBean.setAcademic takes the two ids joined by a colon:
	 * school_id "12" and academic_id "3" give "12:3".
	 */
	public static class AcademicEntity {

		private String school_id;
		private String school_name;
		private String academic_id;
		private String academic_name;

		public String getSchool_id() { return school_id; }

		public void setSchool_id(String school_id) { this.school_id = school_id; }

		public String getSchool_name() { return school_name; }

		public void setSchool_name(String school_name) { this.school_name = school_name; }

		public String getAcademic_id() { return academic_id; }

		public void setAcademic_id(String academic_id) { this.academic_id = academic_id; }

		public String getAcademic_name() { return academic_name; }

		public void setAcademic_name(String academic_name) { this.academic_name = academic_name; }
	}
}
