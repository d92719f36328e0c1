/*
 * Receives a chosen name together with its city, both as strings.
 */
package com.ralvivik.hischool.fragment;

public interface StringPairCallback {

    void onValuesSelected(String name, String city);

}
