/*
 * Receives the position of a chosen row, as province list clicks pass it.
 */
package com.ralvivik.hischool.fragment;

public interface IntSelectCallback {

    void onIndexSelected(int index);

}
