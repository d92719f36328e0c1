/*
 * Keeps a token and a nonce in memory only. Both are null until set and are lost when the process
 * ends.
 */
package com.ralvivik.hischool.storage.state;

import android.content.Context;

import com.ralvivik.hischool.storage.ContactDao;

public class SessionCache extends BaseManager {
    private static SessionCache instance = null;
    private String token;
    private String nonce;
    private Context appContext;

    private SessionCache(Context context) {
        super(context);
        this.appContext = context.getApplicationContext();
    }

    public static SessionCache getInstance(Context context) {
        if (instance == null) {
            // Double-checked creation that shares the ContactDao.class lock with the other
            // managers.
            synchronized (ContactDao.class) {
                if (instance == null) {
                    instance = new SessionCache(context);
                }
            }
        }
        return instance;
    }

    /**
     * Returns null until setToken has been called.
     */
    public String getToken() {
        return token;
    }

    public void setToken(String t) {
        this.token = t;
    }

    public String getNonce() {
        return nonce;
    }

    public void setNonce(String s) {
        this.nonce = s;
    }
}
