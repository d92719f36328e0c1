/*
 * Static helpers for the signed-in user's profile. updateUserInfo copies editable fields from a
 * UserBean into a UserModifyBean and sends it as "user_info", and UpdateCallback reports the
 * outcome. fetchUserInfo sends the uid and token, and UserInfoCallback parses the reply.
 */
package com.ralvivik.hischool.api;

import com.ralvivik.hischool.ApiUrls;
import com.ralvivik.hischool.activity.BaseActivity;
import com.ralvivik.hischool.mode.Bean.UserBean;
import com.ralvivik.hischool.mode.Bean.UserModifyBean;
import com.ralvivik.hischool.util.LogUtil;

import java.util.HashMap;
import java.util.Map;

public class UserRequest extends BaseRequest {

    /**
     * 更新用户信息
     */
    public static void updateUserInfo(BaseActivity activity, UserBean me, UserBean user, UpdateListener listener) {
        // me supplies the credentials and user supplies the new values; they may be different
        // objects.
        UserModifyBean modify = new UserModifyBean();
        modify.setAvatar(user.getAvatar());
        modify.setBirthday(user.getBirthday());
        modify.setHometown(user.getHometown());
        modify.setSex(user.getSex());
        modify.setWechat(user.getWechat());
        // The visibility flags are sent as their String.valueOf text.
        modify.setIs_show_tel(String.valueOf(user.getIs_show_tel()));
        modify.setIs_show_wechat(String.valueOf(user.getIs_show_wechat()));
        modify.setNick(user.getNick());
        modify.setEmail(user.getEmail());
        modify.setGrade(user.getGrade());
        modify.setIntroduction(user.getIntroduction());
        // The academic value is encoded as schoolId:academicId, so school 12 with academic 3 gives
        // "12:3". getAcademic() must not return null.
        String academic = user.getAcademic().getSchool_id() + ":" + user.getAcademic().getAcademic_id();
        modify.setAcademic(academic);

        Map<String, String> args = new HashMap<>();
        args.put("uid", Integer.toString(me.getUid()));
        args.put("token", me.getToken());
        // The whole modify bean travels as a single string in its toString form.
        args.put("user_info", modify.toString());
        LogUtil.logDebug(TAG, "----修改用户信息接口请求参数:\n" + args.toString());
        activity.request(ApiUrls.modifyUrl, args, new UpdateCallback(listener, activity));
    }

    public static void fetchUserInfo(BaseActivity activity, String token, int uid, UserInfoListener listener) {
        Map<String, String> args = new HashMap<>();
        args.put("uid", Integer.toString(uid));
        args.put("token", token);
        LogUtil.logDebug(TAG, "----获取用户信息接口请求参数:\n" + args.toString());
        activity.request(ApiUrls.wantYouUrl, args, new UserInfoCallback(listener, activity));
    }

}
