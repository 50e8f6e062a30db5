package com.norronor.app.util.topic

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.norronor.amap.R
import com.norronor.app.util.topic.sunhapper.MentionUser

/**
 * Note and comment texts with @mentions. A mention is stored as "@" + name + " " + "\u200b",
 * the text MentionUser.getSpannableString inserts.
 */
object ContentTextUtil {

    fun interface OnAtClickListener {
        fun onClick(text: String)
    }

    private val storedMention = Regex("@([^@\u200b]+?) \u200b")

    private val mention = Regex("@[^@\\s\u200b:：,，]+")

    /** The content for editing again: each stored mention becomes a MentionUser span. */
    @JvmStatic
    fun getContentAndAtsInfo(content: String?): CharSequence {
        val builder = SpannableStringBuilder()
        var last = 0
        val text = content ?: ""
        storedMention.findAll(text).forEach {
            // Copies the plain text before this mention; append's end index is exclusive.
            builder.append(text, last, it.range.first).append(MentionUser(it.groupValues[1]).spannableString)
            // range.last is inclusive, hence +1.
            last = it.range.last + 1
        }
        // Appends the text after the last mention; null content gives an empty result.
        return builder.append(text, last, text.length)
    }

    /**
     * The content with every "@name" coloured and clickable; a click reports the "@name" text.
     * Makes textView follow links.
     */
    @JvmStatic
    fun getWeiBoContent(content: String?, context: Context, textView: TextView, listener: OnAtClickListener): CharSequence {
        val spannable = SpannableString(content ?: "")
        val color = ContextCompat.getColor(context, R.color.c_435885)
        mention.findAll(spannable).forEach {
            spannable.setSpan(object : ClickableSpan() {
                // it.value includes the leading "@".
                override fun onClick(widget: View) = listener.onClick(it.value)

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = color
                }
            }, it.range.first, it.range.last + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // Without LinkMovementMethod the ClickableSpans get no clicks.
        textView.movementMethod = LinkMovementMethod.getInstance()
        // Hides the highlight drawn behind a pressed span.
        textView.highlightColor = Color.TRANSPARENT
        return spannable
    }
}
