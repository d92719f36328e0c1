/*
 * Reports a selection by its string id, or a clearing of it.
 */
package com.ralvivik.hischool.adapter;

public interface ItemActionCallback {

    void onSelect(String id);

    void onClear();
}
