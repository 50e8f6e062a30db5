/*
 * Keeps chosen tabs from being selected by a tap and reports the tap instead. On a finger down,
 * the intercept step finds the tab under the finger. If that tab's index is disabled, the layout
 * records the index and takes the gesture, so the tab view never sees it. onTouchEvent then
 * swallows the rest of that gesture and calls the listener when the finger lifts.
 */
package library.common.framework.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * TabLayout whose tabs at the disabled positions are not selected on tap; the tap goes to the
 * disabled-click listener instead.
 */
public class CustomInterceptTabLayout extends TabLayout {

    public List<Integer> disableClickPositions = new ArrayList<>();
    public DisableClickPositionListener disableClickPositionListener;
    public int touchedPosition = -1;

    public CustomInterceptTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDisableClickPositions(List<Integer> positions) {
        // Copies the list, so later edits to the caller's list have no effect here; a null list
        // throws.
        disableClickPositions = new ArrayList<>(positions);
    }

    public void setDisableClickPositionListener(DisableClickPositionListener listener) {
        this.disableClickPositionListener = listener;
    }

    public void resetDisableClickPosition() {
        disableClickPositions.clear();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Cleared on every down, so a tap on an enabled tab after a disabled one goes on to
            // TabLayout.
            touchedPosition = -1;
            ViewGroup strip = (ViewGroup) getChildAt(0);
            for (int i = 0; i < strip.getChildCount(); i++) {
                // Adds the horizontal scroll to turn view x into strip x: scrolled by 120 px, a
                // touch at 50 lands at 170, inside a tab spanning 150 to 300.
                int x = (int) ev.getX() + getScrollX();
                if (x >= strip.getChildAt(i).getLeft() && x < strip.getChildAt(i).getRight()
                        && disableClickPositions.contains(i)) {
                    touchedPosition = i;
                    return true;
                }
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (touchedPosition < 0) {
            return super.onTouchEvent(ev);
        }
        // Without a listener the tap on a disabled tab is still swallowed.
        if (ev.getAction() == MotionEvent.ACTION_UP && disableClickPositionListener != null) {
            disableClickPositionListener.onClick(touchedPosition);
        }
        return true;
    }

    public interface DisableClickPositionListener {
        void onClick(int position);
    }
}
