package com.ralvivik.hischool.adapter;

/**
 * A comment's reply button passes its author's uid and nick and the comment id; its avatar passes
 * the author's uid.
 */
public interface ActionCallback {

    void onReplyClick(String uid, String nick, int commentId);

    void onAvatarClick(String uid);
}
