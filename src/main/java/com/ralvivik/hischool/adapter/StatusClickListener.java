/*
 * Receives a tapped status row's seek id and seek type.
 */
package com.ralvivik.hischool.adapter;

public interface StatusClickListener {

    void onLinkClick(String seekId, int type);
}
