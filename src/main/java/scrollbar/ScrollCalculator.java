/*
 * An axis-neutral contract for scrollbar geometry. The horizontal and vertical implementations
 * read the same RecyclerView measures along their own axis and return rectangles in container
 * coordinates.
 */
package scrollbar;

import android.graphics.RectF;

import androidx.recyclerview.widget.RecyclerView;

public interface ScrollCalculator {
    Companion COMPANION = Companion.INSTANCE;

    /**
     * In both implementations, a thumbSize of 1 or less is a fraction of the container length
     * along the axis, and any larger value is pixels.
     */
    public RectF computeRect(float thumbSize, int containerWidth, int containerHeight, RecyclerView recyclerView);

    public int getScrollRange(RecyclerView recyclerView);

    public RectF getItemRect(int scrollRange, int adapterItemCount, int containerWidth, int containerHeight, RecyclerView recyclerView);

    public int getScrollOffset(RecyclerView recyclerView);

    public boolean canScroll(RecyclerView recyclerView);

    final class Companion {
        public static final Companion INSTANCE = new Companion();
    }
}
