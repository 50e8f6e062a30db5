/*
 * Input filter that checks the text as it would read after the edit: it returns "" to reject the
 * change when that text does not parse as a double or has more than decimalDigits characters after
 * the point, and null to keep it.
 */
package com.norronor.app.widget;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

/**
 * 只允许输入数字，并限制小数点后的位数
 */
public class DecimalDigitsInputFilter implements InputFilter {
    public int decimalDigits;

    public DecimalDigitsInputFilter(int decimalDigits) {
        this.decimalDigits = decimalDigits;
    }

    private boolean isNumber(String str) {
        try {
            Double.parseDouble(str);
            return true;
        }catch (NumberFormatException e){
            return false;
        }

    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder sb = new StringBuilder(dest);
        sb.replace(dstart,dend,source.subSequence(start,end).toString());

        if(!TextUtils.isEmpty(sb)){
            if(!isNumber(sb.toString()))
                return "";

            if(sb.toString().contains(".")){
                int digits = sb.toString().indexOf(".");
                // Example with decimalDigits 2: "1.234" has the point at index 1, so 5 - 1 - 1 = 3
                // digits, which is rejected.
                if(sb.length()-digits-1>decimalDigits)
                    return "";
            }
        }

        return null;
    }
}
