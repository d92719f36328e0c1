/*
 * Callback for the instant-messaging login: failures are logged, progress is ignored, and success
 * logs and then starts a separate thread that loads all conversations.
 */
package com.ralvivik.hischool.fragment;

import com.easemob.EMCallBack;
import com.ralvivik.hischool.util.LogUtil;

class LoginCallback implements EMCallBack {
    final LoginFragment fragment;

    LoginCallback(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int arg0, String arg1) {
        LogUtil.logErrorAlways(fragment.tag, "环信登陆失败");
    }

    @Override
    public void onProgress(int arg0, String arg1) {
    }

    @Override
    public void onSuccess() {
        LogUtil.logDebug(fragment.tag, "环信登陆成功");
        // Conversation loading is handed to its own thread so that it does not run on the
        // callback's thread.
        new Thread(new LoadConversationsTask(this)).start();
    }
}
