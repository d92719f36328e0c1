/*
 * Thin static wrappers over the EMChatManager singleton for login and one-time loading of every
 * conversation, plus an id encoder that passes the decimal text of an int to HashUtil.md5WithSalt.
 */
package com.ralvivik.hischool.im.util;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.ralvivik.hischool.util.HashUtil;

public class ChatHelper {
    private static ChatHelper instance = null;

    public static String encodeId(int id) {
        return HashUtil.md5WithSalt("" + id);
    }

    public static void login(String username, String password, EMCallBack callback) {

        EMChatManager.getInstance().login(username, password, callback);

    }

    public static void loadConversations() {
        if (!EMChatManager.getInstance().areAllConversationsLoaded()) {

            EMChatManager.getInstance().loadAllConversations();

        }
    }


}
