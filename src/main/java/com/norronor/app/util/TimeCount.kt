package com.norronor.app.util

import android.content.Context
import android.os.CountDownTimer
import android.widget.TextView

/**
 * Verification-code countdown on a text button: while it runs the button is disabled, shows the
 * seconds left in tickColor; at the end its former text, colour and enabled state come back.
 */
class TimeCount(
    context: Context,
    millisInFuture: Long,
    private val textView: TextView,
    private val tickColor: Int
) : CountDownTimer(millisInFuture, 1000L) {

    /**
     * Captured at construction, so onFinish restores the text as it was then, dropping later
     * changes.
     */
    private val idleText = textView.text
    private val idleColors = textView.textColors

    override fun onTick(millisUntilFinished: Long) {
        textView.isEnabled = false
        textView.setTextColor(tickColor)
        // Rounds up so the last second shows "1s" instead of "0s": 59001 ms shows 60, 1 ms shows
        // 1.
        textView.text = "${(millisUntilFinished + 999) / 1000}s后重新获取"
    }

    override fun onFinish() {
        textView.isEnabled = true
        textView.setTextColor(idleColors)
        textView.text = idleText
    }
}
