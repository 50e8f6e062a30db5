/*
 * Static string helpers for blank checks and defaults, in which the literal text "null" also
 * counts as blank. They also pull file names out of paths and URLs and mask ID numbers, phone
 * numbers and names with asterisks. Other helpers spell numbers digit by digit in Chinese, colour
 * regex matches in a SpannableString and format byte counts with 1024-based units. The rest read
 * an InputStream into a String. isNullOrWhiteSpace underlies the default and file-name helpers,
 * and createAsterisk builds the masks used by the hide methods.
 */
package com.norronor.app.base.util;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @title: 字符串工具类
 */
public class StringUtil {

    /**
     * These 1024-based units set the thresholds used by toFileSizeString.
     */
    public static final long KB = 1024;
    public static final long MB = 1024 * KB;
    public static final long GB = 1024 * MB;

    /**
     * A length of zero or less gives an empty string.
     */
    public static String createAsterisk(int length) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < length; i++) {
            sb.append("*");
        }
        return sb.toString();
    }

    public static String emptyOrDefault(String val) {
        // Any value that isNullOrWhiteSpace rejects, including the text "null", is replaced by
        // "无".
        return !isNullOrWhiteSpace(val) ? val : "无";
    }

    public static String emptyOrDefault(String val, String def) {
        return !isNullOrWhiteSpace(val) ? val : def;
    }

    /**
     * 截取音频文件名称
     *
     * @param file 截取的音频文件
     * @return 返回截取后的文件名称
     */
    public static String getAudioFileName(String file) {
        if (!isNullOrWhiteSpace(file)) {
            // lastIndexOf gives -1 when there is no slash, so lbIndex becomes 0 and the name is
            // taken from the start.
            int lbIndex = file.lastIndexOf("/") + 1;
            int dpIndex = file.lastIndexOf(".");
            // A dot must come after the last slash with at least one character before it,
            // otherwise "" is returned. The extension is always replaced by .wav, so "a/b/rec.mp3"
            // gives "rec.wav".
            if (dpIndex > lbIndex) {
                return String.format("%s.wav", file.substring(lbIndex, dpIndex));
            }
        }

        return "";
    }

    /**
     * 获得数字的中文写法（逐位转换）
     *
     * @param index 数字
     */
    public static String getIndexText(int index) {
        String indexStr = "";
        // Higher digits are converted first by recursion and the last digit is appended, so 105
        // gives 一零五, read digit by digit rather than as a positional numeral.
        if (index >= 10) indexStr = new StringBuilder(indexStr).append(getIndexText(index / 10)).toString();
        switch ((index % 10)) {
            case 0:
                indexStr = new StringBuilder(indexStr).append("零").toString();
                break;
            case 1:
                indexStr = new StringBuilder(indexStr).append("一").toString();
                break;
            case 2:
                indexStr = new StringBuilder(indexStr).append("二").toString();
                break;
            case 3:
                indexStr = new StringBuilder(indexStr).append("三").toString();
                break;
            case 4:
                indexStr = new StringBuilder(indexStr).append("四").toString();
                break;
            case 5:
                indexStr = new StringBuilder(indexStr).append("五").toString();
                break;
            case 6:
                indexStr = new StringBuilder(indexStr).append("六").toString();
                break;
            case 7:
                indexStr = new StringBuilder(indexStr).append("七").toString();
                break;
            case 8:
                indexStr = new StringBuilder(indexStr).append("八").toString();
                break;
            case 9:
                indexStr = new StringBuilder(indexStr).append("九").toString();
                break;
        }
        return indexStr;
    }

    /**
     * 截取图片名称 例1：http://www.xxx.xxx/upload/images/2017/08/11/ff8080815a7436b3015a7560f84e06f4-xxl.jpg
     * <p>
     * 例2：www.xxx.xxx/upload/images/2017/08/11/ff8080815a7436b3015a7560f84e06f4
     *
     * @param file 截取的图片
     * @return 返回截取后的文件名称
     */
    public static String getPictureFileName(String file) {
        if (!isNullOrWhiteSpace(file)) {
            int lastBackIndex = file.lastIndexOf("/") + 1;
            int pointIndex = file.lastIndexOf(".");

            // A dot at index 0 or before the last slash, such as the dot in the host name of the
            // second example above, means there is no extension, so the whole tail after the slash
            // is used.
            if (pointIndex == 0 || pointIndex < lastBackIndex)
                pointIndex = file.length();

            // An empty tail, as with a path ending in a slash, gives ""; otherwise .jpg is
            // appended whatever the original extension was.
            if (pointIndex > lastBackIndex)
                return String.format("%s.jpg", file.substring(lastBackIndex, pointIndex));

        }
        return "";
    }

    public static boolean isEmpty(CharSequence str) {
        if (str == null || str.length() == 0)
            return true;
        else
            return false;
    }

    public static String isEmptyValue(String value) {
        return isEmpty(value) ? "" : value;
    }

    public static boolean isEqual(String str1, String str2) {
        // Null-aware equality: true when both are null or when str1 equals str2.
        return str1 != null && str1.equals(str2) || str1 == null && str2 == null;
    }

    public static boolean isNullOrWhiteSpace(String value) {
        // Besides null and whitespace-only strings, the exact four-letter text "null" counts as
        // blank; the match is case-sensitive, so "NULL" does not.
        return value == null || value.trim().length() == 0 || isEqual(value, "null");
    }

    public static String joinToString(List<String> list, String split) {
        // A null list gives null, but an empty list gives "". A null item is appended as the text
        // "null".
        if (list == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        boolean first = true;
        for (String item : list) {
            if (first)
                first = false;
            else
                sb.append(split);
            sb.append(item);
        }
        return sb.toString();
    }

    static public String null2Empty(String s) {
        return TextUtils.isEmpty(s) ? "" : s;
    }

    /**
     * 获得指定规则的彩色字符串
     */
    public static SpannableString getRegxColoredString(String raw, String regex, int color) {
        // The regex is compiled anew on every call.
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(raw);
        SpannableString highlightSpan = new SpannableString(raw);
        // Each match that find() returns gets its own colour span, and successive matches do not
        // overlap.
        while (m.find()) {
            int start = m.start();
            int end = m.end();
            highlightSpan.setSpan(new ForegroundColorSpan(color), start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return highlightSpan;
    }

    /**
     * 截取视频文件名称
     *
     * @param file 截取的视频文件
     * @return 返回截取后的文件名称
     */
    public static String getVideoFileName(String file) {
        if (!isNullOrWhiteSpace(file)) {
            int lbIndex = file.lastIndexOf("/") + 1;
            // Everything after the last slash is kept, extension included; with no slash the whole
            // string is returned.
            return file.substring(lbIndex, file.length());
        }
        return "";
    }


    public static String hideIdCard(String idCard) {
        if (TextUtils.isEmpty(idCard) || idCard.length() <= 2) {
            return null2Empty(idCard);
        }
        // Only the first and last characters stay visible: "abcdef" gives "a****f". Inputs of one
        // or two characters come back unmasked.
        return idCard.substring(0, 1) + createAsterisk(idCard.length() - 2) + idCard.substring(idCard.length() - 1);
    }

    public static String hideMobile(String mobile) {
        if (TextUtils.isEmpty(mobile) || mobile.length() < 11) {
            return null2Empty(mobile);
        }
        // Characters 4 to 7 are masked and nothing after the eleventh character is kept:
        // "12345678901" gives "123****8901". Shorter input is returned unmasked.
        return mobile.substring(0, 3) + createAsterisk(4) + mobile.substring(7, 11);
    }

    public static String hideName(String name) {
        if (TextUtils.isEmpty(name) || name.length() <= 1) {
            return null2Empty(name);
        }
        // Only the first character stays visible: "abc" gives "a**".
        return name.substring(0, 1) + createAsterisk(name.length() - 1);
    }

    public static String toFileSizeString(long fileSize) {
        java.text.DecimalFormat df = new java.text.DecimalFormat("0.00");
        String fileSizeString = "";
        // Below 1 KB the raw byte count is shown without decimals. Example: 1536 lies between KB
        // and MB, so 1536/1024 = 1.5 formats as "1.50K".
        if (fileSize < KB) {
            fileSizeString = fileSize + "B";
        } else if (fileSize < MB) {
            fileSizeString = df.format((double) fileSize / KB) + "K";
        } else if (fileSize < GB) {
            fileSizeString = df.format((double) fileSize / MB) + "M";
        } else {
            fileSizeString = df.format((double) fileSize / GB) + "G";
        }
        return fileSizeString;
    }

    public static String toString(InputStream inputStream) {
        return toString(inputStream, "utf-8");
    }

    public static String toString(InputStream inputStream, String charType) {
        StringBuffer sb = new StringBuffer();
        String line = "";
        BufferedReader br;
        try {
            // Reading line by line turns each line ending into a single \n and adds a trailing \n
            // even when the stream did not end with one.
            br = new BufferedReader(new InputStreamReader(inputStream, charType));
            while ((line = br.readLine()) != null) {
                sb.append(line).append("\n");
            }
            // The reader and stream are closed only on success. An IOException, including an
            // unsupported charset name, returns whatever text was read before it.
            br.close();
            inputStream.close();
        } catch (IOException e) {
        }
        return sb.toString();
    }

    public static String utfToGBK(String os) {
        byte[] utf;
        try {
            // The text is encoded as UTF-8 bytes and those bytes are decoded as GBK. If either
            // charset is unsupported, os is returned unchanged.
            utf = os.getBytes("utf-8");
            return new String(utf, "gbk");
        } catch (UnsupportedEncodingException e) {

        }
        return os;
    }

    /**
     * One shared formatter in the default locale, giving 24-hour time to the second.
     */
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
}
