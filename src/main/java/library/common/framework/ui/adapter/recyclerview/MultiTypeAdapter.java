/*
 * Adds multiple row kinds to CommonAdapter by delegating view type and layout choice to
 * multiTypeSupport.
 */
package library.common.framework.ui.adapter.recyclerview;

import android.content.Context;

/**
 * CommonAdapter whose rows take their view type and layout from a MultiTypeSupport.
 */
public abstract class MultiTypeAdapter<T> extends CommonAdapter<T> {

    public MultiTypeSupport<T> multiTypeSupport;

    public MultiTypeAdapter(Context context, MultiTypeSupport<T> multiTypeSupport) {
        // The -1 layout is never inflated, because getLayoutId below asks multiTypeSupport;
        // subclasses still map each view type to its binding class through getViewBindClass.
        super(context, -1);
        this.multiTypeSupport = multiTypeSupport;
    }

    @Override
    public int getItemViewType(int position) {
        return multiTypeSupport.getItemViewType(getItem(position), position);
    }

    @Override
    public int getLayoutId(int viewType) {
        return multiTypeSupport.getLayoutId(viewType);
    }
}
