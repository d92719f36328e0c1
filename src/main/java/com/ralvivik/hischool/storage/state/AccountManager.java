/*
 * Manages the signed-in account. login stores the parsed user through UserDao, getUser reads it
 * back, and logout tears down chat, push and stored state. The push client id is cached in memory,
 * mirrored in PrefManager's preferences and loaded lazily by getClientId.
 */
package com.ralvivik.hischool.storage.state;

import android.content.Context;
import android.content.SharedPreferences;

import com.easemob.chat.EMChatManager;
import com.igexin.sdk.PushManager;
import com.ralvivik.hischool.storage.ContactDao;
import com.ralvivik.hischool.storage.PrefManager;
import com.ralvivik.hischool.storage.UserDao;
import com.ralvivik.hischool.util.HashUtil;
import com.ralvivik.hischool.util.JsonUtil;
import com.ralvivik.hischool.mode.Bean.UserBean;
import com.ralvivik.hischool.mode.active.UserMode;

public class AccountManager extends BaseManager {
    private static AccountManager instance = null;
    private Context appContext;
    private UserBean user;
    private String clientId;

    private AccountManager(Context context) {
        super(context);
        this.appContext = context.getApplicationContext();
    }

    public static AccountManager getInstance(Context context) {
        if (instance == null) {
            synchronized (ContactDao.class) {
                if (instance == null) {
                    instance = new AccountManager(context);
                }
            }
        }
        return instance;
    }

    private void saveClientId(String value) {
        SharedPreferences.Editor getter = PrefManager.getInstance(appContext).getPrefs().edit();
        getter.putString("ge_tui_client_id", value);
        getter.apply();
    }

    private void setLoggedOut() {
        SharedPreferences.Editor getter = PrefManager.getInstance(appContext).getPrefs().edit();
        getter.putBoolean("is_login", false);
        getter.apply();
    }

    private void clearClientId() {
        // Resetting to "" makes the next getClientId reload from preferences, which by then have
        // no entry and also give "".
        clientId = "";
        SharedPreferences.Editor getter = PrefManager.getInstance(appContext).getPrefs().edit();
        getter.remove("ge_tui_client_id");
        getter.apply();
    }

    private void clearStoredUser() {
        UserDao.clearUser();
    }

    public String getClientId() {
        // An empty value counts as not loaded, so an empty stored value is re-read on every call.
        if (clientId == null || clientId.isEmpty()) {
            SharedPreferences getter = PrefManager.getInstance(appContext).getPrefs();
            clientId = getter.getString("ge_tui_client_id", "");
        }

        return this.clientId;
    }

    public void setClientId(String value) {
        // Empty or unchanged values are skipped, which avoids a preference write; value must be
        // non-null.
        if (!value.isEmpty() && !value.equals(clientId)) {
            clientId = value;
            saveClientId(clientId);
        }
    }

    public void login(String userInfo, String tokenNonce) {
        user = JsonUtil.fromJson(userInfo, UserBean.class);
        user.setToken(tokenNonce);
        // getUser later parses this stored string with JsonUtil.fromJson, so it must be in a form
        // that fromJson accepts.
        UserDao.saveUser(user.getUid(), user.getToken(), user.toString());

    }

    public UserBean getUser() {
        // Reads the database on every call and overwrites the cached field, returning null once
        // the stored user has been cleared.
        UserMode mode = UserDao.getCurrentUser();
        if (mode != null) {
            user = JsonUtil.fromJson(mode.userInfo, UserBean.class);
        } else {
            user = null;
        }
        return this.user;
    }

    public void logout() {
        setLoggedOut();
        EMChatManager.getInstance().logout();
        // The alias is the hash of the uid text, so it must be computed before app.clearUser below
        // removes the user.
        String alias = HashUtil.getHash(app.getUserBean().getUid() + "");
        PushManager.getInstance().unBindAlias(appContext, alias, false);
        clearClientId();
        clearStoredUser();
        app.clearUser();
    }
}
