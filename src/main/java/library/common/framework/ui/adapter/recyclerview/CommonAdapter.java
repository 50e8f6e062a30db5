package library.common.framework.ui.adapter.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of T: each row inflates getLayoutId(viewType) and is bound by
 * the static bind(View) of getViewBindClass(viewType).
 */
public abstract class CommonAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    public Context mContext;
    public int mLayoutId;
    public List<T> mDatas;

    public CommonAdapter(Context context, @LayoutRes int layoutId) {
        this(context, new ArrayList<>(), layoutId);
    }

    public CommonAdapter(Context context, List<T> datas, @LayoutRes int layoutId) {
        this.mContext = context;
        this.mDatas = datas;
        this.mLayoutId = layoutId;
    }

    public abstract Class<? extends ViewBinding> getViewBindClass(int viewType);

    public int getLayoutId(int viewType) {
        return mLayoutId;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(getLayoutId(viewType), parent, false);
        try {
            return new ViewHolder((ViewBinding) getViewBindClass(viewType).getMethod("bind", View.class).invoke(null, view));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /** The data rows alone, what getItemCount counts unless a subclass adds rows of its own. */
    public int getRealItemCount() {
        return mDatas.size();
    }

    public T getItem(int position) {
        return mDatas.get(position);
    }

    /**
     * Null when the list is empty.
     */
    public T getLastItem() {
        return mDatas.isEmpty() ? null : mDatas.get(mDatas.size() - 1);
    }

    public List<T> getDataSource() {
        return mDatas;
    }

    /**
     * Replaces the rows (a null list empties them) and refreshes the list.
     */
    public void setDataSource(List<T> datas) {
        mDatas = datas == null ? new ArrayList<>() : new ArrayList<>(datas);
        notifyDataSetChanged();
    }

    /**
     * Appends without refreshing; the caller notifies. A null list adds nothing.
     */
    public void appendData(List<T> datas) {
        if (datas != null) {
            mDatas.addAll(datas);
        }
    }

    public void appendData(T item) {
        mDatas.add(item);
    }

    public void addData(int position, T item) {
        mDatas.add(position, item);
        notifyItemInserted(position);
    }

    public void remove(int position) {
        mDatas.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Empties without refreshing; the caller notifies.
     */
    public void clear() {
        mDatas.clear();
    }
}
