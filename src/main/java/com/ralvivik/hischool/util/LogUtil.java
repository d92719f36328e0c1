/*
 * Writes Android log lines only when AppConfig.debug is set; every public method ends in printLog,
 * which checks that flag. Messages are built from varargs, with an optional throwable's stack
 * trace appended. withTagPrefix adds "HS__" and trims long tags.
 */
package com.ralvivik.hischool.util;

import android.util.Log;

import com.ralvivik.hischool.AppConfig;

public class LogUtil {

    private static final int prefixLength = "HS__".length();

    public static String withTagPrefix(String tag) {
        // prefixLength is 4, so a tag longer than 21 characters becomes "HS__" plus its first 20
        // characters (24 total), while a 21-character tag gives 25.
        return tag.length() > 25 - prefixLength ? "HS__"
                + tag.substring(0, 25 - prefixLength - 1) : "HS__"
                + tag;
    }

    public static void printLog(String tag, int priority, Throwable t, Object... args) {
        if (AppConfig.debug) {
            String message;

            // A lone argument with no throwable is logged via toString directly. Otherwise the
            // arguments are concatenated, with null args appended as "null", and the stack trace
            // is added after a newline.
            if (t == null && args != null && args.length == 1) {
                message = args[0].toString();
            } else {
                StringBuilder sb = new StringBuilder();

                if (args != null) {
                    for (Object arg : args) {
                        sb.append(arg);
                    }
                }

                if (t != null) {
                    sb.append("\n").append(Log.getStackTraceString(t));
                }
                message = sb.toString();
            }

            Log.println(priority, tag, message);
        }
    }

    /**
     * 打印错误
     */

    public static void logError(String tag, Throwable t, Object... args) {
        // No debug check here; printLog still applies AppConfig.debug.
        printLog(tag, Log.ERROR, t, args);
    }

    /**
     * 打印日志
     */
    public static void logVerbose(String tag, Object... args) {
        if (AppConfig.debug) {
            printLog(tag, Log.VERBOSE, null, args);
        }
    }

    public static void logDebug(String tag, Object... args) {
        if (AppConfig.debug) {
            printLog(tag, Log.DEBUG, null, args);
        }
    }

    public static void logInfo(String tag, Object... args) {
        if (AppConfig.debug) {
            printLog(tag, Log.INFO, null, args);
        }
    }

    public static void logErrorAlways(String tag, Object... args) {
        // The name aside, this still logs only when AppConfig.debug is true, because printLog
        // checks it.
        printLog(tag, Log.ERROR, null, args);
    }

}
