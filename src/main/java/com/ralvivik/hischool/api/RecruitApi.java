/*
 * Sends the recruit requests. Each method fills a form map, logs it with the token masked and
 * passes URL, map and a callback to activity.request; the callback turns the JSON reply into calls
 * on the caller's listener. Most methods send uid and token, but getRecruitComments sends the
 * token without a uid. type goes out as a decimal string, except in likeRecruit and
 * getRecruitDetail, which take it as a String and pass it through.
 */
package com.ralvivik.hischool.api;

import com.ralvivik.hischool.ApiUrls;
import com.ralvivik.hischool.activity.BaseActivity;
import com.ralvivik.hischool.mode.Bean.BaseBean;
import com.ralvivik.hischool.mode.Bean.UserBean;
import com.ralvivik.hischool.util.LogUtil;

import java.util.HashMap;
import java.util.Map;

public class RecruitApi extends BaseRequest {
    /**
     * The reply comes back through LoadListener: onDataLoaded with the list, data.start and
     * isFirstPage, or onRefreshDone on any failure.
     */
    public static void getRecruitList(final BaseActivity activity, UserBean user, final int type, final int start, final LoadListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", Integer.toString(user.getUid()));
        params.put("token", user.getToken());
        params.put("type", Integer.toString(type));
        params.put("start", Integer.toString(start));

        // start 0 marks the first page; start 15, for example, gives false. The flag is fixed now
        // rather than read from the reply.
        final boolean isFirstPage = start == 0;
        LogUtil.logDebug(TAG, "----获取征列表接口请求参数:\n" + paramsForLog(params));
        activity.request(ApiUrls.seekListUrl, params, new RecruitListCallback(listener, isFirstPage, activity));
    }

    /**
     * Sends the same fields as getRecruitList, but to the by-type URL; RecruitCategoryCallback
     * answers with onMoreLoaded or onLoadDone.
     */
    public static void getRecruitCategories(final BaseActivity activity, UserBean user, int type, final int start, final MoreListCallback listener) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", Integer.toString(user.getUid()));
        params.put("token", user.getToken());
        params.put("type", Integer.toString(type));
        params.put("start", Integer.toString(start));

        final boolean isFirstPage = start == 0;
        LogUtil.logDebug(TAG, "----获取征分类列表接口请求参数:\n" + paramsForLog(params));
        activity.request(ApiUrls.seekListByTypeUrl, params, new RecruitCategoryCallback(listener, isFirstPage, activity));
    }

    public static void publishRecruit(final BaseActivity activity, UserBean user, int type, BaseBean mBean, final ProgressCallback listener) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", Integer.toString(user.getUid()));
        params.put("token", user.getToken());
        params.put("type", Integer.toString(type));
        // The whole bean is sent as the text its toString returns, so the server gets whatever
        // format mBean's toString produces.
        params.put("seek_info", mBean.toString());

        LogUtil.logDebug(TAG, "----发布征接口请求参数:\n" + paramsForLog(params));
        activity.request(ApiUrls.seekStartUrl, params, new PublishRecruitCallback(listener, activity));
    }

    /**
     * start is sent, but no isFirstPage is derived here, unlike the two list calls, and no uid
     * goes into the map.
     */
    public static void getRecruitComments(final BaseActivity activity, UserBean user, String sid, int type, final int start, final PageLoadListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("token", user.getToken());
        params.put("sid", sid);
        params.put("type", Integer.toString(type));
        params.put("start", Integer.toString(start));

        LogUtil.logDebug(TAG, "----征-获取评论接口请求参数:\n" + paramsForLog(params));
        activity.request(ApiUrls.seekCommentListUrl, params, new StatusPageCallback(listener, activity));
    }

    /**
     * position is kept by RecruitLikeCallback and handed back to onIntPair with the server's
     * is_like; it is not sent.
     */
    public static void likeRecruit(final BaseActivity activity, UserBean user, final String sid, String type,
                                 int isLike, final int position, final IntPairListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", Integer.toString(user.getUid()));
        params.put("token", user.getToken());
        params.put("sid", sid);
        params.put("type", type);
        params.put("is_like", Integer.toString(isLike));

        LogUtil.logDebug(TAG, "----征-点赞接口请求参数:\n" + paramsForLog(params));
        activity.request(ApiUrls.seekLikeUrl, params, new RecruitLikeCallback(listener, position, activity));
    }

    /**
     * scid and type go out as decimal strings and content as given; sid and rid are passed
     * unchanged.
     */
    public static void postRecruitComment(final BaseActivity activity, UserBean user, String sid, String rid, final int type, String content,
                                          int scid, final SimpleCallback listener) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", Integer.toString(user.getUid()));
        params.put("token", user.getToken());
        params.put("sid", sid);
        params.put("rid", rid);
        params.put("scid", Integer.toString(scid));
        params.put("type", Integer.toString(type));
        params.put("content", content);

        LogUtil.logDebug(TAG, "----征-发布评论接口请求参数:\n" + paramsForLog(params));
        activity.request(ApiUrls.seekCommentUrl, params, new CommentPostCallback(listener, activity));
    }

    /**
     * RecruitDetailCallback calls onResult only for rc 1 and has no failure path to this listener.
     */
    public static void getRecruitDetail(final BaseActivity activity, UserBean user, String sid, String type, final JsonObjectCallback listener) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", Integer.toString(user.getUid()));
        params.put("token", user.getToken());
        params.put("type", type);
        params.put("sid", sid);

        LogUtil.logDebug(TAG, "----获取征详情接口请求参数:\n" + paramsForLog(params));
        activity.request(ApiUrls.seekDetailUrl, params, new RecruitDetailCallback(listener, activity));
    }

    // 日志中隐藏token
    private static String paramsForLog(Map<String, String> params) {
        // Working on a copy leaves the real token in the map passed to activity.request. The
        // masked entry is added even if a map had no token.
        Map<String, String> logParams = new HashMap<>(params);
        logParams.put("token", "***");
        return logParams.toString();
    }
}
