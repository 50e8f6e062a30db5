package library.common.framework.ui.widget;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

/**
 * Shows loading, empty and error views in the place of a target view (same parent, index and
 * layout params) and back; subclasses build those views and own progress, toast and snackbar.
 */
public abstract class AbstractLoadHelper {

    public final View targetView;
    /** The view now standing in the target's place (the target itself when restored). */
    public View currentView;

    public AbstractLoadHelper(View targetView) {
        this.targetView = targetView;
        // Starts with the target itself in place.
        this.currentView = targetView;
    }

    public Resources getResources() {
        return targetView.getResources();
    }

    public View inflate(@LayoutRes int layoutId) {
        // Inflated with no parent, so the layout root's own params are dropped; showLayout gives
        // it the target's params.
        return LayoutInflater.from(targetView.getContext()).inflate(layoutId, null, false);
    }

    public abstract View loadingView(String desc, int loadingImage, int bgColor);

    public abstract View emptyView(String desc, int emptyImage, String btnTitle, int bgColor, View.OnClickListener listener);

    public abstract View errorView(String desc, int errImg, boolean showReload, String reloadTip, int bgColor, View.OnClickListener listener);

    public abstract void showProgress(String message, boolean cancelable);

    public abstract void showProgress(String message, boolean cancelable, DialogInterface.OnCancelListener cancelListener);

    public abstract void hideProgress();

    public abstract void showSnackbar(CharSequence desc);

    public abstract void showToast(CharSequence desc);

    public void showLayout(View view) {
        ViewGroup parent = (ViewGroup) currentView.getParent();
        // Does nothing when the view is already shown or the current view is detached. The new
        // view must have no parent, or addView throws.
        if (view == currentView || parent == null) {
            return;
        }
        int index = parent.indexOfChild(currentView);
        parent.removeViewAt(index);
        parent.addView(view, index, targetView.getLayoutParams());
        currentView = view;
    }

    public void restore() {
        // Does nothing when the target is already shown.
        showLayout(targetView);
    }
}
