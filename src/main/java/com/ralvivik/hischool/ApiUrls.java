package com.ralvivik.hischool;

import com.qiniu.android.common.ServiceAddress;
import com.qiniu.android.common.Zone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

public class ApiUrls {

	/**
	 * Chosen once at class initialization. The trailing slash is required because the endpoint
	 * paths below have no leading slash.
	 * With the system property "hischool.server" set (a local stand-in server, for example
	 * "http://127.0.0.1:8080/"), it is that address + "v1/" instead of the configured hosts.
	 */
	public static final String baseUrl = System.getProperty("hischool.server") != null ? System.getProperty("hischool.server") + "v1/" : AppConfig.debug
			? "https://api.campus.example/v1/"
			: "https://api-pro.campus.example/v1/";
	/**
	 * Each endpoint is baseUrl plus a path. For example, loginUrl is baseUrl + "user/login", which
	 * ends in ".../v1/user/login".
	 */
	public static final String wantYouUrl = baseUrl + "user/want-you";
	public static final String modifyUrl = baseUrl + "user/modify";
	public static final String loveYouUrl = baseUrl + "user/love-you";
	public static final String activityListUrl = baseUrl + "activity/list";
	public static final String activityListByTypeUrl = baseUrl + "activity/list-by-type";
	public static final String activityLikeUrl = baseUrl + "activity/like";
	public static final String activityDetailUrl = baseUrl + "activity/detail";
	public static final String activityCommentListUrl = baseUrl + "activity/comment-list";
	public static final String activityCommentUrl = baseUrl + "activity/comment";
	public static final String registUrl = baseUrl + "user/regist";
	public static final String loginUrl = baseUrl + "user/login";
	public static final String thirdUrl = baseUrl + "user/third";
	public static final String thirdCodeUrl = baseUrl + "user/third-code";
	public static final String areaByTypeUrl = baseUrl + "system/area-by-type";
	public static final String schoolListUrl = baseUrl + "system/school-list";
	public static final String academicListUrl = baseUrl + "system/academic-list";
	public static final String avatarTokenUrl = baseUrl + "qiniu/avatar-token";
	public static final String addUserToGetuiUrl = baseUrl + "system/add-user-to-getui-reflect";
	public static final String seekStartUrl = baseUrl + "seek/start";
	public static final String seekDetailUrl = baseUrl + "seek/detail";
	public static final String seekListUrl = baseUrl + "seek/list";
	public static final String seekListByTypeUrl = baseUrl + "seek/list-by-type";
	public static final String seekLikeUrl = baseUrl + "seek/like";
	public static final String seekCommentUrl = baseUrl + "seek/comment";
	public static final String seekCommentListUrl = baseUrl + "seek/comment-list";

	/**
	 * The Qiniu avatar uploader. With "hischool.server" set it posts to that server's "up" path
	 * instead of the SDK's built-in Qiniu upload hosts.
	 */
	public static UploadManager uploadManager() {
		String server = System.getProperty("hischool.server");
		if (server == null) return new UploadManager();
		ServiceAddress up = new ServiceAddress(server + "up");
		return new UploadManager(new Configuration.Builder().zone(new Zone(up, up)).build());
	}
}
