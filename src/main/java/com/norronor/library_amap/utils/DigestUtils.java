/*
 * Computes an MD5 digest of a string as lowercase hex. It returns an empty string for null or
 * empty input and when MD5 is unavailable.
 */
package com.norronor.library_amap.utils;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 摘要工具类
 */

public class DigestUtils {

    /**
     * md5摘要，返回32位小写十六进制字符串
     */
    public static String md5(String content){
        if (TextUtils.isEmpty(content)){
            return "";
        }
        try {
            //拿到一个MD5转换器
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // getBytes() uses the platform default charset, which is UTF-8 on Android.
            byte[] result = digest.digest(content.getBytes());
            //拼接字符串
            StringBuilder sb = new StringBuilder();
            for (byte b : result){
                // Masking with 0xff turns a negative byte such as -1 into 255, so toHexString
                // gives "ff" rather than "ffffffff".
                int number = b & 0xff;
                String str = Integer.toHexString(number);
                //判断长度，1的话，拼接一个0
                if (str.length() == 1){
                    sb.append("0");
                }
                sb.append(str);
            }

            return sb.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

}
