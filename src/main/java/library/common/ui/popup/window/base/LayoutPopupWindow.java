package library.common.ui.popup.window.base;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

/**
 * PopupWindow showing one inflated layout; dismissed by a tap outside. A WRAP_CONTENT width or
 * height reports the measured size of the layout.
 */
public class LayoutPopupWindow extends PopupWindow {

    public LayoutPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height, true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        // Measured once without constraints, so getWidth and getHeight can report the layout's
        // natural size before the popup is shown.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
    }

    @Override
    public int getWidth() {
        // WRAP_CONTENT and MATCH_PARENT are both negative, and both report the measured size.
        // Example: WRAP_CONTENT with a layout measuring 300 px gives 300.
        return super.getWidth() < 0 ? getContentView().getMeasuredWidth() : super.getWidth();
    }

    @Override
    public int getHeight() {
        return super.getHeight() < 0 ? getContentView().getMeasuredHeight() : super.getHeight();
    }

    /**
     * Gets the inflated layout to wire up its views.
     */
    public interface ChildViewCallback {
        void getChildView(View view, int layoutResId, PopupWindow pop);
    }
}
