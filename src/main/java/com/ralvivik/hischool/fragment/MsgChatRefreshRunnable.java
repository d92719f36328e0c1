/*
 * Runnable that reloads the chat fragment's messages, passing null instead of a message id.
 */
package com.ralvivik.hischool.fragment;

class MsgChatRefreshRunnable implements Runnable {
    final MsgChatFragment fragment;

    MsgChatRefreshRunnable(MsgChatFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void run() {
        fragment.loadMessages(null);
    }
}
