/*
 * Comparator that puts message list beans in descending order of their time values, for sorting
 * the conversation list.
 */
package com.ralvivik.hischool.fragment;

import com.ralvivik.hischool.mode.Bean.MessageListBean;

import java.util.Comparator;

class MessageTimeComparator implements Comparator {
    final MsgConversationFragment fragment;

    MessageTimeComparator(MsgConversationFragment fragment) {
        this.fragment = fragment;
    }

    public int compareByTime(MessageListBean arg0, MessageListBean arg1) {
        // Arguments are swapped and the times are compared as strings, so for times 200 and 150
        // the bean with 200 comes first.
        return String.valueOf(arg1.getTime()).compareTo(String.valueOf(arg0.getTime()));
    }

    @Override
    public int compare(Object o1, Object o2) {
        return compareByTime((MessageListBean) o1, (MessageListBean) o2);
    }
}
