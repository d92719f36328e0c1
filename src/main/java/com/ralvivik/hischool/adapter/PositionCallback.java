/*
 * Hands one int back; a liker avatar tap passes the liker's uid.
 */
package com.ralvivik.hischool.adapter;

/**
 * 参数回调
 */
public interface PositionCallback {

    void onPosition(int pos);
}
