/*
 * Receives the login uid, -1 unless code is 1, with the raw code.
 */
package com.ralvivik.hischool.api;

public interface LoginListener {
    void onLoginResult(String uid, int code);
}
