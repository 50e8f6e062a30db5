package com.norronor.app.base.util

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.core.content.ContextCompat

object ColorUtils {

    /**
     * Scales only the alpha by fraction; RGB is kept. toInt truncates, so an opaque color at 0.25
     * gets alpha 63.
     */
    @JvmStatic
    fun changeAlpha(color: Int, fraction: Float): Int {
        // Color.alpha is 0..255, so a fraction in 0..1 keeps alpha in range.
        val alpha = (Color.alpha(color) * fraction).toInt()
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color))
    }

    /**
     * Colors the first occurrence of value inside text with colorRes; text is returned plain when
     * value is absent.
     */
    @JvmStatic
    fun getSpannableStringByValue(text: String, value: String, textView: TextView, colorRes: Int): SpannableString {
        val spannable = SpannableString(text)
        // Only the first match is colored, and the match is case-sensitive; indexOf returns -1
        // when value is absent.
        val start = text.indexOf(value)
        if (start >= 0) {
            // The color resolves through textView's context, so that context's theme applies.
            spannable.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(textView.context, colorRes)),
                start, start + value.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannable
    }
}
