/*
 * Supplies a RecyclerView list of route points, showing each PointBean as a start, end or waypoint
 * row. The bean's type number picks the view type, and that view type picks both the layout and
 * the view-binding class. onBindViewHolder casts the holder's binding by the same rule, so all
 * three mappings must stay in step. Each row only gets the point's title, drawn in fake bold.
 */
package com.norronor.library_amap.ui.map;

import android.content.Context;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.norronor.library_amap.R;
import com.norronor.library_amap.databinding.EndPointItemBinding;
import com.norronor.library_amap.databinding.StartPointItemBinding;
import com.norronor.library_amap.databinding.WayPointItemBinding;
import com.norronor.library_amap.model.bean.PointBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import library.common.framework.ui.adapter.recyclerview.MultiTypeAdapter;
import library.common.framework.ui.adapter.recyclerview.MultiTypeSupport;
import library.common.framework.ui.adapter.recyclerview.ViewHolder;

public final class GeneralPointAdapter extends MultiTypeAdapter<PointBean> {

    public Function0<Unit> checkListener;

    public GeneralPointAdapter(Context context) {
        super(context, new MultiTypeSupport<PointBean>() {
            @Override
            public int getItemViewType(PointBean item, int position) {
                // The view type is the bean's type number as it is, so any value other than the
                // start or end value falls through to the waypoint layout below.
                return item.getType();
            }

            @Override
            public int getLayoutId(int itemType) {
                int layout;
                if (ItemTypeEnum.StartItem.getType() == itemType) {
                    layout = R.layout.start_point_item;
                } else if (ItemTypeEnum.EndItem.getType() == itemType) {
                    layout = R.layout.end_point_item;
                } else {
                    layout = R.layout.way_point_item;
                }
                return layout;
            }

        });
    }

    @Override
    public Class<? extends ViewBinding> getViewBindClass(int viewType) {
        // Mirrors getLayoutId. Start type 0 and end type 1 get their own bindings, and every other
        // value, including waypoint type 2, gets the waypoint binding.
        if (ItemTypeEnum.StartItem.getType() == viewType) {
            return StartPointItemBinding.class;
        }
        if (ItemTypeEnum.EndItem.getType() == viewType) {
            return EndPointItemBinding.class;
        }
        return WayPointItemBinding.class;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PointBean model = getItem(position);

        TextView tvPoint = null;
        // The branch is chosen from the model's type rather than the holder's view type. Both come
        // from the same getType value, so a row of type 1 is cast to the end-point binding that
        // getViewBindClass chose for it.
        if (ItemTypeEnum.StartItem.getType() == model.getType()) {
            StartPointItemBinding viewBinding = (StartPointItemBinding) holder.getViewBinding();
            tvPoint = viewBinding.tvPoint;
        } else if (ItemTypeEnum.EndItem.getType() == model.getType()) {
            EndPointItemBinding viewBinding = (EndPointItemBinding) holder.getViewBinding();
            tvPoint = viewBinding.tvPoint;
        } else {
            WayPointItemBinding viewBinding = (WayPointItemBinding) holder.getViewBinding();
            tvPoint = viewBinding.tvPoint;
        }

        // Fails fast with a Kotlin null-check exception if the chosen binding's text view is null.
        Intrinsics.checkNotNullExpressionValue(tvPoint, "viewBinding.tvPoint");

        // When the point has no POI, or the POI has no title, the text is left as it is.
        if (null != model.getPoi() && null != model.getPoi().getTitle()) {
            tvPoint.setText(model.getPoi().getTitle());
        }

        tvPoint.getPaint().setFakeBoldText(true);
    }

    public enum ItemTypeEnum {
        /**
         * Only the numbers matter, because they are what PointBean.getType is compared against;
         * the declaration order has no effect.
         */
        StartItem(0),
        WayItem(2),
        EndItem(1);

        public final int type;

        ItemTypeEnum(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }


    public Function0<Unit> getCheckListener() {
        return checkListener;
    }

    public void setCheckListener(Function0<Unit> checkListener) {
        this.checkListener = checkListener;
    }
}
