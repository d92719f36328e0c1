package com.ralvivik.hischool.api;

/**
 * Single-method callback named initNetwork.
 */
public interface SimpleCallback {
    void initNetwork();
}
