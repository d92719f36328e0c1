/*
 * A list row whose like count and is_like flag have setters, so a like toggle can update the row
 * in place; every other field is read-only.
 */
package com.ralvivik.hischool.mode.Bean;

/**
 * One row of activity/list and activity/list-by-type. Field names are the server's JSON keys;
 * times are unix seconds.
 */
public class InfoListBean extends BaseBean {

	private String aid;
	private String title;
	private String picture;
	/**
	 * Times are in seconds, so multiply by 1000 before passing them to Date or Calendar.
	 */
	private long start_time;
	private long end_time;
	/**
	 * address is a nested object, and one that is never filled reads as null.
	 */
	private AddressEntity address;
	private int like;
	private int status;
	private int is_like;

	public String getAid() { return aid; }

	public String getTitle() { return title; }

	public String getPicture() { return picture; }

	public long getStart_time() { return start_time; }

	public long getEnd_time() { return end_time; }

	public AddressEntity getAddress() { return address; }

	public int getLike() { return like; }

	public void setLike(int like) { this.like = like; }

	public int getStatus() { return status; }

	public int getIs_like() { return is_like; }

	public void setIs_like(int is_like) { this.is_like = is_like; }

	public static class AddressEntity {

		private String name;

		public String getName() { return name; }
	}
}
