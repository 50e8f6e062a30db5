/*
 * Lists every available parameter with a name, a value with unit, an optional icon, an add button
 * and a handle. Rows flagged by getTop hide the add button and ignore taps on it. For other rows a
 * tap reports the row's current position through OnItemClickListener.onItemClick. A long press on
 * the handle passes the ViewHolder to onItemLongClick. setData replaces the list and redraws every
 * row.
 */
package com.norronor.app.ui.serve.home.vehicle.param;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.xiangshuai.am.R;
import com.norronor.app.api.responses.VehicleParamInfo;
import com.norronor.app.base.util.ImageUtils;
import com.norronor.app.base.util.StringUtil;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DragParamAllAdapter extends RecyclerView.Adapter<DragParamAllAdapter.ViewHolder> {

    public final Context mContext;

    public DragParamAllAdapter(Context mContext) {
        super();
        this.mContext = mContext;
    }


    /**
     * Backing list set by setData and held by reference; null means zero rows.
     */
    public List<VehicleParamInfo> list;

    public final void setData(List<VehicleParamInfo> data) {
        this.list = data;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.drag_param_all_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        List<VehicleParamInfo> currentList = list;
        if (currentList != null) {
            VehicleParamInfo info = currentList.get(position);
            if (info != null) {
                holder.getTvName().setText(info.getName());
                // Example: valueShow "80" with unit "%" gives "80%". A null, empty or blank
                // valueShow gives "--" whatever the unit.
                holder.getTvValue().setText(!StringUtil.isNullOrWhiteSpace(info.getValueShow()) ? Intrinsics.stringPlus(info.getValueShow(),StringUtil.emptyOrDefault(info.getUnit(),"")) : "--");
                // INVISIBLE rather than GONE keeps the button's space, so rows with and without
                // the button keep the same layout.
                holder.getIvAdd().setVisibility(info.getTop() ? View.INVISIBLE : View.VISIBLE);
                if (!TextUtils.isEmpty(info.getIcon())) {
                    ImageUtils.display(mContext, info.getIcon(), holder.getIvIcon());
                }
            }
        }
        // The tap re-reads the list and the row's top flag at click time instead of relying on the
        // bound state, so a flag changed after binding is still honoured.
        holder.getIvAdd().setOnClickListener(view -> {
            // Taken from getAbsoluteAdapterPosition when tapped, so it follows rows moved since
            // binding.
            int position1 = holder.getAbsoluteAdapterPosition();

            // pinned (top) params cannot be added again
            List<VehicleParamInfo> currentList1 = list;
            if (currentList1 != null) {
                VehicleParamInfo info1 = currentList1.get(position1);
                if (info1 != null && !info1.getTop()) {
                    OnItemClickListener mListener = this.mListener;
                    if (mListener != null) {
                        mListener.onItemClick(position1);
                    }
                }
            }
        });
        // Returning true consumes the long press so no click fires after it, even when no listener
        // is set.
        holder.getIvChoose().setOnLongClickListener(view -> {
            OnItemClickListener mListener = this.mListener;
            if (mListener != null) {
                mListener.onItemLongClick(holder);
            }
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


    /**
     * Inner holder that resolves its five views once, at creation.
     */
    public final class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tvName;
        public TextView tvValue;
        public ImageView ivIcon;
        public ImageView ivAdd;
        public ImageView ivChoose;

        public ViewHolder(View itemView) {
            super(itemView);
            this.tvName = itemView.findViewById(R.id.tvName);
            this.tvValue = itemView.findViewById(R.id.tvValue);
            this.ivIcon = itemView.findViewById(com.norronor.amap.R.id.ivIcon);
            this.ivAdd = itemView.findViewById(R.id.ivAdd);
            this.ivChoose = itemView.findViewById(R.id.ivChoose);
        }

        public final ImageView getIvAdd() {
            return ivAdd;
        }

        public final ImageView getIvChoose() {
            return ivChoose;
        }

        public final ImageView getIvIcon() {
            return ivIcon;
        }

        public final TextView getTvName() {
            return tvName;
        }

        public final TextView getTvValue() {
            return tvValue;
        }

        public final void setIvAdd(ImageView ivAdd) {
            this.ivAdd = ivAdd;
        }

        public final void setIvChoose(ImageView ivChoose) {
            this.ivChoose = ivChoose;
        }

        public final void setIvIcon(ImageView ivIcon) {
            this.ivIcon = ivIcon;
        }

        public final void setTvName(TextView tvName) {
            this.tvName = tvName;
        }

        public final void setTvValue(TextView tvValue) {
            this.tvValue = tvValue;
        }
    }

    public OnItemClickListener mListener;

    /**
     * onItemClick receives the position of a tapped row whose top flag is false. onItemLongClick
     * receives the holder of a row whose handle was long-pressed.
     */
    public static interface OnItemClickListener {
        void onItemLongClick(ViewHolder holder);

        void onItemClick(int position);
    }

    /**
     * Replaces any earlier listener. With null, add taps do nothing, and long presses are still
     * consumed.
     */
    public final void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }
}
