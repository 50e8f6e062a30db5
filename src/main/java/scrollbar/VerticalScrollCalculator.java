/*
 * Works out rectangles for a vertical scrollbar from the RecyclerView's vertical scroll range,
 * extent and offset. computeRect moves the thumb down the track in step with the scroll position,
 * and getItemRect places a rectangle using a count over the range and sizes it from the view
 * height over the range.
 */
package scrollbar;

import android.graphics.RectF;

import androidx.recyclerview.widget.RecyclerView;

public final class VerticalScrollCalculator implements ScrollCalculator {

    @Override
    public RectF computeRect(float thumbSize, int containerWidth, int containerHeight, RecyclerView recyclerView) {
        // 不大于1时按容器高度的比例计算
        if (thumbSize <= 1.0) {
            // For example, 0.1 with height 800 gives an 80 px thumb; a value above 1 is used as
            // pixels unchanged.
            thumbSize *= containerHeight;
        }
        float offset = 0.0f;

        // A range equal to the extent is skipped so the divisor is never zero; the thumb then stays at the top.
        if (recyclerView != null && getScrollRange(recyclerView) - recyclerView.computeVerticalScrollExtent() != 0){
            float scrollOffset = recyclerView.computeVerticalScrollOffset();
            int scrollRange = getScrollRange(recyclerView);
            // With height 800, thumb 80, offset 500, range 2000 and extent 1000, the result is 720
            // * 500/1000 = 360. At offset 1000, the thumb's bottom touches 800.
            offset = ((float)containerHeight - thumbSize) * (scrollOffset / (scrollRange - recyclerView.computeVerticalScrollExtent()));
        }
        // With no RecyclerView, the thumb sits at the top and spans the full container width.
        return recyclerView == null
                ? new RectF(0.0F, 0.0F, containerWidth, thumbSize)
                : new RectF(0.0F, offset, containerWidth, offset + thumbSize);
    }

    @Override
    public int getScrollRange(RecyclerView recyclerView) {
        return recyclerView.computeVerticalScrollRange();
    }

    @Override
    public RectF getItemRect(int scrollRange, int adapterItemCount, int containerWidth, int containerHeight, RecyclerView recyclerView) {
        // For example, a count of 50 over a range of 2000 with height 800 gives a top of 20; a
        // zero range gives 0.
        float top = scrollRange == 0 ? 0.0F : (float) adapterItemCount / scrollRange * containerHeight;
        // recyclerView为null时高度按0处理
        float viewHeight;
        try {
            viewHeight = recyclerView.getHeight();
        } catch (Exception ignored) {
            viewHeight = 0.0F;
        }
        float ratio = scrollRange == 0 ? 1.0F : viewHeight / scrollRange;
        // Capped at 1, so height 500 over range 2000 gives 0.25 * 800 = 200. A zero range fills
        // the container, and a null view gives height 0.
        float scale = !(ratio >= 1.0F) ? ratio : 1.0F;
        return new RectF(0.0F, top, containerWidth, scale * containerHeight + top);
    }

    @Override
    public int getScrollOffset(RecyclerView recyclerView) {
        return recyclerView.computeVerticalScrollOffset();
    }

    @Override
    public boolean canScroll(RecyclerView recyclerView) {
        // True if the view can scroll down (1) or up (-1); a null view gives false, with each side
        // checking null because the | operator evaluates both.
        return recyclerView != null && recyclerView.canScrollVertically(1) | (recyclerView != null
                && recyclerView.canScrollVertically(-1));
    }
}
