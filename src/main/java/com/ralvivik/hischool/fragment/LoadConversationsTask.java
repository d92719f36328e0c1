/*
 * Runnable that asks the chat manager to load every stored conversation; the login callback starts
 * it on a new thread.
 */
package com.ralvivik.hischool.fragment;

import com.easemob.chat.EMChatManager;

class LoadConversationsTask implements Runnable {
    final LoginCallback callback;

    LoadConversationsTask(LoginCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        EMChatManager.getInstance().loadAllConversations();
    }
}
