// Stand-in for SpEditText (com.github.sunhapper.SpEditTool:SpEditText, served by no reachable registry).
package com.sunhapper.x.spedit

import android.text.Editable
import android.text.Selection

/** Puts the text at the cursor (replacing any selection), spans kept. */
fun Editable.insertSpannableString(text: CharSequence) {
    var start = Selection.getSelectionStart(this)
    var end = Selection.getSelectionEnd(this)
    if (start < 0) start = length
    if (end < 0) end = start
    replace(minOf(start, end), maxOf(start, end), text)
}
