package library.common.framework.ui.adapter.recyclerview;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Row holder of CommonAdapter, carrying the row's view binding and the ids of its child views
 * whose taps SimpleRecyclerClickListener reports as child clicks.
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    public final View mItemView;
    public final ViewBinding viewBinding;
    /**
     * A repeated id is kept once, in first-added order; ids stay when the holder is reused, so
     * adding them on every bind does no harm.
     */
    public final Set<Integer> childClickViewIds = new LinkedHashSet<>();

    public ViewHolder(ViewBinding viewBinding) {
        super(viewBinding.getRoot());
        // The same view as itemView, the binding's root.
        this.mItemView = itemView;
        this.viewBinding = viewBinding;
    }

    @SuppressWarnings("unchecked")
    public <B extends ViewBinding> B getViewBinding() {
        // Unchecked cast: a wrong B fails with ClassCastException at the caller.
        return (B) viewBinding;
    }

    /**
     * Only records the id; SimpleRecyclerClickListener reports the taps. Returns this for
     * chaining.
     */
    public ViewHolder addOnClickListener(@IdRes int viewId) {
        childClickViewIds.add(viewId);
        return this;
    }

    public <V extends View> V findViewById(@IdRes int viewId) {
        return itemView.findViewById(viewId);
    }
}
