/*
 * Shows a list of feedback type names, one string per row. Each item is bound into the name text
 * of the row's view binding. The base adapter is given the row layout in the constructor, and
 * getViewBindClass gives it the matching binding class.
 */
package com.norronor.app.ui.user.setting.feedback;

import android.content.Context;

import com.xiangshuai.am.R;
import com.selneren.app.databinding.FeedbackTypeItemBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import library.common.framework.ui.adapter.recyclerview.CommonAdapter;
import library.common.framework.ui.adapter.recyclerview.ViewHolder;

public final class FeedbackTypeAdapter extends CommonAdapter<String> {

    public Function0<Unit> checkListener;

    public FeedbackTypeAdapter(Context context) {
        super(context, R.layout.feedback_type_item);
    }

    public final Function0<Unit> getCheckListener() {
        return checkListener;
    }

    public final void setCheckListener(Function0<Unit> checkListener) {
        this.checkListener = checkListener;
    }

    @Override
    public Class<FeedbackTypeItemBinding> getViewBindClass(int viewType) {
        return FeedbackTypeItemBinding.class;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String content = getItem(position);
        FeedbackTypeItemBinding vb = (FeedbackTypeItemBinding) holder.getViewBinding();
        // Rows keep no selection state here, so binding only sets the text.
        vb.nameText.setText(content);
    }
}
