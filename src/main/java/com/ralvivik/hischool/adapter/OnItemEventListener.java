package com.ralvivik.hischool.adapter;

/**
 * Image and like taps on a list item, keyed by position.
 */
public interface OnItemEventListener {

    /**
     * onLikeClick
     *
     * @param position item position
     */
    void onLikeClick(int position);

    /**
     * onItemClick
     */
    void onItemClick(int position);


}
