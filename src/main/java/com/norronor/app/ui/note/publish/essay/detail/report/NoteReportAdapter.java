/*
 * Shows report reasons as a single-choice list. Each row shows the reason text with a radio-style
 * drawable on its right edge. selectIndex holds the one chosen position. Changing it rebinds every
 * row, so exactly the matching row shows the "on" drawable. checkListener is a callback slot that
 * callers can get and set.
 */
package com.norronor.app.ui.note.publish.essay.detail.report;

import android.content.Context;

import com.xiangshuai.am.R;
import com.selneren.app.databinding.NoteReportItemBinding;
import com.norronor.app.api.responses.ReportReason;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

import library.common.framework.ui.adapter.recyclerview.CommonAdapter;
import library.common.framework.ui.adapter.recyclerview.ViewHolder;

public final class NoteReportAdapter extends CommonAdapter<ReportReason> {

    public NoteReportAdapter(Context context) {
        super(context, R.layout.note_report_item);
    }

    @NotNull
    @Override
    public Class<NoteReportItemBinding> getViewBindClass(int viewType) {
        return NoteReportItemBinding.class;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ReportReason reportReason = getItem(position);
        NoteReportItemBinding viewBinding=(NoteReportItemBinding)holder.getViewBinding();
        viewBinding.textView.setText(reportReason.getReason());
        // The drawable goes in the right-hand slot of left, top, right, bottom. For example, with
        // selectIndex 2, row 2 gets radio_button_on and rows 0, 1, 3 and onward get
        // radio_button_off.
        viewBinding.textView.setCompoundDrawablesWithIntrinsicBounds(0,0,selectIndex == position ? R.drawable.radio_button_on : R.drawable.radio_button_off,0);
    }

    public Function0<Unit> checkListener;

    public final Function0<Unit> getCheckListener(){return this.checkListener;}

    public final void setCheckListener(Function0<Unit> checkListener){this.checkListener=checkListener;}

    /**
     * Adapter positions start at 0, so -1 matches no row and every radio starts off.
     */
    public int selectIndex =-1;

    public final int getSelectIndex(){return selectIndex;}

    public final void setSelectIndex(int index){
        selectIndex=index;
        // A full refresh is needed because the previously chosen row must also be rebound to show
        // the "off" drawable.
        notifyDataSetChanged();
    }

}
