/*
 * Shows a list of points records split into two row kinds: title rows carry a monthly summary of
 * points gained and used, and all other rows show one record. getItemViewType turns isTitle into
 * an int view type. getLayoutId and getViewBindClass map that same int to a layout and a binding
 * class, so onBindViewHolder can cast the holder's binding to the matching type. getAmount turns
 * each number into its display text by trimming the end of its string form.
 */
package com.norronor.category.ui.integral.detail.list;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.norronor.app.base.util.StringUtil;
import com.norronor.category.R;
import com.norronor.category.api.responses.IntegralResponse;
import com.norronor.category.api.responses.IntegralSummary;
import com.norronor.category.databinding.IntegralDateItemLayoutBinding;
import com.norronor.category.databinding.IntegralItemLayoutBinding;
import com.norronor.category.model.enums.IntegralStateEnum;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import library.common.framework.ui.adapter.recyclerview.MultiTypeAdapter;
import library.common.framework.ui.adapter.recyclerview.MultiTypeSupport;
import library.common.framework.ui.adapter.recyclerview.ViewHolder;

public final class IntegralAdapter extends MultiTypeAdapter<IntegralResponse> {
    public Function0<Unit> checkListener;

    public IntegralAdapter(Context context) {
        super(context, new MultiTypeSupport<IntegralResponse>() {
            @Override
            public int getLayoutId(int viewType) {
                // Only view type 0 (Date) gets the title layout; any other int, including 1, gets
                // the record layout.
                return ItemTypeEnum.Date.getType() == viewType ? R.layout.integral_date_item_layout : R.layout.integral_item_layout;
            }

            @Override
            public int getItemViewType(IntegralResponse item, int position) {
                Intrinsics.checkNotNullParameter(item, "item");
                // A true isTitle gives 0 and false gives 1; these are the same ints the other two
                // mappings compare against.
                return (item.isTitle() ? ItemTypeEnum.Date : ItemTypeEnum.Item).getType();
            }
        });
    }

    @Override
    public java.lang.Class<? extends ViewBinding> getViewBindClass(int viewType) {
        // This must mirror getLayoutId, because onBindViewHolder casts the holder's binding to
        // whichever class is picked here.
        return ItemTypeEnum.Date.getType() == viewType ? IntegralDateItemLayoutBinding.class : IntegralItemLayoutBinding.class;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        IntegralResponse item = getItem(position);

        int itemViewType = getItemViewType(position);


        // The cast in each branch depends on this view type matching the one used when the holder
        // was created.
        if (itemViewType == ItemTypeEnum.Date.getType()) {

            IntegralDateItemLayoutBinding viewBinding =
                    (IntegralDateItemLayoutBinding) holder.getViewBinding();
            IntegralSummary summary = item.getSummary();
            // With a null summary nothing is written to tvDate for this row.
            if (summary != null) {
                Number income = summary.getIncome();
                Number payout = summary.getPayout();
                boolean empty = StringsKt.endsWith(income.toString(), "0000", false);

                // Joins the month, the trimmed income and the trimmed payout into one label; for
                // example, month 5 with income 7.0 and payout 3.0 gives "5月获得 7 已消耗 3".
                String integral = summary.getMonth() + "月获得 " + getAmount(income) + " 已消耗 " + getAmount(payout);
                viewBinding.tvDate.setText(integral);
            }
        } else {
            IntegralItemLayoutBinding viewBinding =
                    (IntegralItemLayoutBinding) holder.getViewBinding();

            viewBinding.tvTitle.setText(StringUtil.emptyOrDefault(item.getReason()));
            viewBinding.tvDate.setText(item.getCreateTime());
            // Only the Income state gets "+". Any other state, and any type that maps to no known
            // state, gets "-". For example, an Income amount of 50.0 is shown as "+50".
            viewBinding.tvIntegralCount.setText(
                    IntegralStateEnum.Companion.of(item.getType()) ==
                            IntegralStateEnum.Income
                            ? "+" + getAmount(item.getAmount())
                            : "-" + getAmount(item.getAmount()));
            // The colour follows the same Income check as the sign.
            viewBinding.tvIntegralCount.setTextColor(
                    ContextCompat.getColor(mContext, IntegralStateEnum.Companion.of(item.getType()) ==
                            IntegralStateEnum.Income
                            ? R.color.c_ED502D
                            : R.color.text_color_theme));

        }
    }

    // Cuts the trailing decimal digits off the amount's string form.
    public final String getAmount(Number number) {
        Intrinsics.checkNotNullParameter(number, "amount");
        try {
            String amount;
            // The first rule applies only when the string both ends in "0000" and has a decimal
            // point; for example "12.0000" is cut at the point, giving "12".
            boolean empty = StringsKt.endsWith(number.toString(), "0000", false)
                    && StringsKt.indexOf(number.toString(), ".", 0, false) >= 0;
            if (empty) {
                int index = StringsKt.indexOf(number.toString(), ".", 0, false);
                amount = number.toString().substring(0, index);
            } else {
                int length = number.toString().length();
                // In every other case the last two characters are dropped, so "7.0" becomes "7". A
                // one-character string such as "5" gives an end index of -1, which throws.
                amount = number.toString().substring(0, length - 2);
            }
            return amount;
        } catch (Exception e) {
            e.printStackTrace();
            // If trimming throws, the untrimmed string is returned, so "5" comes back as "5".
            return number.toString();
        }
    }

    /**
     * The field is also public, so it can be read or written without these accessors.
     */
    public final Function0<Unit> getCheckListener() {
        return this.checkListener;
    }

    public final void setCheckListener(Function0<Unit> listener) {
        this.checkListener = listener;
    }

    /**
     * Each entry's int is the RecyclerView view type: Date is 0 and Item is 1.
     */
    public enum ItemTypeEnum {
        Date(0),
        Item(1),
        ;

        public final int type;

        ItemTypeEnum(int i) {
            this.type = i;
        }

        public final int getType() {
            return this.type;
        }
    }
}
