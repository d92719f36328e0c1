package com.ralvivik.hischool.adapter;

/**
 * onSend carries content, a tiny image URL and a position; onDelete carries a seek id.
 */
public interface ActionCallback {

    void onSend(String content, String tinyImgUrl, int position);

    void onDelete(String seekId);
}
