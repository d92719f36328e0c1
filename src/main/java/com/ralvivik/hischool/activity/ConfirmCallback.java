/*
 * Callback run when an edit dialog's confirm button is pressed.
 */
package com.ralvivik.hischool.activity;

interface ConfirmCallback {
    void onConfirm();
}
