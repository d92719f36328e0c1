package com.ralvivik.hischool.fragment;

/**
 * Receives the chosen school id and name, and is told when the user asks to switch province.
 */
public interface PairAndActionCallback {

    void onPairSelected(String name, String code);

    void onSwitchProvince();

}
