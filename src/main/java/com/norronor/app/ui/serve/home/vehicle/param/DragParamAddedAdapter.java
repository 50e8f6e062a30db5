/*
 * Shows the parameters already added, each with a name, a value with unit, an optional icon, a
 * delete icon and a handle. setData swaps the backing list and redraws all rows; a null list gives
 * zero rows. User actions are not handled here. A tap on the delete icon passes the row's current
 * position to OnItemClickListener.onItemClick. A long press on the handle passes the whole
 * ViewHolder to onItemLongClick.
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

public final class DragParamAddedAdapter extends RecyclerView.Adapter<DragParamAddedAdapter.ViewHolder> {

    public final Context mContext;

    public DragParamAddedAdapter(Context mContext) {
        super();
        this.mContext=mContext;
    }

    /**
     * Holds the list given to setData by reference; it may be null, and getItemCount then reports
     * zero rows.
     */
    public List<VehicleParamInfo> list;

    public final void setData(List<VehicleParamInfo> data) {
        list = data;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.drag_param_added_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Read once into a local so the null check and the get use the same list.
        List<VehicleParamInfo> currentList = list;
        if (currentList != null) {
            VehicleParamInfo info = currentList.get(position);
            if (info != null) {
                holder.getTvName().setText(info.getName());
                // Example: valueShow "12.5" with unit "V" shows "12.5V". A null, empty or blank
                // valueShow shows "--", and the unit is ignored.
                holder.getTvValue().setText(!StringUtil.isNullOrWhiteSpace(info.getValueShow()) ? Intrinsics.stringPlus(info.getValueShow(),StringUtil.emptyOrDefault(info.getUnit(),"")) : "--");
                // With no icon the ImageView is left untouched and keeps whatever image it already
                // had.
                if (!TextUtils.isEmpty(info.getIcon())) {
                    ImageUtils.display(mContext, info.getIcon(), holder.getIvIcon());
                }
            }
        }

        // Listeners are reattached on each bind. getAbsoluteAdapterPosition is read at click time,
        // so the position reflects any moves made after the row was bound. Without a listener the
        // tap does nothing.
        holder.getIvDelete().setOnClickListener(view -> {
            OnItemClickListener mListener = this.mListener;
            if (mListener != null) {
                mListener.onItemClick(holder.getAbsoluteAdapterPosition());
            }
        });
        // Returning true consumes the long press, so no ordinary click follows it.
        holder.getIvChoose().setOnLongClickListener(view -> {
            OnItemClickListener mListener = this.mListener;
            if (mListener != null) {
                mListener.onItemLongClick(holder);
            }
            return true;
        });
    }

    /**
     * Inner holder that looks up its five views once, when it is created.
     */
    public final class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tvName;
        public TextView tvValue;
        public ImageView ivIcon;
        public ImageView ivDelete;
        public ImageView ivChoose;

        public ViewHolder(View itemView) {
            super(itemView);
            this.tvName = itemView.findViewById(R.id.tvName);
            this.tvValue = itemView.findViewById(R.id.tvValue);
            this.ivIcon = itemView.findViewById(com.norronor.amap.R.id.ivIcon);
            this.ivDelete = itemView.findViewById(com.norronor.amap.R.id.ivDelete);
            this.ivChoose = itemView.findViewById(R.id.ivChoose);
        }

        public final ImageView getIvChoose() {
            return ivChoose;
        }

        public final ImageView getIvDelete() {
            return ivDelete;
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

        public final void setIvChoose(ImageView ivChoose) {
            this.ivChoose = ivChoose;
        }

        public final void setIvDelete(ImageView ivDelete) {
            this.ivDelete = ivDelete;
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
     * onItemClick receives the position of the row whose delete icon was tapped. onItemLongClick
     * receives the holder of the row whose handle was long-pressed.
     */
    public static interface OnItemClickListener {
        void onItemLongClick(ViewHolder holder);

        void onItemClick(int position);
    }

    /**
     * Replaces any earlier listener; passing null turns both callbacks off.
     */
    public final void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }
}
