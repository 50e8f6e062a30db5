/*
 * Lists string items as rows on the account deletion screen, each showing its text with a radio
 * drawable on the right, and tracks one selected row by index. Callers change the selection
 * through setSelectIndex, which redraws the list so only the matching row shows the on drawable.
 */
package com.norronor.app.ui.user.setting.delete;

import android.content.Context;

import com.xiangshuai.am.R;
import com.selneren.app.databinding.AccountDeleteItemBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import library.common.framework.ui.adapter.recyclerview.CommonAdapter;
import library.common.framework.ui.adapter.recyclerview.ViewHolder;

public final class AccountDeleteAdapter extends CommonAdapter<String> {

    public Function0<Unit> checkListener;
    /**
     * -1 matches no position, so until a selection is made every row shows the off drawable.
     */
    public int selectIndex = -1;

    public AccountDeleteAdapter(Context context) {
        super(context, R.layout.account_delete_item);
    }

    public final Function0<Unit> getCheckListener() {
        return checkListener;
    }

    public final void setCheckListener(Function0<Unit> checkListener) {
        this.checkListener = checkListener;
    }

    @Override
    public Class<AccountDeleteItemBinding> getViewBindClass(int viewType) {
        return AccountDeleteItemBinding.class;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String content = getItem(position);
        AccountDeleteItemBinding vb = (AccountDeleteItemBinding) holder.getViewBinding();
        vb.secondaryText.setText(content);
        // For example, with selectIndex 2, row 2 gets radio_button_on and rows 0, 1 and 3 get
        // radio_button_off; the drawable goes in the end slot of the text view.
        int direction =
                selectIndex == position ? R.drawable.radio_button_on : R.drawable.radio_button_off;
        vb.secondaryText.setCompoundDrawablesWithIntrinsicBounds(0, 0, direction, 0);
    }

    public final void setSelectIndex(int index) {
        this.selectIndex = index;
        // The whole list is redrawn because the previously selected row is not remembered and must
        // switch back to off.
        notifyDataSetChanged();
    }

    public final int getSelectIndex() {
        return selectIndex;
    }
}
