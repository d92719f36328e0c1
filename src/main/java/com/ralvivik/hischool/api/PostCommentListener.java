/*
 * Two outcomes of posting a comment: success, or any kind of failure.
 */
package com.ralvivik.hischool.api;

public interface PostCommentListener {
    void onSuccess();
    void onError();
}
