/*
 * Adds up unread chat messages and unread status items and shows the sum on the main screen's
 * badge view.
 */
package com.ralvivik.hischool.activity;

import com.easemob.chat.EMChatManager;
import com.ralvivik.hischool.storage.state.StatusManager;
import com.ralvivik.hischool.util.BadgeHelper;

class UnreadCountRunnable implements Runnable {
    final MainActivity activity;

    UnreadCountRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        int unreadMsgCount = EMChatManager.getInstance().getUnreadMsgsCount();
        int unreadStatusCount = StatusManager.getInstance(activity).getUnreadCount();
        // For example, 3 unread messages plus 2 unread statuses show a badge of 5.
        int unreadCount = unreadMsgCount + unreadStatusCount;
        BadgeHelper.updateBadge(activity.badgeView, unreadCount);
    }
}
