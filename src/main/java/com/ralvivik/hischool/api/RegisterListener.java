/*
 * Receives the uid read from a register reply with rc 1 or 3.
 */
package com.ralvivik.hischool.api;

public interface RegisterListener {
    void onRegisterResult(String uid);
}
