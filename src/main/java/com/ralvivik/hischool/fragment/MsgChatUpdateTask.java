/*
 * Runnable that tells the chat adapter that the given list was inserted at the top, then stops the
 * refresh spinner.
 */
package com.ralvivik.hischool.fragment;

import java.util.ArrayList;

class MsgChatUpdateTask implements Runnable {
    final MsgChatFragment fragment;
    final ArrayList list;

    MsgChatUpdateTask(MsgChatFragment fragment, ArrayList list){
        this.fragment = fragment;
        this.list = list;
    }

    @Override
    public void run() {
        // The range starts at 0 and spans the list's size, so 20 loaded messages cover positions 0
        // to 19.
        fragment.adapter.notifyItemRangeInserted(0, list.size());
        fragment.mSwipeRefreshWidget.setRefreshing(false);
    }
}
