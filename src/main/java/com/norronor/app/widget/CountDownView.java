/*
 * Text view used as a send-code button with a 60 000 ms countdown. A click only forwards to
 * checkListener; start builds a TimeCount bound to this view and a second text color and starts
 * it, while stop cancels any TimeCount, restores the initial label and highlight color and
 * re-enables the view. The companion object exposes the countdown length.
 */
package com.norronor.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.norronor.amap.R;
import com.norronor.app.util.TimeCount;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CountDownView extends AppCompatTextView {

    public final static long COUNT_DOWN_TIME = 60000L;
    public final static Companion Companion = new Companion((DefaultConstructorMarker) null);

    public CountDownView(Context context) {
        this(context, (AttributeSet) null);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setText("获取验证码");
        // 17 is Gravity.CENTER.
        setGravity(17);
        setTextColor(ContextCompat.getColor(context, R.color.text_color_high_light_theme));
        setOnClickListener(new OnClickListener() {
            public final void onClick(View it) {
                Function0<Unit> checkListener = CountDownView.this.checkListener;
                // Null when no listener has been set; the click then does nothing.
                if (checkListener != null) {
                    checkListener.invoke();
                }
            }
        });
    }

    public TimeCount timeCount;

    public Function0<Unit> checkListener;

    public final Function0<Unit> getCheckListener() {
        return this.checkListener;
    }

    public final void setCheckListener(Function0<Unit> checkListener) {
        this.checkListener = checkListener;
    }

    public final void start() {
        // A new TimeCount is built on every call and replaces the stored one, so stop cancels only
        // the most recent.
        this.timeCount = new TimeCount(this.getContext(), COUNT_DOWN_TIME, this, ContextCompat.getColor(this.getContext(), R.color.text_color_shallow_two_theme));
        TimeCount count = this.timeCount;
        count.start();
    }

    public final void stop() {
        TimeCount timeCount = this.timeCount;
        // Null when start has never run; the label and color are reset anyway.
        if (timeCount != null) {
            timeCount.cancel();
        }

        this.setText("获取验证码");
        this.setTextColor(ContextCompat.getColor(this.getContext(), R.color.text_color_high_light_theme));

        this.setEnabled(true);
    }

    public final static class Companion {

        public final long getCOUNT_DOWN_TIME() {
            return COUNT_DOWN_TIME;
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
