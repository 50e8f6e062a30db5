package library.common.framework.ui.adapter.recyclerview;

/**
 * Picks the view type of an item and the layout of a view type for MultiTypeAdapter.
 */
public interface MultiTypeSupport<T> {
    /**
     * Must return a layout for every type getItemViewType returns.
     */
    int getLayoutId(int viewType);

    int getItemViewType(T item, int position);
}
