package com.ralvivik.hischool.api;

/**
 * The outcome of publishing a seek post: onPublished on success, onPublishFailed otherwise.
 */
public interface ProgressCallback {
    void onPublishFailed();
    void onPublished();
}
