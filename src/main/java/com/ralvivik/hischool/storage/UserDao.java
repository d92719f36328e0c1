/*
 * Stores the signed-in user's uid, token and serialized info as an ActiveAndroid row.
 */
package com.ralvivik.hischool.storage;

import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.ralvivik.hischool.mode.active.UserMode;

public class UserDao {

    public static UserMode getCurrentUser() {
        // No filter is applied, so this returns one row of the table, or null when the table is
        // empty.
        return new Select().from(UserMode.class).executeSingle();
    }

    public static void saveUser(int uid, String token, String userInfo) {
        // Looking up by uid updates the same user rather than duplicating it.
        UserMode user = new Select().from(UserMode.class).where("uid = ?", uid).executeSingle();
        if (user == null) {
            user = new UserMode();
        }
        user.uid = uid;
        user.token = token;
        user.userInfo = userInfo;
        user.save();
    }

    public static void clearUser() {
        new Delete().from(UserMode.class).execute();
    }

}
