package com.ralvivik.hischool.api;

/**
 * UpdateCallback calls initNetwork on success and checkNetwork on every kind of failure.
 */
public interface UpdateListener {
    void initNetwork();
    void checkNetwork();
}
