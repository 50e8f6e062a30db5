package com.norronor.category.ui.address;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.OverScroller;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * List row that slides left to uncover its menu (e.g. a delete button). The first child fills the
 * row; the other children sit side by side to its right and come into view as the row scrolls.
 * A row with a single child has no menu and does not slide. OnSwipeItemTouchListener drives the
 * rows of a RecyclerView and keeps at most one of them open.
 */
public class SwipeItemLayout extends ViewGroup {

    /**
     * Animates scrollX between 0 and menuWidth for open and close.
     */
    private final OverScroller scroller;
    /**
     * Total width of the menu children, the largest scrollX; 0 when there is no menu.
     */
    private int menuWidth;

    public SwipeItemLayout(Context context) {
        this(context, null);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new OverScroller(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        // Reset on every measure so removed or resized menus are not counted twice.
        menuWidth = 0;
        if (getChildCount() > 0) {
            View main = getChildAt(0);
            // The main child gets exactly the row's width, and its height becomes the row's
            // height.
            measureChild(main, MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
            height = main.getMeasuredHeight();
        }
        // An exact height from the parent wins over the main child's.
        height = resolveSize(height, heightMeasureSpec);
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            // Menus get a width from their own layout params, with no limit from the row, and
            // exactly the row's height.
            menu.measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0,
                    menu.getLayoutParams().width), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            menuWidth += menu.getMeasuredWidth();
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        int x = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The first child spans the row and menus follow off-screen: width 1080 and menus of
            // 200 and 160 sit at 1080–1280 and 1280–1440, so menuWidth is 360.
            int childWidth = i == 0 ? width : child.getMeasuredWidth();
            child.layout(x, 0, x + childWidth, height);
            x += childWidth;
        }
        // The menu may have shrunk while the row was open; clamping keeps a blank strip from
        // showing.
        if (getScrollX() > menuWidth) {
            scrollTo(menuWidth, 0);
        }
    }

    public int getMenuWidth() {
        return menuWidth;
    }

    public boolean isOpen() {
        // Any partial slide counts as open.
        return getScrollX() > 0;
    }

    public void open() {
        smoothScrollTo(menuWidth);
    }

    public void close() {
        smoothScrollTo(0);
    }

    /**
     * Moves the row by dx pixels (positive uncovers the menu), within [0, menuWidth].
     */
    void dragBy(int dx) {
        // Stops a running open or close animation, so it does not fight the finger.
        scroller.abortAnimation();
        // Clamped to [0, menuWidth]: scrollX 300 plus dx 100 with menuWidth 360 gives 360.
        scrollTo(Math.max(0, Math.min(menuWidth, getScrollX() + dx)), 0);
    }

    private void smoothScrollTo(int x) {
        scroller.abortAnimation();
        scroller.startScroll(getScrollX(), 0, x - getScrollX(), 0);
        // Starts the frames in which computeScroll moves the row.
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        // Keeps requesting frames until the scroller reports it is finished.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidateOnAnimation();
        }
    }

    /**
     * Lets the rows of a RecyclerView be swiped: a horizontal drag slides the row under the finger,
     * and on release it opens if more than half of its menu shows, else closes. Touching anything
     * but the open row's menu closes that row and swallows the touch.
     */
    public static class OnSwipeItemTouchListener implements RecyclerView.OnItemTouchListener {

        private final int touchSlop;
        // Row under the finger of the current gesture; null when it is not a SwipeItemLayout
        private SwipeItemLayout touched;
        // Row left open by the last swipe
        private SwipeItemLayout opened;
        private float downX;
        private float downY;
        private float lastX;
        private boolean dragging;

        public OnSwipeItemTouchListener(Context context) {
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    dragging = false;
                    // A new gesture starts measuring from the down point.
                    downX = lastX = e.getX();
                    downY = e.getY();
                    View child = rv.findChildViewUnder(e.getX(), e.getY());
                    touched = child instanceof SwipeItemLayout ? (SwipeItemLayout) child : null;
                    // opened can already be closed by an earlier close call, so it is checked
                    // again.
                    if (opened != null && opened.isOpen()) {
                        // A touch on the open row's menu goes on to the menu's views
                        boolean onMenu = opened == touched && e.getX() >= opened.getRight() - opened.getScrollX();
                        if (!onMenu) {
                            opened.close();
                            opened = null;
                            touched = null;
                            // Intercepting swallows the rest of the gesture: onTouchEvent returns
                            // at once because dragging is false.
                            return true;
                        }
                    }
                    return false;
                case MotionEvent.ACTION_MOVE:
                    // Rows without a menu never start a drag.
                    if (touched != null && touched.getMenuWidth() > 0) {
                        float dx = e.getX() - downX;
                        // Needs horizontal travel beyond the slop and more than vertical travel;
                        // otherwise the RecyclerView keeps its vertical scroll.
                        if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(e.getY() - downY)) {
                            dragging = true;
                            // Starts the drag from here, so the row does not jump by the slop
                            // distance.
                            lastX = e.getX();
                            // Keeps parents of the RecyclerView from taking over the horizontal
                            // gesture.
                            rv.getParent().requestDisallowInterceptTouchEvent(true);
                            // Returning true takes the gesture from the RecyclerView and sends the
                            // rest to onTouchEvent.
                            return true;
                        }
                    }
                    return false;
                default:
                    return false;
            }
        }

        @Override
        public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            if (!dragging || touched == null) {
                return;
            }
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    // Moving the finger left makes dx positive and uncovers the menu.
                    touched.dragBy((int) (lastX - e.getX()));
                    lastX = e.getX();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // More than half opens it: with menuWidth 360, scrollX must exceed 180.
                    if (touched.getScrollX() > touched.getMenuWidth() / 2) {
                        touched.open();
                        opened = touched;
                    } else {
                        // opened is left as is; the isOpen check on the next down copes with a
                        // closed row.
                        touched.close();
                    }
                    dragging = false;
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}
