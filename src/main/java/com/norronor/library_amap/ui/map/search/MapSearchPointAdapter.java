/*
 * Drives an editable list of route points in which the first row is the start, the last row is the
 * end and every row between is a numbered waypoint. All rows edit the one shared PoiItem list.
 * Each row's EditText reports typed text with its row position through inputTextListener, and
 * reports the soft-keyboard search action through actionTextListener. focusPointIndex records
 * which row should hold focus: the focus listener, addEmptyWayPoint and the delete handler write
 * it, and each bind reads it to request or clear focus. Rows are added before the end point up to
 * eight entries, and removed while more than two remain, each change followed by a full refresh.
 */
package com.norronor.library_amap.ui.map.search;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.PoiItem;
import com.norronor.library_amap.R;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import library.common.framework.ui.widget.ToastHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MapSearchPointAdapter extends RecyclerView.Adapter<MapSearchPointAdapter.ViewHolder> {
    /**
     * Used to inflate rows and to show the toasts for the point limits.
     */
    public final Context context;
    public MapSearchPointAdapter(@NotNull Context context) {
        super();
        this.context = context;

        // -1 marks that no row holds focus, so every bound row clears its focus until a row is
        // focused or a point is added.
        focusPointIndex = -1;
    }

    /**
     * The list that is displayed and edited in place; null counts as zero rows, and rows added or
     * deleted change this same list object.
     */
    @Nullable
    public ArrayList<PoiItem> poiItems;
    /**
     * Adapter position of the row that should hold focus on the next bind, or -1 for none.
     */
    public int focusPointIndex;
    @Nullable
    public Function2<? super Integer, ? super String, kotlin.Unit> inputTextListener;
    @Nullable
    public Function1<? super String, kotlin.Unit> actionTextListener;

    /**
     * The blank point goes in just before the last entry so the end point stays last, and that new
     * row is marked for focus. Example: [start, end] has size 2, so focusPointIndex becomes 1 and
     * the list becomes [start, blank, end].
     */
    public final void addEmptyWayPoint() {
        if (poiItems == null) {
            poiItems = new ArrayList<>();
        }
        if (poiItems.size() < 8) {//  包括起点终点在内最多8个点位
            this.focusPointIndex = poiItems.size() - 1;

            // Index size-1 is where the end point sits before the insert, so adding there pushes
            // the end point down one place.
            poiItems.add(focusPointIndex,
                    new PoiItem("", null, "", ""));
            // A full refresh is needed because the end row's hint and every waypoint number depend
            // on position.
            this.notifyDataSetChanged();
        } else {
            ToastHelper.showToast(context, context.getString(R.string.map_add_way_point_more_count));
        }
    }

    @NotNull
    public final ArrayList<PoiItem> getData() {
        // A null list yields a new empty list that is not stored, so adding to it does not change
        // the adapter.
        return this.poiItems == null ? (new ArrayList<>()) : this.poiItems;
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void setData(@Nullable ArrayList<PoiItem> data) {
        // The reference is kept as is, so later adds and deletes in the adapter also change the
        // caller's list.
        this.poiItems = data;
        this.notifyDataSetChanged();
    }

    public final int getFocusPointIndex() {
        return this.focusPointIndex;
    }

    public final void setFocusPointIndex(int focusPointIndex) {
        this.focusPointIndex = focusPointIndex;
    }

    @Nullable
    public final Function2<Integer, String, kotlin.Unit> getInputTextListener() {
        return (Function2<Integer, String, kotlin.Unit>) this.inputTextListener;
    }

    public final void setInputTextListener(@Nullable Function2<? super Integer, ? super String, kotlin.Unit> inputTextListener) {
        this.inputTextListener = inputTextListener;
    }

    @Nullable
    public final Function1<String, kotlin.Unit> getActionTextListener() {
        return (Function1<String, kotlin.Unit>) this.actionTextListener;
    }

    public final void setActionTextListener(@Nullable Function1<? super String, kotlin.Unit> actionTextListener) {
        this.actionTextListener = actionTextListener;
    }

    public final int getItemCount() {
        return this.poiItems == null ? 0 : this.poiItems.size();
    }

    /**
     * A row's role comes only from its position: 0 is the start, the last index is the end, and
     * anything between is a numbered waypoint.
     */
    public void onBindViewHolder(final MapSearchPointAdapter.ViewHolder holder, final int i) {
        PoiItem poiItem = this.poiItems == null ? null : this.poiItems.get(i);
        // Dropping the old watcher before setText keeps the watcher from the previous bind, which
        // holds the old position and item, from firing for the new text.
        if (holder.textWatcher != null) {
            holder.getEtTitle().removeTextChangedListener(holder.textWatcher);
        }
        holder.getEtTitle().setText(poiItem == null ? null : poiItem.getTitle());
        // Position 0 is checked first, so a one-entry list shows its only row as the start, not
        // the end.
        if (i == 0) {//  起始点
            holder.getTvSort().setText("");
            holder.getTvSort().setCompoundDrawablesWithIntrinsicBounds(R.drawable.map_green_dot_bg, 0, 0, 0);
            holder.getEtTitle().setHint("输入起点");
        } else if (i == this.poiItems.size() - 1) {//  终点
            holder.getTvSort().setText("");
            holder.getTvSort().setCompoundDrawablesWithIntrinsicBounds(R.drawable.map_red_dot_bg, 0, 0, 0);
            holder.getEtTitle().setHint("输入终点");
        } else {
            // Waypoints are numbered by adapter position, e.g. in [start, A, B, end] A shows "1."
            // and B shows "2.".
            holder.getTvSort().setText(holder.getAbsoluteAdapterPosition() + ".");
            holder.getTvSort().setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            holder.getEtTitle().setHint("输入途径点");
        }
        // A new watcher is added on every bind and the one from the previous bind is removed above,
        // so a recycled row fires only one watcher. The hasFocus check below keeps updates from programmatic
        // setText from reaching the listener.
        TextWatcher textWatcher = new TextWatcher() {
            public void beforeTextChanged(@Nullable CharSequence sequence, int start, int count, int after) {
            }
            public void onTextChanged(@Nullable CharSequence sequence, int start, int before, int count) {
            }
            public void afterTextChanged(@Nullable Editable s) {
                if (holder.getEtTitle().hasFocus()) {//  只在当前item获取焦点时相应事件
                    // Clearing the text tags the bound item's city code with "add_invalid"; the
                    // empty string still goes on to the listener.
                    if (TextUtils.isEmpty(String.valueOf(s))) {
                        if (poiItem != null) {
                            poiItem.setCityCode("add_invalid");
                        }
                    }
                    Function2<Integer, String, kotlin.Unit> inputTextListener = MapSearchPointAdapter.this.getInputTextListener();
                    if (inputTextListener != null) {
                        // i is the position captured at bind time, not the holder's live position.
                        inputTextListener.invoke(i, String.valueOf(s));
                    }
                }
            }
        };
        holder.textWatcher = textWatcher;
        holder.getEtTitle().addTextChangedListener(textWatcher);
        // Setting this listener replaces the one from the previous bind, so no separate removal is
        // needed.
        holder.getEtTitle().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public final boolean onEditorAction(@Nullable TextView view, int actionId, @Nullable KeyEvent event) {
                if (actionId ==3) {//  软键盘搜索键
                    Function1<String, kotlin.Unit> actionTextListener = MapSearchPointAdapter.this.getActionTextListener();
                    if (actionTextListener != null) {
                        actionTextListener.invoke(holder.getEtTitle().getText().toString());
                    }
                    // Returning true consumes the search action; every other action returns false
                    // and is left to default handling.
                    return true;
                }
                return false;
            }
        });
        // After addEmptyWayPoint's notifyDataSetChanged, this is what puts the cursor into the new
        // blank row.
        if (focusPointIndex == i) {
            holder.getEtTitle().requestFocus();
        } else {
            holder.getEtTitle().clearFocus();
        }
        View.OnFocusChangeListener onFocusChangeListener = new View.OnFocusChangeListener() {
            public final void onFocusChange(View view, boolean focus) {
                if (focus) {
                    // Recording the focused row lets the next full rebind focus the same row
                    // again.
                    focusPointIndex = holder.getAbsoluteAdapterPosition();
                }
            }
        };
        holder.getEtTitle().setOnFocusChangeListener(onFocusChangeListener);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            public final void onClick(View view) {
                if (poiItems.size() > 2) {//  至少保留两个点位
                    // Focus is cleared when the focused row is the one removed. An index pointing
                    // past the removed row is shifted down by one.
                    if (focusPointIndex == holder.getAbsoluteAdapterPosition()) {
                        focusPointIndex = -1;
                    } else if (focusPointIndex > holder.getAbsoluteAdapterPosition()) {
                        focusPointIndex--;
                    }
                    // Removal uses the holder's current position. Example: in a 4-point list with
                    // focus on row 3, deleting row 1 leaves focus on row 2.
                    poiItems.remove(holder.getAbsoluteAdapterPosition());
                    MapSearchPointAdapter.this.notifyDataSetChanged();
                } else {
                    ToastHelper.showToast(context, "至少保留起始点位置信息");
                }
            }
        };
        holder.getIvDelete().setOnClickListener(onClickListener);
    }

    @NotNull
    public MapSearchPointAdapter.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(this.context).inflate(R.layout.map_search_point_item, parent, false);
        return new MapSearchPointAdapter.ViewHolder(view);
    }

    /**
     * Caches a row's views, plus the watcher added on the last bind so that watcher can be removed
     * before rebinding.
     */
    public final class ViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public TextView tvSort;
        @NotNull
        public EditText etTitle;
        @NotNull
        public ImageView ivDelete;
        @NotNull
        public LinearLayout llContent;
        /**
         * Set in onBindViewHolder; null until the row's first bind.
         */
        @Nullable
        private TextWatcher textWatcher;

        public ViewHolder(@NotNull View itemView) {
            super(itemView);
            // Each view is looked up once per created row, and the casts rely on the item layout
            // using these widget types.
            View sortView = itemView.findViewById(R.id.tvSort);
            this.tvSort = (TextView) sortView;
            View titleView = itemView.findViewById(R.id.etTitle);
            this.etTitle = (EditText) titleView;
            View deleteView = itemView.findViewById(R.id.ivDelete);
            this.ivDelete = (ImageView) deleteView;
            View contentView = itemView.findViewById(R.id.llContent);
            this.llContent = (LinearLayout) contentView;
        }

        @NotNull
        public final TextView getTvSort() {
            return this.tvSort;
        }

        public final void setTvSort(@NotNull TextView tvSort) {
            this.tvSort = tvSort;
        }

        @NotNull
        public final EditText getEtTitle() {
            return this.etTitle;
        }

        public final void setEtTitle(@NotNull EditText etTitle) {
            this.etTitle = etTitle;
        }

        @NotNull
        public final ImageView getIvDelete() {
            return this.ivDelete;
        }

        public final void setIvDelete(@NotNull ImageView ivDelete) {
            this.ivDelete = ivDelete;
        }

        @NotNull
        public final LinearLayout getLlContent() {
            return this.llContent;
        }

        public final void setLlContent(@NotNull LinearLayout llContent) {
            this.llContent = llContent;
        }
    }
}
