/*
 * Send-status callback for a chat message that only logs success or failure under the fragment's
 * tag; progress is ignored and the UI is not touched.
 */
package com.ralvivik.hischool.fragment;

import com.easemob.EMCallBack;
import com.ralvivik.hischool.util.LogUtil;

class MsgSendCallback implements EMCallBack {
    final MsgChatFragment fragment;

    MsgSendCallback(MsgChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int arg0, String arg1) {
        LogUtil.logDebug(fragment.tag, "--------发送消息：", "发送失败");
    }

    @Override
    public void onProgress(int arg0, String arg1) {
    }

    @Override
    public void onSuccess() {
        LogUtil.logDebug(fragment.tag, "--------发送消息：", "发送成功");
    }
}
