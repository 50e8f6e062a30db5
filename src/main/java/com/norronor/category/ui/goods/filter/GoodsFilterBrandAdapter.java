/*
 * Shows Brand rows with a name and an image, and turns each brand's id in or out of
 * checkedBrandCodeList on tap. Checked rows show a check mark and are marked selected.
 * setCheckedBrandList swaps in another list, which the adapter then changes directly on taps. The
 * setter does not refresh rows, so visible rows keep their old look until they are bound again.
 */
package com.norronor.category.ui.goods.filter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norronor.app.base.util.ImageUtils;
import com.norronor.category.R;
import com.norronor.category.api.responses.Brand;
import com.norronor.category.databinding.GoodsItemFilterBrandBinding;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import library.common.framework.ui.adapter.recyclerview.CommonAdapter;
import library.common.framework.ui.adapter.recyclerview.ViewHolder;

public final class GoodsFilterBrandAdapter extends CommonAdapter<Brand> {

    /**
     * Ids of checked brands; the tap toggle never adds an id that is already in the list.
     */
    public ArrayList<String> checkedBrandCodeList;

    public GoodsFilterBrandAdapter(Context context) {
        super(context, R.layout.goods_item_filter_brand);
        Intrinsics.checkNotNullParameter(context, "context");
        this.checkedBrandCodeList = new ArrayList<>();
    }

    @Override
    public Class<GoodsItemFilterBrandBinding> getViewBindClass(int viewType) {
        return GoodsItemFilterBrandBinding.class;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        final Brand item = getItem(i);
        ((TextView) holder.findViewById(R.id.tvBrandName)).setText(item.getName());
        // The image is loaded from the value returned by getInitials.
        ImageUtils.display(this.mContext, item.getInitials(), (ImageView) holder.findViewById(R.id.ivBrandLogo));
        // Both branches set visibility and selection so that a recycled row never keeps another
        // brand's checked state.
        if (this.checkedBrandCodeList.contains(item.getId())) {
            holder.findViewById(R.id.ivChecked).setVisibility(View.VISIBLE);
            holder.mItemView.setSelected(true);
        } else {
            holder.findViewById(R.id.ivChecked).setVisibility(View.GONE);
            holder.mItemView.setSelected(false);
        }
        holder.mItemView.setOnClickListener(view -> {
            if (this.checkedBrandCodeList.contains(item.getId())) {
                // remove(Object) drops the first equal id string, not an index.
                this.checkedBrandCodeList.remove(item.getId());
            } else {
                this.checkedBrandCodeList.add(item.getId());
            }
            // Only the tapped row is rebound, since no other row's look depends on this brand.
            notifyItemChanged(i);
        });
    }

    /**
     * Returns the live list, so the caller sees later taps without asking again.
     */
    public final ArrayList<String> getCheckedBrandList() {
        return this.checkedBrandCodeList;
    }

    public final void setCheckedBrandList(ArrayList<String> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "checkedBrandCodeList");
        this.checkedBrandCodeList = arrayList;
    }
}
