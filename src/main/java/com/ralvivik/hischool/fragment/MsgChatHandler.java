/*
 * Handles chat fragment messages on the handler's thread. Code -1 passes the bundled msg_id to
 * loadMessages; any other code is a voice volume level that selects a strength drawable.
 */
package com.ralvivik.hischool.fragment;

import android.os.Handler;
import android.os.Message;

import com.ralvivik.hischool.util.LogUtil;

class MsgChatHandler implements Handler.Callback {
    final MsgChatFragment fragment;

    MsgChatHandler(MsgChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == -1) {
            String msgId = msg.getData().getString("msg_id");
            fragment.loadMessages(msgId);
        } else {
            LogUtil.logDebug(fragment.tag, "语音音量大小: " + msg.what * 7 / 13);
            // The level is scaled by 7/13 with integer division, so 13 gives index 7 and 6 gives
            // 42/13 = 3.
            fragment.mImgRecordStrength.setImageDrawable(fragment.voiceStrengthDrawables[msg.what * 7 / 13]);
        }
        return false;
    }
}
