/*
 * Works out rectangles for a horizontal scrollbar inside a container, from the RecyclerView's
 * horizontal scroll range, extent and offset. computeRect slides the thumb along the track in step
 * with the scroll position. getItemRect places a second rectangle using a count over the range and
 * sizes it from the view width over the range.
 */
package scrollbar;

import android.graphics.RectF;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 横向滚动条的位置计算
 */
public final class HorizontalScrollCalculator implements ScrollCalculator {

    @Override
    public RectF computeRect(float thumbSize, int containerWidth, int containerHeight, RecyclerView recyclerView) {
        // 不大于1时按容器宽度的比例计算
        if (thumbSize <= 1.0) {
            // A value of 1 or less is a fraction of the width, so 0.25 with width 400 gives 100
            // px; any larger value is taken as pixels.
            thumbSize *= containerWidth;
        }
        float offset = 0.0f;
        // A zero range, or a range equal to the extent, is skipped so the divisor is never zero; the thumb then stays at offset 0.
        if (recyclerView != null && getScrollRange(recyclerView) != 0
                && getScrollRange(recyclerView) - recyclerView.computeHorizontalScrollExtent() != 0){
            float scrollOffset = recyclerView.computeHorizontalScrollOffset();
            int scrollRange = getScrollRange(recyclerView);
            // With width 400, thumb 100, offset 300, range 1000 and extent 400, the result is 300
            // * 300/600 = 150. At the largest offset, 600, the thumb's right edge reaches 400. The
            // float offset keeps the division from truncating.
            offset = ((float)containerWidth - thumbSize) * (scrollOffset / (scrollRange - recyclerView.computeHorizontalScrollExtent()));
        }

        // With no RecyclerView, the thumb sits at the left edge; either way it spans the full
        // container height.
        return recyclerView == null
                ? new RectF(0.0F, 0.0F, thumbSize, containerHeight)
                : new RectF(offset, 0.0F, thumbSize + offset, containerHeight);
    }

    @Override
    public int getScrollRange(RecyclerView recyclerView) {
        return recyclerView.computeHorizontalScrollRange();
    }

    @Override
    public RectF getItemRect(int scrollRange, int adapterItemCount, int containerWidth, int containerHeight, RecyclerView recyclerView) {
        // For example, a count of 20 over a range of 1000 in a 400-wide container gives a left
        // edge of 8; a zero range pins it to 0.
        float left = scrollRange == 0
                ? 0.0F
                : (float) adapterItemCount / scrollRange * containerWidth;
        // recyclerView为null时宽度按0处理
        float viewWidth;
        try {
            viewWidth = recyclerView.getWidth();
        } catch (Exception ignored) {
            viewWidth = 0.0F;
        }
        float ratio = scrollRange == 0 ? 1.0F : viewWidth / scrollRange;
        // Capped at 1 so the width never exceeds the container: view width 400 over range 1000
        // gives 0.4 * 400 = 160. A zero range gives the full width, and a null view gives width 0.
        float scale = !(ratio >= 1.0F) ? ratio : 1.0F;
        return new RectF(left, 0.0F, scale * containerWidth + left, containerHeight);
    }

    @Override
    public int getScrollOffset(RecyclerView recyclerView) {
        return recyclerView.computeHorizontalScrollOffset();
    }

    @Override
    public boolean canScroll(RecyclerView recyclerView) {
        // True if the view can scroll right (1) or left (-1); a null view gives false. Both sides
        // are evaluated, so each one checks for null itself.
        return recyclerView != null && recyclerView.canScrollHorizontally(1) | (recyclerView != null
                && recyclerView.canScrollHorizontally(-1));
    }
}
