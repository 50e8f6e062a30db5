/*
 * Computes an MD5 hex digest of a string. It returns an empty string for null or empty input, or
 * when MD5 is unavailable.
 */
package com.norronor.app.util;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DigestUtils {
    public static String md5(String strSrc) {
        if (TextUtils.isEmpty(strSrc)) return "";

        try {
            byte[] bs = MessageDigest
                    .getInstance("MD5")
                    .digest(strSrc.getBytes());
            StringBuilder sb = new StringBuilder();
            for (byte b : bs) {
                // Masking with 0xFF stops negative bytes from sign-extending, and single digits
                // are padded, so byte 0x0a becomes "0a" and a digest is 32 lowercase hex
                // characters.
                String s = Integer.toHexString(b & 0xFF);
                if (s.length() == 1) {
                    s = "0" + s;
                }
                sb.append(s);
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }
}
