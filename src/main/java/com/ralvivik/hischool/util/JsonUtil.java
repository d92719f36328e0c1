/*
 * Wraps Gson to convert JSON text or an org.json JSONObject into a typed object, and objects back
 * into JSON. A new Gson is created on every call.
 */
package com.ralvivik.hischool.util;

import org.json.JSONObject;

public class JsonUtil {

    public static <T> T fromJson(String json, Class<T> classOfT) {
        T object = null;
        // Any parse or mapping exception is printed and swallowed, so callers must handle a null
        // result.
        try {
            object = (new com.google.gson.Gson()).fromJson(json, classOfT);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return object;
    }

    public static <T> T fromJsonObject(JSONObject jsonObject, Class<T> classOfT) {

        // The JSONObject is serialized back to text so Gson can map it onto classOfT.
        String json = jsonObject.toString();
        T object = null;

        try {
            object = (new com.google.gson.Gson()).fromJson(json, classOfT);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return object;
    }

    public static String toJson(Object object) {
        return (new com.google.gson.Gson()).toJson(object);
    }

}
