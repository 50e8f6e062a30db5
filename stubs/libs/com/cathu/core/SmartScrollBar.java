// Stand-in for SmartScrollBar (com.github.cathu:SamrtScrollBar, served by no reachable registry).
package com.cathu.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A scroll bar for a RecyclerView: a rounded track with a thumb that follows the list's scroll
 * position. It lies horizontally when wider than tall, else vertically.
 */
public class SmartScrollBar extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RecyclerView recyclerView;

    public SmartScrollBar(Context context) {
        this(context, null);
    }

    public SmartScrollBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(0xFFE5E5E5);
        thumbPaint.setColor(0xFF1366FF);
    }

    public void bindRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                invalidate();
            }
        });
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        boolean horizontal = getWidth() >= getHeight();
        float length = horizontal ? getWidth() : getHeight();
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, trackPaint);
        if (recyclerView == null) return;
        int range = horizontal ? recyclerView.computeHorizontalScrollRange() : recyclerView.computeVerticalScrollRange();
        int extent = horizontal ? recyclerView.computeHorizontalScrollExtent() : recyclerView.computeVerticalScrollExtent();
        int offset = horizontal ? recyclerView.computeHorizontalScrollOffset() : recyclerView.computeVerticalScrollOffset();
        float thumb = range <= 0 ? length : length * Math.min(1f, extent * 1f / range);
        float start = range - extent <= 0 ? 0 : (length - thumb) * offset / (range - extent);
        RectF rect = horizontal ? new RectF(start, 0, start + thumb, getHeight()) : new RectF(0, start, getWidth(), start + thumb);
        canvas.drawRoundRect(rect, radius, radius, thumbPaint);
    }
}
