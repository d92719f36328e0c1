/*
 * Sends the activity requests. Each method fills a form map with the user's uid and token plus its
 * own values, logs the map with the token masked, and hands URL, map and a matching callback to
 * activity.request. The callback reads the JSON reply and calls the caller's listener, so these
 * methods return nothing and report nothing themselves. The three paged calls work out isFirstPage
 * from start before sending and store it in their callback, which hands it back next to the loaded
 * list.
 */
package com.ralvivik.hischool.api;

import com.ralvivik.hischool.ApiUrls;
import com.ralvivik.hischool.activity.BaseActivity;
import com.ralvivik.hischool.mode.Bean.UserBean;
import com.ralvivik.hischool.util.LogUtil;

import java.util.HashMap;
import java.util.Map;

public class ActivityApi extends BaseRequest {
    /**
     * type and start are sent as decimal strings. The reply comes back through onListLoaded2 with
     * the list and the server's data.start, or through onError3.
     */
    public static void getActivityList(final BaseActivity activity, int type, int start, UserBean user, final ActivityListListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", Integer.toString(user.getUid()));
        params.put("token", user.getToken());
        params.put("start", Integer.toString(start));
        params.put("type", Integer.toString(type));

        // Only start 0 makes a first page; start 20, for example, gives false. The flag is fixed
        // here when the request is made and is not read from the reply.
        final boolean isFirstPage = start == 0;
        LogUtil.logDebug(TAG, "----获取活动列表请求参数:\n" + paramsForLog(params));
        activity.request(ApiUrls.activityListUrl, params, new ActivityListCallback(listener, isFirstPage, activity));
    }

    /**
     * Sends the same fields as getActivityList, but to the by-type URL, and is answered through
     * CategoryListListener's onListLoaded or onError.
     */
    public static void getCategoryList(final BaseActivity activity, int type, final int start, UserBean user, final CategoryListListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", Integer.toString(user.getUid()));
        params.put("token", user.getToken());
        params.put("start", Integer.toString(start));
        params.put("type", Integer.toString(type));

        final boolean isFirstPage = start == 0;
        LogUtil.logDebug(TAG, "----获取活动分类列表请求参数:\n" + paramsForLog(params));
        activity.request(ApiUrls.activityListByTypeUrl, params, new CategoryListCallback(listener, isFirstPage, activity));
    }

    /**
     * position is never sent. LikeCallback keeps it and returns it to onLikeChanged beside the
     * is_like value read from the reply.
     */
    public static void likeActivity(final BaseActivity activity, UserBean user, final String aid,
                                     int isLike, final int position, final LikeListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", Integer.toString(user.getUid()));
        params.put("token", user.getToken());
        params.put("aid", aid);
        params.put("is_like", Integer.toString(isLike));

        LogUtil.logDebug(TAG, "----点赞接口请求参数:\n" + paramsForLog(params));
        activity.request(ApiUrls.activityLikeUrl, params, new LikeCallback(listener, position, activity));
    }

    public static void getActivityComments(final BaseActivity activity, UserBean user, String aid, int start, final CommentListListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", Integer.toString(user.getUid()));
        params.put("token", user.getToken());
        params.put("start", Integer.toString(start));
        params.put("aid", aid);

        final boolean isFirstPage = start == 0;
        LogUtil.logDebug(TAG, "----获取活动评论列表接口请求参数:\n" + paramsForLog(params));
        activity.request(ApiUrls.activityCommentListUrl, params, new CommentListCallback(listener, isFirstPage, activity));
    }

    public static void getActivityDetail(final BaseActivity activity, UserBean user, final String aid, final ActivityDetailListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", Integer.toString(user.getUid()));
        params.put("token", user.getToken());
        params.put("aid", aid);

        LogUtil.logDebug(TAG, "----获取活动详情接口请求参数:\n" + paramsForLog(params));
        activity.request(ApiUrls.activityDetailUrl, params, new ActivityDetailCallback(listener, activity));
    }

    /**
     * content goes out as given. The reply is only checked for rc, so the listener learns of
     * success or failure but gets no comment data.
     */
    public static void postActivityComment(final BaseActivity activity, UserBean user, String aid, String content,
                                           final PostCommentListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", Integer.toString(user.getUid()));
        params.put("token", user.getToken());
        params.put("aid", aid);
        params.put("content", content);

        LogUtil.logDebug(TAG, "----评论活动接口请求参数:\n" + paramsForLog(params));
        activity.request(ApiUrls.activityCommentUrl, params, new PostCommentCallback(listener, activity));
    }

    // 日志中隐藏token
    private static String paramsForLog(Map<String, String> params) {
        // Masking a copy keeps the real token in the map that activity.request receives next. put
        // also adds a token entry when none was there.
        Map<String, String> logParams = new HashMap<>(params);
        logParams.put("token", "***");
        return logParams.toString();
    }
}
