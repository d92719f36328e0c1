/*
 * An ActiveAndroid row in the user_info table holding a user-info text, a token and the numeric
 * uid.
 */
package com.ralvivik.hischool.mode.active;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "user_info")
public class UserMode extends Model {
    @Column(name = "user_info")
    public String userInfo;
    @Column(name = "token")
    public String token;
    @Column(name = "uid")
    public int uid;
}
