package com.ralvivik.hischool.api;

/**
 * Told by CommentPostCallback once a seek comment has been posted.
 */
public interface SimpleCallback {
    void onCommentPosted();
}
