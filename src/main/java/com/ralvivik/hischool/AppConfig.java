/*
 * Holds a global debug flag, false unless code sets it; ApiUrls reads it once at class load to
 * pick its base URL.
 */
package com.ralvivik.hischool;

public class AppConfig {

    public static boolean debug = false;
}
