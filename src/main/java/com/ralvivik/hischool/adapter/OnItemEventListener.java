package com.ralvivik.hischool.adapter;

/**
 * Click and long-click events for a list item, keyed by position.
 */
public interface OnItemEventListener {

    /**
     * onItemLongClick
     *
     * @param position item position
     */
    void onItemLongClick(int position);

    /**
     * onItemClick
     */
    void onItemClick(int position);


}
