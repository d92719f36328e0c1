/*
 * Sends the login and register requests. Neither sends a uid. The token field carries the
 * registrationId argument, while tel and code carry the phone number and code. Each method logs
 * its map with token and code masked and passes it to activity.request with LoginCallback or
 * RegisterCallback.
 */
package com.ralvivik.hischool.api;

import com.ralvivik.hischool.ApiUrls;
import com.ralvivik.hischool.activity.BaseActivity;
import com.ralvivik.hischool.util.LogUtil;

import java.util.HashMap;
import java.util.Map;

public class UserApi extends BaseRequest {
    public static void login(final BaseActivity activity, String registrationId, String phoneNum, String code, final LoginListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("token", registrationId);
        params.put("tel", phoneNum);
        params.put("code", code);
        LogUtil.logDebug(TAG, "----登陆请求参数:\n" + paramsForLog(params));
        activity.request(ApiUrls.loginUrl, params, new LoginCallback(listener, activity));
    }

    public static void register(final BaseActivity activity, String registrationId, String phoneNum, String code, String academic,
                                String nickName, String gender, final RegisterListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("token", registrationId);
        params.put("tel", phoneNum);
        params.put("code", code);
        params.put("academic", academic);
        // Form field names differ from the parameter names: nickName goes out as nick and gender
        // as sex, both unchanged.
        params.put("nick", nickName);
        params.put("sex", gender);
        LogUtil.logDebug(TAG, "----注册请求请求参数:\n" + paramsForLog(params));
        activity.request(ApiUrls.registUrl, params, new RegisterCallback(listener, activity));
    }

    // 日志中隐藏token和验证码
    private static String paramsForLog(Map<String, String> params) {
        Map<String, String> logParams = new HashMap<>(params);
        logParams.put("token", "***");
        // The copy leaves both real values in the map that activity.request receives.
        logParams.put("code", "***");
        return logParams.toString();
    }
}
