/*
 * Turns taps on a RecyclerView into item or child clicks without taking touches away from it. A
 * gesture detector, rebuilt when the RecyclerView changes, watches each event. A single tap on a
 * row calls onItemChildClick for a registered child under it, or else onItemClick.
 */
package library.common.framework.ui.adapter.recyclerview;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Touch listener for a RecyclerView: a tap on a row is an item click, or a child click when it
 * lands on a shown child whose id the row's ViewHolder registered with addOnClickListener.
 */
public abstract class SimpleRecyclerClickListener implements RecyclerView.OnItemTouchListener {

    public RecyclerView recyclerView;
    public GestureDetectorCompat gestureDetector;

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        if (recyclerView != rv) {
            recyclerView = rv;
            gestureDetector = new GestureDetectorCompat(rv.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent event) {
                    View child = rv.findChildViewUnder(event.getX(), event.getY());
                    if (child == null) {
                        return false;
                    }
                    // May be RecyclerView.NO_POSITION (-1) when the row has no adapter position,
                    // such as during removal.
                    int position = rv.getChildAdapterPosition(child);
                    RecyclerView.ViewHolder holder = rv.getChildViewHolder(child);
                    if (holder instanceof ViewHolder) {
                        // Ids are tried in registration order and the first shown child containing
                        // the tap wins; holders of another class only give item clicks.
                        for (int id : ((ViewHolder) holder).childClickViewIds) {
                            View view = child.findViewById(id);
                            if (view != null && view.isShown()) {
                                Rect rect = new Rect();
                                // The drawing rect is in the child's own coordinates; offsetting
                                // maps it to the RecyclerView's, where the event's x and y lie.
                                view.getDrawingRect(rect);
                                rv.offsetDescendantRectToMyCoords(view, rect);
                                if (rect.contains((int) event.getX(), (int) event.getY())) {
                                    onItemChildClick(view, position);
                                    return true;
                                }
                            }
                        }
                    }
                    onItemClick(child, position);
                    return true;
                }
            });
        }
        gestureDetector.onTouchEvent(e);
        // Returning false lets scrolling and the rows' own touch handling go on; the detector only
        // watches.
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    public void onItemClick(View view, int position) {
    }

    public void onItemChildClick(View view, int position) {
    }
}
