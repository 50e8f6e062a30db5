/*
 * Key listener that accepts unsigned decimal input and caps the decimal places at digits. The base
 * DigitsKeyListener filters characters first; the checks after it prepend 0 to a leading point,
 * allow only a point after a lone "0", and reject any insertion that would leave more than digits
 * characters after the point.
 */
package com.norronor.app.widget;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.DigitsKeyListener;

public class DecimalDigitsKeyInputFilter extends DigitsKeyListener {
    public static final String TAG = "MoneyValueFilter";
    public int digits = 2;      //小数的位数

    public DecimalDigitsKeyInputFilter() {
        super(false, true);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        CharSequence out = super.filter(source, start, end, dest, dstart, dend);

        // if changed, replace the source
        if (out != null) {
            // The base filter's replacement becomes the text checked below.
            source = out;
            start = 0;
            end = out.length();
        }

        int len = end - start;

        // if deleting, source is empty
        // and deleting can't break anything

        if (len == 0) {
            return source;
        }
        //第一个输入的是小数点时，前面补0
        if (source.toString().equals(".") && dstart == 0) {
            return "0.";
        }

        //内容为0时，只能输入小数点
        if (!source.toString().equals(".") && dest.toString().equals("0")) {
            return "";
        }

        int dlen = dest.length();
        int poi;
        for (poi = 0; poi < dstart; poi++) {
            if (dest.charAt(poi) == '.') {
                // The point lies before the cursor: dest's characters after it plus the inserted
                // length must fit. With digits 2, inserting "7" at the end of "3.5" gives 3 - 2 +
                // 1 = 2 and is kept.
                return (dlen - (poi + 1) + len <= digits) ? new SpannableStringBuilder(source, start, end) : "";
            }
        }
        //光标前没有小数点时，检查输入内容中的小数点
        for (poi = start; poi < end; poi++) {
            if (source.charAt(poi) == '.') {
                break;
            }
        }
        if (poi < end) {
            // The point is in the inserted text: the characters after it plus dest's text after
            // dend must fit.
            if (end - (poi + 1) + (dlen - dend) > digits) {
                return "";
            }
        }
        return new SpannableStringBuilder(source, start, end);
    }

    /**
     * @param digits 设置小数的位数
     */
    public DecimalDigitsKeyInputFilter setDigits(int digits) {
        this.digits = digits;
        return this;
    }
}
