/*
 * Static helpers that start lookup requests. Each one builds a string map of arguments and logs it
 * at debug level under TAG. It then passes the URL, the map and a matching callback to
 * BaseActivity.request. That callback later parses the reply and reaches the given listener.
 */
package com.ralvivik.hischool.api;

import com.ralvivik.hischool.ApiUrls;
import com.ralvivik.hischool.activity.BaseActivity;
import com.ralvivik.hischool.mode.Bean.UserBean;
import com.ralvivik.hischool.util.LogUtil;

import java.util.HashMap;
import java.util.Map;

public class CommonRequest extends BaseRequest {

    public static void fetchUploadToken(BaseActivity activity, UserBean me, TokenListener listener) {
        Map<String, String> args = new HashMap<>();
        // Both token and uid come from the signed-in user, so me must be non-null.
        args.put("token", me.getToken());
        args.put("uid", Integer.toString(me.getUid()));
        LogUtil.logDebug(TAG, "----获取七牛token 请求参数:\n" + args.toString());
        activity.request(ApiUrls.avatarTokenUrl, args, new UserTokenCallback(listener, activity));
    }

    public static void fetchAcademies(BaseActivity activity, String schoolId, AcademyListener listener) {
        Map<String, String> args = new HashMap<>();
        args.put("school_id", schoolId);
        LogUtil.logDebug(TAG, "----获取学院列表请求参数:\n" + args.toString());
        activity.request(ApiUrls.academicListUrl, args, new AcademyCallback(listener, activity));
    }

    public static void fetchCities(BaseActivity activity, String provinceId, CityListener listener) {
        Map<String, String> args = new HashMap<>();
        args.put("parent", provinceId);
        // A fixed type value is sent along with the parent id, and CityCallback parses the reply.
        args.put("type", "2");
        LogUtil.logDebug(TAG, "----获取省市列表请求参数:\n" + args.toString());
        activity.request(ApiUrls.areaByTypeUrl, args, new CityCallback(listener, activity));
    }

    public static void fetchSchools(BaseActivity activity, String provinceId, SchoolListener listener) {
        Map<String, String> args = new HashMap<>();
        // Schools are listed by province, not by city.
        args.put("province_id", provinceId);
        LogUtil.logDebug(TAG, "----获取学校列表请求参数:\n" + args.toString());
        activity.request(ApiUrls.schoolListUrl, args, new SchoolCallback(listener, activity));
    }
}
