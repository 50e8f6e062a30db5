/*
 * Holds the confirm dialog's title, message, button and divider views looked up from
 * dialog_confirm in initWidget; the fields are null until that runs, and ConfirmDialog reads them
 * in its onCreate.
 */
package com.norronor.app.base.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norronor.app.base.R;
import com.norronor.app.base.framework.NoTitleBarDelegate;

public class ConfirmDelegate extends NoTitleBarDelegate {

    public TextView tvTitle;
    public TextView tvMessage;
    public TextView tvConfirm;
    public TextView tvCancel;
    /**
     * ConfirmDialog toggles vMessage by whether a message exists and hides vBtnDivider together
     * with the cancel button.
     */
    public View vMessage, vBtnDivider;
    public ImageView ivCheck;

    @Override
    public int getContentLayoutId() {
        return R.layout.dialog_confirm;
    }


    @Override
    public void initWidget() {
        super.initWidget();
        tvTitle = get(R.id.tv_title);
        tvMessage = get(R.id.tv_message);
        tvConfirm = get(R.id.tvConfirm);
        tvCancel = get(R.id.tv_cancel);
        vMessage = get(R.id.v_message);
        vBtnDivider = get(R.id.v_btnDivider);
    }


}
