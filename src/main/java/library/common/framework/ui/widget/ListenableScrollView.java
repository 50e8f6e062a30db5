package library.common.framework.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * ScrollView that reports how far it has scrolled as a fraction of the reference view's height
 * (0 at the top, 1 once scrolled by that height or more).
 */
public class ListenableScrollView extends ScrollView {

    public View refView;
    public ScrollListener scrollListener;

    public ListenableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRefView(View refView) {
        this.refView = refView;
    }

    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // A zero height before layout would divide by zero, so nothing is reported until the view
        // has a height.
        if (scrollListener != null && refView != null && refView.getHeight() > 0) {
            // Example: t 150 over a height of 300 gives 0.5; t 450 gives 1.5, capped to 1.
            scrollListener.onScroll(this, Math.min(1f, (float) t / refView.getHeight()));
        }
    }

    public interface ScrollListener {
        void onScroll(ListenableScrollView view, float percent);
    }
}
