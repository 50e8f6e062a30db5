/*
 * Represents an @-mention in editable text as a span object. getSpannableString builds "@" plus
 * the name, covers that range with a foreground color span and with this object, then appends a
 * space and Constants' default blank outside it. isBreak later checks whether the text under the
 * span still reads "@name" and, once it does not, strips the color span. Background handling goes
 * through IntegratedBgSpan's default implementations, which work with generateBgSpan and the
 * bgSpan field.
 */
package com.norronor.app.util.topic.sunhapper;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;

import com.sunhapper.x.spedit.mention.span.BreakableSpan;
import com.sunhapper.x.spedit.mention.span.IntegratedBgSpan;
import com.norronor.amap.R;
import com.norronor.app.base.util.ResUtils;
import com.norronor.app.common.Constants;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MentionUser implements BreakableSpan, DataSpan, IntegratedBgSpan {

    public final String name;
    public boolean isShow;
    public Object styleSpan;
    public BackgroundColorSpan bgSpan;

    public MentionUser() {
        // Mask 1 selects the empty-name branch, so the no-argument form yields name "" and display
        // text "@".
        this(null, 1, null);
    }

    public MentionUser(String name) {
        this.name = name;
    }

    // Default-argument constructor: bit 1 of mask means "use an empty name"
    public MentionUser(String name, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : name);
    }

    private CharSequence getDisplayText() {
        return "@" + this.name;
    }

    @Override
    public BackgroundColorSpan createStoredBgSpan(IntegratedBgSpan integratedBgSpan) {
        return IntegratedBgSpan.DefaultImpls.createStoredBgSpan(this, integratedBgSpan);
    }

    @Override
    public BackgroundColorSpan generateBgSpan() {
        return new BackgroundColorSpan(ResUtils.getColor(R.color.c_102778FB));
    }

    @Override
    public BackgroundColorSpan getBgSpan() {
        return this.bgSpan;
    }

    public final String getName() {
        return this.name;
    }

    public final Spannable getSpannableString() {
        // The color span is kept in styleSpan so isBreak can remove this exact instance later;
        // calling again replaces the stored reference.
        this.styleSpan = new ForegroundColorSpan(ResUtils.getColor(R.color.c_435885));
        SpannableString spannableString = new SpannableString(this.getDisplayText());
        spannableString.setSpan(this.styleSpan, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Registering this object as a span is what lets isBreak find its own range with
        // getSpanStart and getSpanEnd.
        spannableString.setSpan(this, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return new SpannableStringBuilder().append(spannableString).append(" ").append(Constants.INSTANCE.getDefaultBlank());
    }

    @Override
    public boolean isBreak(Spannable spannable) {
        int spanStart = spannable.getSpanStart(this);
        int spanEnd = spannable.getSpanEnd(this);
        // A span not attached to the text reports -1 for its bounds and counts as intact. Example:
        // "@bob" edited to "@bo" no longer equals the display text, so the mention is broken.
        boolean isBroken = spanStart >= 0 && spanEnd >= 0
                && !spannable.subSequence(spanStart, spanEnd).toString().equals(this.getDisplayText());
        if (isBroken) {
            Object span = this.styleSpan;
            if (span != null) {
                spannable.removeSpan(span);
                this.styleSpan = null;
            }
        }

        return isBroken;
    }

    @Override
    public boolean isShow() {
        return this.isShow;
    }

    @Override
    public void removeBg(Spannable spannable) {
        IntegratedBgSpan.DefaultImpls.removeBg(this, spannable);
    }

    @Override
    public void setBgSpan(BackgroundColorSpan backgroundColorSpan) {
        this.bgSpan = backgroundColorSpan;
    }

    @Override
    public void setShow(boolean show) {
        this.isShow = show;
    }

    @Override
    public String toString() {
        return "MentionUser{name=" + name + '}';
    }
}
