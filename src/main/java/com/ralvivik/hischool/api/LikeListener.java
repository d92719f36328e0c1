/*
 * Receives the server's is_like with the row position, or a failure.
 */
package com.ralvivik.hischool.api;

public interface LikeListener {
    void onLikeFailed();
    void onLikeChanged(int isLike, int position);
}
