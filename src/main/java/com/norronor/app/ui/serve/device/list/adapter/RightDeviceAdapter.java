/*
 * Drives the grouped right-hand product list. Each SmartProductTypeTree in categoryList becomes
 * one group, with a header showing its name and one child row per product; no group has a footer.
 * Counts and bindings walk categoryList, then the group, then its products, and treat any null
 * link as empty: zero groups, zero children, or a null header text. Tapping a child's add button
 * forwards that child's group and child positions to checkListener, if one is set. setCategoryList
 * stores the list and redraws everything.
 */
package com.norronor.app.ui.serve.device.list.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.xiangshuai.am.R;
import com.norronor.app.api.responses.SmartProductTree;
import com.norronor.app.api.responses.SmartProductTypeTree;
import com.norronor.app.base.util.ImageUtils;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * @功能描述 : 右侧的商品列表
 */
public final class RightDeviceAdapter extends GroupedRecyclerViewAdapter {
    /**
     * This stays null until setCategoryList is called. It is public, so direct writes skip
     * notifyDataSetChanged.
     */
    public List<SmartProductTypeTree> categoryList;
    /**
     * Receives (groupPosition, childPosition) for an add tap. When it is null, taps are ignored.
     */
    public Function2<? super Integer, ? super Integer, Unit> checkListener;
    public final Context context;

    public RightDeviceAdapter(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final List<SmartProductTypeTree> getCategoryList() {
        return this.categoryList;
    }

    @SuppressWarnings("unchecked")
    public final Function2<Integer, Integer, Unit> getCheckListener() {
        // The cast only narrows the wildcard type for callers. Generics are erased, so no runtime
        // check happens.
        return (Function2<Integer, Integer, Unit>) this.checkListener;
    }

    @Override // com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter
    public int getChildLayout(int i) {
        return R.layout.device_item_right;
    }

    @Override // com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter
    public int getChildrenCount(int i) {
        // Example: a null list, a null category, or null products each give 0 children for that
        // group.
        List<SmartProductTypeTree> list = this.categoryList;
        if (list != null) {
            SmartProductTypeTree tree = list.get(i);
            if (tree != null) {
                List<SmartProductTree> products = tree.getProducts();
                if (products != null) {
                    return products.size();
                }
            }
        }
        return 0;
    }

    @Override // com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter
    public int getFooterLayout(int i) {
        // Pairs with hasFooter, which returns false for every group.
        return 0;
    }

    @Override // com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter
    public int getGroupCount() {
        List<SmartProductTypeTree> list = this.categoryList;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override // com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter
    public int getHeaderLayout(int i) {
        return R.layout.device_item_right_header;
    }

    @Override // com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter
    public boolean hasFooter(int i) {
        return false;
    }

    @Override // com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter
    public boolean hasHeader(int i) {
        // Every group gets a header, bound in onBindHeaderViewHolder.
        return true;
    }

    @Override // com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter
    public void onBindChildViewHolder(final BaseViewHolder baseViewHolder, final int groupPosition, final int childPosition) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        List<SmartProductTypeTree> list = this.categoryList;
        if (list != null) {
            SmartProductTypeTree tree = list.get(groupPosition);
            if (tree != null) {
                List<SmartProductTree> products = tree.getProducts();
                if (products != null) {
                    SmartProductTree product = products.get(childPosition);
                    if (product != null) {
                        ImageView deviceIcon = (ImageView) baseViewHolder.get(R.id.ivDeviceIcon);
                        String icon = product.getIcon();
                        ImageUtils.display(this.context, icon, deviceIcon, com.norronor.amap.R.drawable.icon_normal_loading, com.norronor.amap.R.drawable.icon_normal_loading);
                        baseViewHolder.setText(R.id.tvDeviceName, product.getName());
                        TextView addView = (TextView) baseViewHolder.get(R.id.tvAddDevice);
                        addView.setText(this.mContext.getString(R.string.serve_device_add_now));
                        // A new listener is set on every bind, replacing the old one. A recycled
                        // view therefore reports the positions from its latest bind.
                        addView.setOnClickListener(view -> onAddDeviceClick(this, groupPosition, childPosition, view));
                    }
                }
            }
        }
    }

    // Forwards a click on "add device" to the check listener with the group and child positions.
    public static final void onAddDeviceClick(RightDeviceAdapter adapter, int groupPosition, int childPosition, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        // The listener is read at tap time, so a listener set after binding still receives taps.
        Function2<? super Integer, ? super Integer, Unit> listener = adapter.checkListener;
        if (listener != null) {
            listener.invoke(Integer.valueOf(groupPosition), Integer.valueOf(childPosition));
        }
    }

    @Override // com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter
    public void onBindFooterViewHolder(BaseViewHolder baseViewHolder, int i) {
        // Nothing is bound because no group has a footer.
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
    }

    @Override // com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter
    public void onBindHeaderViewHolder(BaseViewHolder baseViewHolder, int i) {
        SmartProductTypeTree tree;
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        String name = null;
        List<SmartProductTypeTree> list = this.categoryList;
        // When the list or the category is null, name stays null and that null is passed to
        // setText.
        if (!(list == null || (tree = list.get(i)) == null)) {
            name = tree.getName();
        }
        baseViewHolder.setText(R.id.tvParentName, name);
    }

    public final void setCategoryList(List<SmartProductTypeTree> list) {
        this.categoryList = list;
        // The whole adapter is refreshed because both the group count and each group's child count
        // may change with the new list.
        notifyDataSetChanged();
    }

    public final void setCheckListener(Function2<? super Integer, ? super Integer, Unit> function2) {
        this.checkListener = function2;
    }
}
