/*
 * A change set with setters only: every field is a string that stays null unless set, and none can
 * be read back through this class.
 */
package com.ralvivik.hischool.mode.Bean;

/**
 * The changes sent to user/modify; toString() is the "user_info" JSON, and a null field is left out
 * (the server keeps that value).
 */
public class UserModifyBean extends BaseBean {

	private String avatar;
	private String birthday;
	private String hometown;
	private String sex;
	private String wechat;
	/**
	 * The int flags from UserBean go in as text, for example String.valueOf(1).
	 */
	private String is_show_tel;
	private String is_show_wechat;
	private String nick;
	private String email;
	private String grade;
	private String introduction;
	/**
	 * A single string that pairs two ids, unlike the nested academic object in UserBean.
	 */
	private String academic;

	public void setAvatar(String avatar) { this.avatar = avatar; }

	public void setBirthday(String birthday) { this.birthday = birthday; }

	public void setHometown(String hometown) { this.hometown = hometown; }

	public void setSex(String sex) { this.sex = sex; }

	public void setWechat(String wechat) { this.wechat = wechat; }

	public void setIs_show_tel(String is_show_tel) { this.is_show_tel = is_show_tel; }

	public void setIs_show_wechat(String is_show_wechat) { this.is_show_wechat = is_show_wechat; }

	public void setNick(String nick) { this.nick = nick; }

	public void setEmail(String email) { this.email = email; }

	public void setGrade(String grade) { this.grade = grade; }

	public void setIntroduction(String introduction) { this.introduction = introduction; }

	/**
	 * "schoolId:academicId", for example "12:3".
	 */
	public void setAcademic(String academic) { this.academic = academic; }
}
