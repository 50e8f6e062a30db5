/*
 * Collects a layout, a size and an animation in a Builder. create then inflates the layout into a
 * LayoutPopupWindow and lets a callback wire its views before the popup is returned unshown.
 */
package library.common.ui.popup.window.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.StyleRes;

/**
 * Builds LayoutPopupWindows.
 */
public class PopupController {

    public static class Builder {
        public final Context context;
        public int layoutResId;
        /**
         * WRAP_CONTENT is negative, so LayoutPopupWindow answers getWidth and getHeight with the
         * layout's measured size.
         */
        public int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        public int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        /**
         * -1 keeps PopupWindow's default animation.
         */
        public int animationStyle = -1;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setView(@LayoutRes int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        public Builder setWidthAndHeight(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setAnimationStyle(@StyleRes int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        /**
         * Inflates the layout, hands it to the callback, and returns the popup (not yet shown).
         */
        public LayoutPopupWindow create(LayoutPopupWindow.ChildViewCallback callback) {
            // Inflated with no parent, so the popup's size comes from the builder; layoutResId
            // stays 0 unless setView was called, and inflating 0 fails.
            View view = LayoutInflater.from(context).inflate(layoutResId, null);
            LayoutPopupWindow popupWindow = new LayoutPopupWindow(view, width, height);
            popupWindow.setAnimationStyle(animationStyle);
            if (callback != null) {
                callback.getChildView(view, layoutResId, popupWindow);
            }
            return popupWindow;
        }
    }
}
