/*
 * Static helpers for video and display sizing and for a device identifier. calculateDisplay scans
 * the platform's decoders for the largest supported video width and height. The calculate* methods
 * derive numbers from two ints named dpi and height. generateDeviceId hashes package, build and
 * ANDROID_ID values with MD5 into a hex string. The methods share no state.
 */
package com.norronor.library_amap.utils;

import android.content.Context;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Build;
import android.provider.Settings;
import android.util.Pair;

import java.security.MessageDigest;

public class DeviceUtils {

    /**
     * 计算所有解码器支持的最大视频宽高
     * @return [maxWidth, maxHeight]
     */
    public static Pair<Integer, Integer> calculateDisplay(){
        Pair<Integer, Integer> resolution;
        MediaCodecList mediaCodecList = new MediaCodecList(MediaCodecList.REGULAR_CODECS);
        MediaCodecInfo[] mediaCodecInfos = mediaCodecList.getCodecInfos();
        int maxWidth = 0;
        int maxHeight = 0;
        // Encoders are skipped. For each decoder MIME type with video capabilities, the upper
        // width and height bounds are maxed independently, so the two results can come from
        // different codecs. Types without video capabilities are ignored.
        for(MediaCodecInfo tcodecInfo : mediaCodecInfos) {
            if(!tcodecInfo.isEncoder()) {
                String[] types = tcodecInfo.getSupportedTypes();
                for (int j = 0; j < types.length; j++) {
                    String type = types[j];
                    MediaCodecInfo.CodecCapabilities capabilities = tcodecInfo.getCapabilitiesForType(type);
                    if (capabilities.getVideoCapabilities() != null && capabilities.getVideoCapabilities().getSupportedWidths() != null && capabilities.getVideoCapabilities().getSupportedHeights() != null) {
                        maxWidth = Math.max(maxWidth, capabilities.getVideoCapabilities().getSupportedWidths().getUpper());
                        maxHeight = Math.max(maxHeight, capabilities.getVideoCapabilities().getSupportedHeights().getUpper());
                        capabilities.getVideoCapabilities().getWidthAlignment();
                        capabilities.getVideoCapabilities().getHeightAlignment();
                    }
                }
            }
        }
        // Returns (0, 0) when no decoder reports video size ranges.
        resolution = new Pair<Integer, Integer>(maxWidth, maxHeight);
        return resolution;
    }

    public static int calculateDisplayDpi(int dpi, int height){
        // Multiplication comes before the integer division. Example: dpi 480 and height 1080 give
        // 480 * 320 / 1080 = 153600 / 1080 = 142.
        return Math.min(dpi, height) * 320 / 1080;
    }

    public static double calculateScreenSize(int dpi, int height){
        // The squares are summed in int before the square root. Example: 1080 and 1920 give
        // sqrt(1166400 + 3686400) ≈ 2202.9, and 2202.9 / 160 ≈ 13.77.
        return Math.sqrt(dpi * dpi + height * height) / 160;
    }

    public static int calculateVirtualDisplayParams(int dpi, int height){
        double inches = calculateScreenSize(dpi, height);
        // With the same inputs this is sqrt(4852800 / 13.77) ≈ 593.7, which the int cast truncates
        // to 593.
        double d = Math.sqrt((dpi * dpi + height * height) / inches);
        return (int) d;
    }

    /**
     * 生成设备唯一标识符
     * 使用应用包名、设备信息和 ANDROID_ID 的 MD5 生成唯一标识码
     *
     * @param context Context
     * @return DeviceId
     */
    public static String generateDeviceId(Context context) {
        try {
            String hexCoding = "0123456789abcdef";
            char[] mHexCoding = hexCoding.toCharArray();

            MessageDigest MD5 = MessageDigest.getInstance("MD5");
            StringBuilder buffer = new StringBuilder();
            // The values are appended with no separators. A null ANDROID_ID is appended by
            // StringBuilder as the text "null".
            buffer.append(context.getPackageName())
                    .append(Build.MANUFACTURER)
                    .append(Build.BRAND)
                    .append(Build.DEVICE)
                    .append(Build.SERIAL)
                    .append(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
            byte[] bs;
            bs = MD5.digest(buffer.toString().getBytes("UTF-8"));
            // Each of the 16 digest bytes becomes two hex characters, high nibble first, giving 32
            // lowercase characters; e.g. byte 0xA3 yields "a3". The & 0xf mask drops the sign bits
            // that >> 4 copies down from negative bytes.
            StringBuilder sb = new StringBuilder(bs.length << 1);
            for (int i = 0; i < bs.length; i++) {
                sb.append(mHexCoding[(bs[i] >> 4) & 0xf]);
                sb.append(mHexCoding[bs[i] & 0xf]);
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, including a missing MD5 algorithm or encoding, yields an empty
            // string.
            return "";
        }
    }

}
