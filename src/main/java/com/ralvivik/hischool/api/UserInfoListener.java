/*
 * Receives the UserBean parsed from a successful user-info reply.
 */
package com.ralvivik.hischool.api;

import com.ralvivik.hischool.mode.Bean.UserBean;

public interface UserInfoListener {
    void onUserInfoLoaded(UserBean userInfo);
}
