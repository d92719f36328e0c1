/*
 * Formats and parses timestamps given in seconds since the epoch, using the device's default time
 * zone and locale. The formatters compare day strings ("yyyy-MM-dd") of the timestamp and of the
 * current Calendar to pick a label. formatTimestamp multiplies by 1000 before formatting, which is
 * why callers pass second values as strings.
 */
package com.ralvivik.hischool.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {

    /** 获取以秒为单位的时间戳 */
    public static long currentTimeSeconds() {
        return System.currentTimeMillis() / 1000;
    }

    /** 系统时间戳 */
    public static String formatMessageTime(long timestamp) {
        long currentTimestamp = System.currentTimeMillis();
        currentTimestamp = currentTimestamp / 1000;

        // The difference is target minus now, so a past timestamp gives a negative value that
        // always passes the 604800-second (7-day) test below.
        long timeDifference = timestamp - currentTimestamp;

        Calendar calendar = Calendar.getInstance();

        String timeString = DateUtil.formatTimestamp(String.valueOf(timestamp), "HH:mm  ");
        String currentDay = DateUtil.formatDate(calendar.getTime(), "yyyy-MM-dd");
        String messageDay = DateUtil.formatTimestamp(String.valueOf(timestamp), "yyyy-MM-dd");
        StringBuilder builder = null;

        if (currentDay.equals(messageDay)) {
            // The result always starts with "HH:mm" plus two spaces, e.g. a message at 14:05 today
            // gives "14:05  今天".
            builder = new StringBuilder().append(timeString).append("今天");
        } else {
            // Adding one day moves the reference to tomorrow, so only a timestamp on the next
            // calendar day gets "明天".
            calendar.add(Calendar.DATE, 1);
            String nextDay = DateUtil.formatDate(calendar.getTime(), "yyyy-MM-dd");
            if (messageDay.equals(nextDay)) {
                builder = new StringBuilder().append(timeString).append("明天");
            } else if (timeDifference < 604800) {

                builder = new StringBuilder().append(timeString).append(
                        DateUtil.formatTimestamp(String.valueOf(timestamp), "EEE"));
            } else {
                builder = new StringBuilder().append(timeString).append(
                        DateUtil.formatTimestamp(String.valueOf(timestamp), "MM/dd"));
            }
        }
        return builder.toString();
    }

    /**
     * Gives "M月d日" for the begin date, appending "-" and the end date only when the end is nonzero
     * and falls on a different day. For example, begin and end on 5 March gives "3月5日", and an end
     * on 7 March gives "3月5日-3月7日".
     */
    public static String formatDateRange(long beginTimestamp, long endTimestamp) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("M月d日");
        String beginDateString = dateFormat.format(beginTimestamp * 1000);
        String resultString = beginDateString;
        if (endTimestamp != 0) {
            String endDateString = dateFormat.format(endTimestamp * 1000);
            if (!endDateString.equals(beginDateString)) {
                resultString += "-" + endDateString;
            }
        }
        return resultString;
    }

    public static String formatTimestamp(String timestamp, String fommat) {
        SimpleDateFormat df = new SimpleDateFormat(fommat);
        // Long.valueOf throws NumberFormatException on a non-numeric string.
        Long lTimestamp = Long.valueOf(timestamp) * 1000;
        return df.format(lTimestamp);
    }

    public static String formatDate(Date date, String format) {
        SimpleDateFormat df = new SimpleDateFormat(format);
        return df.format(date.getTime());
    }

    /** 是否在minutes分钟内 */
    public static boolean isWithinMinutes(String endtime, int minutes) {
        Calendar deadLine = Calendar.getInstance();
        deadLine.add(Calendar.MINUTE, minutes);
        Date date = new Date(Long.parseLong(endtime) * 1000);
        Calendar differ = Calendar.getInstance();
        differ.setTime(date);

        return !(differ.after(deadLine));
    }

    /** 更详细 */
    public static String formatPastTime(long timestamp) {
        // pastSeconds is computed but the labels depend only on day and year strings.
        long pastSeconds = currentTimeSeconds() - timestamp;

        Calendar calendar = Calendar.getInstance();

        String timeString = DateUtil.formatTimestamp(String.valueOf(timestamp), "HH:mm  ");
        String currentDay = DateUtil.formatDate(calendar.getTime(), "yyyy-MM-dd");
        String messageDay = DateUtil.formatTimestamp(String.valueOf(timestamp), "yyyy-MM-dd");
        StringBuilder builder = null;

        if (currentDay.equals(messageDay)) {
            // 今天
            builder = new StringBuilder().append(timeString);
        } else {
            // After this shift the calendar holds yesterday, so the year check below compares
            // against yesterday's year, not today's.
            calendar.add(Calendar.DATE, -1);
            String previousDay = DateUtil.formatDate(calendar.getTime(), "yyyy-MM-dd");
            if (messageDay.equals(previousDay)) {

                // This gives "昨天 HH:mm  ". Older dates in that same year become "MM/dd HH:mm  ",
                // and all others "yyyy-MM-dd HH:mm  ".
                builder = new StringBuilder().append("昨天").append(" ").append(timeString);
            } else {
                String previousYear = DateUtil.formatDate(calendar.getTime(), "yyyy");
                String messageYear = DateUtil.formatTimestamp(String.valueOf(timestamp), "yyyy");
                if (previousYear.equals(messageYear)) {
                    builder = new StringBuilder().append(
                            DateUtil.formatTimestamp(String.valueOf(timestamp), "MM/dd")).append(
                            " ").append(timeString);
                } else {
                    builder = new StringBuilder().append(
                            DateUtil.formatTimestamp(String.valueOf(timestamp), "yyyy-MM-dd"))
                            .append(" ").append(timeString);
                }
            }
        }
        return builder.toString();
    }

    /**
     * Parses time with the given pattern and returns epoch seconds as a string. When parsing
     * fails, the exception is printed and an empty string is returned.
     */
    public static String parseToTimestamp(String time, String format) {
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        Date date;
        String t = "";
        try {
            date = formatter.parse(time);
            long l = date.getTime() / 1000L;
            t = String.valueOf(l);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

}
