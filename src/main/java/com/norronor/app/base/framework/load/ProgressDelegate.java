/*
 * Supplies the progress dialog layout and its message label. initWidget binds the label and must
 * run before setMessage; setMessage hides the label for a null or empty message and otherwise
 * shows the text.
 */
package com.norronor.app.base.framework.load;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.norronor.app.base.R;
import com.norronor.app.base.framework.NoTitleBarDelegate;

public class ProgressDelegate extends NoTitleBarDelegate{
    public TextView tvProgressText;

    @Override
    public int getContentLayoutId() {
        return R.layout.dialog_progress;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        tvProgressText = get(R.id.tv_progressText);
    }

    public void setMessage(String message){
        if(TextUtils.isEmpty(message)) {
            tvProgressText.setVisibility(View.GONE);
        }else{
            tvProgressText.setVisibility(View.VISIBLE);
            tvProgressText.setText(message);
        }
    }
}
