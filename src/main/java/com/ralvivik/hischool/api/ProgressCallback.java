package com.ralvivik.hischool.api;

/**
 * Two completion signals: one when finished and one when a refresh is done.
 */
public interface ProgressCallback {
    void onFinish();
    void onRefreshDone();
}
