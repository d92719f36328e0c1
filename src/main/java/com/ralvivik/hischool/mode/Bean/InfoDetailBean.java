/*
 * The read-only detail of an activity, with nested lists of pictures and likers. Only like has a
 * setter, so the count can change locally while is_like stays as it was loaded.
 */
package com.ralvivik.hischool.mode.Bean;

import java.util.List;

/**
 * The data of activity/detail. detail is the URL of the page shown in the WebView; a liker's
 * avatar comes under the key url.
 */
public class InfoDetailBean extends BaseBean {

	private String aid;
	private String title;
	private String describe;
	private String detail;
	private int like;
	private int is_like;
	private List<PicturesEntity> pictures;
	/**
	 * No default list is given here, so a list that is never filled reads as null rather than
	 * empty.
	 */
	private List<LikersEntity> likers;

	public String getAid() { return aid; }

	public String getTitle() { return title; }

	public String getDescribe() { return describe; }

	public String getDetail() { return detail; }

	public int getLike() { return like; }

	public void setLike(int like) { this.like = like; }

	public int getIs_like() { return is_like; }

	public List<PicturesEntity> getPictures() { return pictures; }

	public List<LikersEntity> getLikers() { return likers; }

	public static class PicturesEntity {

		private String url;

		public String getUrl() { return url; }
	}

	public static class LikersEntity {

		/**
		 * A liker's uid is an int here, while the comment and list beans carry uid as text.
		 */
		private int uid;
		private String url;
		private String sex;

		public int getUid() { return uid; }

		public String getUrl() { return url; }

		public String getSex() { return sex; }
	}
}
