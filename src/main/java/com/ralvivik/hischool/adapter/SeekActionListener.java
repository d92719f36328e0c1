package com.ralvivik.hischool.adapter;

/**
 * Like and unlike take an int; comment actions are keyed by seek id.
 */
public interface SeekActionListener {

    void onLike(int position);

    void onComment(String seekId, String content);

    void onUnlike(int position);

    void onUncomment(String seekId, String commentId);
}
