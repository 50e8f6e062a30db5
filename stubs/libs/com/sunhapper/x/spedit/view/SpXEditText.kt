// Stand-in for SpEditText (com.github.sunhapper.SpEditTool:SpEditText, served by no reachable registry).
package com.sunhapper.x.spedit.view

import android.content.Context
import android.text.Editable
import android.text.Spannable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatEditText
import com.sunhapper.x.spedit.mention.span.BreakableSpan
import com.sunhapper.x.spedit.mention.span.IntegratedBgSpan

/**
 * An EditText for mentions: a span whose text was edited is dropped (BreakableSpan.isBreak), and
 * delete at the end of an integrated span first marks it, then deletes it whole.
 */
open class SpXEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                for (span in s.getSpans(0, s.length, BreakableSpan::class.java)) {
                    if (span.isBreak(s)) s.removeSpan(span)
                }
            }
        })
        setOnKeyListener { _, keyCode, event ->
            keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN && deleteSpanAtCursor()
        }
    }

    private fun deleteSpanAtCursor(): Boolean {
        val text = text ?: return false
        val cursor = selectionStart
        if (cursor != selectionEnd) return false
        val span = text.getSpans(cursor, cursor, IntegratedBgSpan::class.java).firstOrNull { text.getSpanEnd(it) == cursor }
            ?: return false
        val start = text.getSpanStart(span)
        if (!span.isShow) {
            text.setSpan(span.createStoredBgSpan(span), start, cursor, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            span.isShow = true
            return true
        }
        span.removeBg(text)
        text.delete(start, cursor)
        return true
    }
}
