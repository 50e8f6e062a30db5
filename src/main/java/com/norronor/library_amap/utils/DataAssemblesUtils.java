/*
 * Builds byte frames carrying clock, weather, temperature and city data. Every frame starts with
 * byte 2 followed by a second byte that differs per frame: 21, 31, 32 or 30. The three text frames
 * then hold a one-byte length and the UTF-8 bytes of the string. The clock frame holds hour,
 * minute and second bytes, then the raw millisecond timestamp written by
 * BaseFun.LongToByte_SmallEnd from index 7 of its 15-byte array.
 */
package com.norronor.library_amap.utils;

import com.norronor.lcomponent.BaseFun;

import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.List;

import kotlin.text.StringsKt;

public final class DataAssemblesUtils {
    public static final DataAssemblesUtils INSTANCE = new DataAssemblesUtils();

    public final byte[] getRealDateByte() {
        long timestamp = System.currentTimeMillis();
        byte[] bytes = new byte[15];
        // One timestamp feeds both the formatted time and the raw millisecond field, so both parts
        // describe the same instant.
        String date = this.getNowDate(timestamp, "HH:mm:ss");
        // Example: "09:05:30" splits into "09", "05" and "30", which Byte.parseByte turns into 9,
        // 5 and 30. All fit in a byte because hours stop at 23 and minutes and seconds at 59.
        List time = StringsKt.split(date, new String[]{":"}, false, 0);
        bytes[0] = 2;
        bytes[1] = 21;
        bytes[2] = 3;
        bytes[3] = Byte.parseByte((String)time.get(0));
        bytes[4] = Byte.parseByte((String)time.get(1));
        bytes[5] = Byte.parseByte((String)time.get(2));
        bytes[6] = 8;
        BaseFun.LongToByte_SmallEnd(timestamp, bytes, 7, 8);
        return bytes;
    }

    public final byte[] getWeatherByte(String weather) {
        String charsetName = "UTF-8";
        Charset charset = Charset.forName(charsetName);
        byte[] bytes = weather.getBytes(charset);
        byte[] result = new byte[bytes.length + 3];
        result[0] = 2;
        result[1] = 31;
        // The length counts UTF-8 bytes, not characters. "晴" encodes to 3 bytes, so result[2] is 3
        // and the frame is 6 bytes long.
        result[2] = (byte)bytes.length;
        System.arraycopy(bytes, 0, result, 3, bytes.length);
        return result;
    }

    public final byte[] getTemperatureByte(String temperature) {
        String charsetName = "UTF-8";
        Charset charset = Charset.forName(charsetName);
        byte[] bytes = temperature.getBytes(charset);
        byte[] result = new byte[bytes.length + 3];
        result[0] = 2;
        result[1] = 32;
        result[2] = (byte)bytes.length;
        System.arraycopy(bytes, 0, result, 3, bytes.length);
        return result;
    }

    public final byte[] getCityByte(String city) {
        String charsetName = "UTF-8";
        Charset charset = Charset.forName(charsetName);
        byte[] bytes = city.getBytes(charset);
        byte[] result = new byte[bytes.length + 3];
        result[0] = 2;
        result[1] = 30;
        result[2] = (byte)bytes.length;
        System.arraycopy(bytes, 0, result, 3, bytes.length);
        return result;
    }

    /**
     * The SimpleDateFormat is built from the pattern alone, so it formats in the device's default
     * time zone.
     */
    private final String getNowDate(long timestamp, String dateFormat) {
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        return sdf.format(timestamp);
    }


}
