package com.norronor.lcomponent;

/**
 * Byte helpers of the device protocol: hex dumps for the logs and integers written to or read from
 * len bytes of a buffer at offset, little-endian (SmallEnd) or big-endian (BigEnd).
 */
public class BaseFun {

    /**
     * Each byte as two lowercase hex digits followed by a space, e.g. {0x0A, 0xFF} gives "0a ff ".
     */
    public static String GetHexStringFromBytes(byte[] bs) {
        // Dumps the whole array; a null array throws.
        return GetHexStringFromBytes(bs, bs.length);
    }

    public static String GetHexStringFromBytes(byte[] bs, int len) {
        StringBuilder sbValue = new StringBuilder();
        for (int pos = 0; pos < len; pos++) {
            // & 0xFF keeps negative bytes to two digits, "ff" not "ffffffff".
            sbValue.append(String.format("%02x ", bs[pos] & 0xFF));
        }
        return sbValue.toString();
    }

    public static void IntToByte_SmallEnd(int value, byte[] buf, int offset, int len) {
        // The int is sign-extended to long, so for len above 4 a negative value fills the extra
        // bytes with 0xff.
        LongToByte_SmallEnd(value, buf, offset, len);
    }

    public static void IntToByte_BigEnd(int value, byte[] buf, int offset, int len) {
        for (int i = 0; i < len; i++) {
            // With len from 1 to 4 this keeps the low len bytes, most significant first: 0x1234,
            // len 2 gives 12 34.
            buf[offset + i] = (byte) (value >> (8 * (len - 1 - i)));
        }
    }

    public static void LongToByte_SmallEnd(long value, byte[] buf, int offset, int len) {
        for (int i = 0; i < len; i++) {
            // Least significant byte first: 0x1234, len 2 gives 34 12.
            buf[offset + i] = (byte) (value >> (8 * i));
        }
    }

    public static int ByteToInt_SmallEnd(byte[] buf, int offset, int len) {
        int value = 0;
        // Reads from the last byte back so the first byte ends up least significant: 34 12 gives
        // 0x1234; with len under 4 the result is never negative.
        for (int i = len - 1; i >= 0; i--) {
            value = (value << 8) | (buf[offset + i] & 0xFF);
        }
        return value;
    }

    public static int ByteToInt_BigEnd(byte[] buf, int offset, int len) {
        int value = 0;
        for (int i = 0; i < len; i++) {
            // First byte is most significant: 12 34 gives 0x1234; four bytes ff ff ff ff give -1.
            value = (value << 8) | (buf[offset + i] & 0xFF);
        }
        return value;
    }
}
