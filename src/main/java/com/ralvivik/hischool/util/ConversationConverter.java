/*
 * Builds list-row data for chat conversations. toMessageListBean takes the time and preview of the
 * conversation's last message, its unread count and the contact's uid as a string.
 * getMessagePreview turns that last message into one line of display text.
 */
package com.ralvivik.hischool.util;

import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.ralvivik.hischool.mode.Bean.ContactBean;
import com.ralvivik.hischool.mode.Bean.MessageListBean;

public class ConversationConverter {

    public static MessageListBean toMessageListBean(ContactBean contact,
                                                    EMConversation conversation) {

        // getLastMessage is dereferenced directly, so the conversation must hold at least one
        // message.
        long timestamp = conversation.getLastMessage().getMsgTime();
        int unreadMessageCount = conversation.getUnreadMsgCount();

        MessageListBean messageListBean = new MessageListBean(timestamp, String.valueOf(contact
                .getUid()), contact, unreadMessageCount);
        messageListBean.setContent(getMessagePreview(conversation.getLastMessage()));
        return messageListBean;
    }

    /** 获取环信的消息预览 */
    public static String getMessagePreview(EMMessage message) {

        // Message types other than text, image and voice keep this single-space preview.
        String preview = " ";

        switch (message.getType()) {
            case TXT:
                // TXT messages are expected to carry a TextMessageBody; the raw text becomes the
                // preview unchanged.
                TextMessageBody txtBody = (TextMessageBody) message.getBody();
                preview = txtBody.getMessage();
                break;
            case IMAGE:
                preview = "[图片]";
                break;
            case VOICE:
                preview = "[语音]";
                break;
            default:
                break;
        }

        return preview;
    }

}
