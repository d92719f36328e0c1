package com.ralvivik.hischool.fragment;

/**
 * Receives a chosen name and code, and can be asked to start network loading.
 */
public interface PairAndActionCallback {

    void onPairSelected(String name, String code);

    void initNetwork();

}
