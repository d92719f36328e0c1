/*
 * Base for the request helpers; it only supplies the shared log tag TAG.
 */
package com.ralvivik.hischool.api;

public class BaseRequest {

    protected static String TAG = "NetRequest";

}
