/*
 * Sets a BadgeView's text and text size from a message count, capping the display at "99+".
 */
package com.ralvivik.hischool.util;

import com.ralvivik.hischool.widget.BadgeView;

public class BadgeHelper {

    public static void updateBadge(BadgeView badgeView, int messageCount) {
        // Zero goes through setBadgeCount(0) instead of setting text. Counts from 1 to 99 are
        // shown as-is at size 10, and 150 becomes "99+" at size 8.
        if (messageCount == 0) {
            badgeView.setBadgeCount(0);
        } else {
            String badgeString = messageCount + "";
            if (messageCount < 10) {
                badgeView.setTextSize(10);
            } else if (messageCount < 100) {
                badgeView.setTextSize(10);
            } else if (messageCount > 99) {
                badgeString = "99+";
                badgeView.setTextSize(8);
            }
            badgeView.setText(badgeString);
        }
    }

}
