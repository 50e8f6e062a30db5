// Stand-in for SpEditText (com.github.sunhapper.SpEditTool:SpEditText, served by no reachable registry).
package com.sunhapper.x.spedit.mention.span

import android.text.Spannable
import android.text.style.BackgroundColorSpan

/** A span whose text gets a background (e.g. while it is about to be deleted as a whole). */
interface IntegratedBgSpan {
    var isShow: Boolean
    var bgSpan: BackgroundColorSpan?

    fun generateBgSpan(): BackgroundColorSpan

    /** Makes the background span, keeps it on the given span and returns it. */
    fun createStoredBgSpan(integratedBgSpan: IntegratedBgSpan): BackgroundColorSpan {
        val span = generateBgSpan()
        integratedBgSpan.bgSpan = span
        return span
    }

    /** Takes the background off the text and forgets it. */
    fun removeBg(spannable: Spannable) {
        bgSpan?.let { spannable.removeSpan(it) }
        bgSpan = null
        isShow = false
    }
}
