/*
 * Decides whether two chat timestamps, in seconds, need a time separator between them.
 */
package com.ralvivik.hischool.util;

public class TimeGapUtil {

    public static boolean isTimeGapLarge(long timestamp, long previousTimestamp) {

        String day1, day2;
        day1 = DateUtil.formatTimestamp(String.valueOf(timestamp), "yy-MM-dd");
        day2 = DateUtil.formatTimestamp(String.valueOf(previousTimestamp), "yy-MM-dd");

        // True when the two fall on different local days or are more than 180 seconds apart. For
        // example, 10:00:00 and 10:02:00 on the same day give 120 seconds, which returns false.
        return (!day1.equals(day2) || ((timestamp - previousTimestamp) > 180));
    }
}
