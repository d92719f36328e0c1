/*
 * Called when a text dialog is confirmed, so that its input is applied.
 */
package com.ralvivik.hischool.fragment;

interface SeekAddCarTextCallback {
    void onTextConfirmed();
}
