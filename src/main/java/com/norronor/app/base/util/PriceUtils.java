/*
 * Does price arithmetic in BigDecimal. Each instance method turns two nullable Doubles into
 * decimals through their string form and rounds half-up to the requested scale. It returns the
 * result as a double. Null operands count as 0, and divide also maps a null or zero divisor to 1.
 * The static format trims a double to at most two decimals.
 */
package com.norronor.app.base.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * <p>描述: 处理价格相关<p>
 *
 */
public final class PriceUtils {

    public static final PriceUtils INSTANCE = new PriceUtils();

    //格式化
    public static final DecimalFormat decimalFormat = new DecimalFormat("#.##");

    /**
     * 格式化，最多保留两位小数
     */
    public static String format(double src) {
        return decimalFormat.format(src);
    }

    /**
     * 相加
     */
    public double add(Double arg1, Double arg2, int scale) {
        if (arg1 == null) arg1 = 0.0;
        if (arg2 == null) arg2 = 0.0;
        // Going through toString keeps the short decimal form, so 0.1 becomes exactly 0.1 rather
        // than the long binary expansion that new BigDecimal(double) would give.
        BigDecimal e = new BigDecimal(arg1.toString());
        BigDecimal f = new BigDecimal(arg2.toString());
        return e.add(f).setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 相减
     */
    public double subtract(Double arg1, Double arg2, int scale) {
        if (arg1 == null) arg1 = 0.0;
        if (arg2 == null) arg2 = 0.0;
        BigDecimal e = new BigDecimal(arg1.toString());
        BigDecimal f = new BigDecimal(arg2.toString());
        return e.subtract(f).setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 相乘
     */
    public double multiply(Double arg1, Double arg2, int scale) {
        if (arg1 == null) arg1 = 0.0;
        if (arg2 == null) arg2 = 0.0;
        BigDecimal e = new BigDecimal(arg1.toString());
        BigDecimal f = new BigDecimal(arg2.toString());
        return e.multiply(f).setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 相除，除数为空或为 0 时按 1 处理
     */
    public double divide(Double arg1, Double arg2, int scale) {
        if (arg1 == null) arg1 = 0.0;
        // A zero divisor is replaced by 1, so divide(5.0, 0.0, 2) returns 5.0 instead of throwing
        // ArithmeticException.
        if (arg2 == null || arg2.equals(0.0)) arg2 = 1.0;

        BigDecimal e = new BigDecimal(arg1.toString());
        BigDecimal f = new BigDecimal(arg2.toString());
        // Example: divide(10.0, 3.0, 2) gives 3.333… rounded half-up at two places, which is 3.33.
        return e.divide(f, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }


}
