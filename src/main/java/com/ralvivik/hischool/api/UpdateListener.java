package com.ralvivik.hischool.api;

/**
 * UpdateCallback calls onUpdated on success and onUpdateFailed on every kind of failure.
 */
public interface UpdateListener {
    void onUpdated();
    void onUpdateFailed();
}
