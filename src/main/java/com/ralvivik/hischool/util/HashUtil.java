/*
 * Produces lowercase hex MD5 digests of strings encoded with the platform default charset. Every
 * other method funnels through md5String, either by joining two inputs, appending a fixed suffix,
 * or hashing a digest again with a key.
 */
package com.ralvivik.hischool.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashUtil {
    public static String md5String(String data) {
        StringBuffer md5StrBuff = null;

        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(data.getBytes());

            byte[] byteArray = messageDigest.digest();
            md5StrBuff = new StringBuffer("");
            for (int i = 0; i < byteArray.length; i++) {
                // Each byte is masked to 0–255 and left-padded to two hex digits, e.g. 0x0A
                // becomes "0a", so the result is always 32 characters.
                if (Integer.toHexString(0xFF & byteArray[i]).length() == 1) {
                    md5StrBuff.append("0").append(Integer.toHexString(0xFF & byteArray[i]));
                } else {
                    md5StrBuff.append(Integer.toHexString(0xFF & byteArray[i]));
                }
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return md5StrBuff.toString();
    }

    public static String md5(String content1, String content2) {
        // 核心功能 进行md5签名
        return md5String(content1 + content2);
    }

    public static String md5WithKey(String content1, String content2, String key) {

        // 核心功能 进行二次md5签名
        String sign = md5String(md5(content1, content2) + key);
        // The key is sent in clear after "#", so the receiver can recompute
        // md5(md5(content1+content2)+key) and compare it with the part before "#".
        return sign + "#" + key;
    }

    public static String md5WithSalt(String data) {
        // The fixed suffix is appended before hashing, so equal inputs always give equal outputs.
        return md5String(data + "meiye");
    }

    public static String getHash(String query) {
        return md5String(query);
    }
}
