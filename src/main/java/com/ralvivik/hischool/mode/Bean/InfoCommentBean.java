/*
 * A read-only comment row. Its fields have getters only and no code here assigns them, so a field
 * that is never filled reads as null.
 */
package com.ralvivik.hischool.mode.Bean;

/**
 * One comment of activity/comment-list. create_time is unix seconds as text.
 */
public class InfoCommentBean extends BaseBean {

	private String uid;
	private String avatar;
	private String sex;
	private String content;
	private String create_time;

	public String getUid() { return uid; }

	public String getAvatar() { return avatar; }

	public String getSex() { return sex; }

	public String getContent() { return content; }

	public String getCreate_time() { return create_time; }
}
