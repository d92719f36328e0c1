package com.ralvivik.hischool.adapter;

/**
 * A like passes the row position and an avatar tap the author's uid; the content and comment
 * taps pass the seek id and type.
 */
public interface SeekActionListener {

    void onLike(int position);

    void onContentClick(String seekId, String type);

    void onAvatarClick(int uid);

    void onCommentClick(String seekId, String type);
}
