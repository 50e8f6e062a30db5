/*
 * Binds AddressInfo entries to address_item rows, showing a default badge, the receiver, the phone
 * and one joined address line. Taps on the edit and detail views go through the holder's click
 * hooks. Delete taps go to the optional deleteListener, which gets the row position, the tapped
 * view and the row's SwipeItemLayout root. The listener lives in a field that the click lambda
 * reads at tap time, so a listener set after rows are bound still receives taps.
 */
package com.norronor.category.ui.address;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.norronor.category.R;
import com.norronor.category.api.responses.AddressInfo;
import com.norronor.category.databinding.AddressItemBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import library.common.framework.ui.adapter.recyclerview.CommonAdapter;
import library.common.framework.ui.adapter.recyclerview.ViewHolder;

public final class AddressListAdapter extends CommonAdapter<AddressInfo> {

    public AddressListAdapter(Context context) {
        super(context, R.layout.address_item);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * Called with (position, clicked delete view, row root) when delete is tapped; while null,
     * delete taps do nothing.
     */
    public Function3<? super Integer, ? super View, ? super SwipeItemLayout, Unit> deleteListener;

    @Override
    public Class<AddressItemBinding> getViewBindClass(int i) {
        return AddressItemBinding.class;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        final AddressInfo item = getItem(i);
        final AddressItemBinding viewBinding = (AddressItemBinding) holder.getViewBinding();
        // isDefault is an int flag: only 1 shows the badge, and any other value hides it with GONE
        // so it takes no space.
        viewBinding.tvDefault.setVisibility(item.isDefault() == 1 ? View.VISIBLE : View.GONE);
        viewBinding.tvReceiver.setText(item.getReceiver());
        viewBinding.tvPhone.setText(item.getPhone());
        TextView textView = viewBinding.tvAddress;
        // Province, city, region and street are joined with no separator, and a null city or
        // region adds nothing; for example, province "A", city null, region "B" and address "C"
        // give "ABC".
        StringBuilder append = new StringBuilder().append(item.getProvince());
        String city = item.getCity();
        if (city == null) {
            city = "";
        }
        StringBuilder append2 = append.append(city);
        String region = item.getRegion();
        if (region == null) {
            region = "";
        }
        textView.setText(append2.append(region).append(item.getAddress()).toString());

        holder.addOnClickListener(R.id.vEdit);
        holder.addOnClickListener(R.id.clDetail);

        // The position i is fixed when the row is bound.
        viewBinding.vDelete.setOnClickListener(view -> {
            Function3<? super Integer, ? super View, ? super SwipeItemLayout, Unit> function3 = deleteListener;
            if (function3 != null) {
                Integer valueOf = Integer.valueOf(i);
                Intrinsics.checkNotNullExpressionValue(view, "it");
                // The root binding is a SwipeItemLayout, so the callback gets the swiped row
                // itself along with the tapped delete view.
                SwipeItemLayout root = viewBinding.getRoot();
                Intrinsics.checkNotNullExpressionValue(root, "viewBinding.root");
                function3.invoke(valueOf, view, root);
            }
        });
    }

    /**
     * The field uses super-wildcards for assignment, so the getter narrows it with an unchecked
     * cast to the exact types.
     */
    @SuppressWarnings("unchecked")
    public final Function3<Integer, View, SwipeItemLayout, Unit> getDeleteListener() {
        return (Function3<Integer, View, SwipeItemLayout, Unit>) this.deleteListener;
    }

    public final void setDeleteListener(Function3<? super Integer, ? super View, ? super SwipeItemLayout, Unit> function3) {
        this.deleteListener = function3;
    }
}
