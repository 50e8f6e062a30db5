// Stand-in for SpEditText (com.github.sunhapper.SpEditTool:SpEditText, served by no reachable registry).
package com.sunhapper.x.spedit.mention.span

import android.text.Spannable

/** A span that stops being itself once its text is edited. */
interface BreakableSpan {
    fun isBreak(spannable: Spannable): Boolean
}
