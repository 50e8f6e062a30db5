/*
 * Binds logistics trace entries to rows by parsing each accept-time string once and showing its
 * date and time parts in separate views. Position 0 is styled as the current step, with an enabled
 * dot and highlight colours, and later rows are greyed. Each row switches its top and bottom
 * connector lines so the chain starts at the first row and ends at the last. The three formatters
 * are shared by every bind of this adapter.
 */
package com.norronor.category.ui.order.logistics;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.norronor.category.R;
import com.norronor.category.api.responses.LogisticsTrace;
import com.norronor.category.databinding.LogisticsItemTraceBinding;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import library.common.framework.ui.adapter.recyclerview.CommonAdapter;
import library.common.framework.ui.adapter.recyclerview.ViewHolder;

public final class TraceListAdapter extends CommonAdapter<LogisticsTrace> {
    /**
     * Accept times must match this pattern exactly, with a space between date and
     * seconds-precision time, or parsing fails with ParseException.
     */
    public final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());

    public TraceListAdapter(Context context) {
        super(context, R.layout.logistics_item_trace);
    }

    @Override
    public Class<LogisticsItemTraceBinding> getViewBindClass(int viewType) {
        return LogisticsItemTraceBinding.class;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        LogisticsTrace logisticsTrace = getItem(position);

        LogisticsItemTraceBinding binding = (LogisticsItemTraceBinding) holder.getViewBinding();
        try {
            // A malformed accept time is not skipped: the ParseException is rethrown unchecked
            // below, so binding that row fails.
            Date data = dateTimeFormat.parse(logisticsTrace.getAcceptTime());
            if (data != null) {
                binding.tvTime.setText(timeFormat.format(data));
                binding.tvDate.setText(dateFormat.format(data));
            }
            // The station text is set whether or not a date was produced.
            binding.tvAcceptStation.setText(logisticsTrace.getAcceptStation());
            // Only the first row is highlighted; the dot's enabled state is what tells it apart
            // from the other rows.
            if (position == 0) {
                binding.ivDot.setEnabled(true);
                binding.tvTime.setTextColor(ContextCompat.getColor(mContext, R.color.c_2873ff));
                binding.tvDate.setTextColor(ContextCompat.getColor(mContext, R.color.c_2873ff));
                binding.tvAcceptStation.setTextColor(ContextCompat.getColor(mContext, R.color.c_2873ff));
                // The first row has no line above it, and its bottom line is shown at the end of
                // the method.
                binding.vTopLine.setVisibility(View.INVISIBLE);
            } else {
                binding.ivDot.setEnabled(false);
                binding.tvTime.setTextColor(ContextCompat.getColor(mContext, R.color.c_999999));
                binding.tvDate.setTextColor(ContextCompat.getColor(mContext, R.color.c_999999));
                binding.tvAcceptStation.setTextColor(ContextCompat.getColor(mContext, R.color.c_666666));

                // In a one-item list position 0 takes the first branch, so that single row keeps
                // its bottom line visible.
                if (position == getItemCount() - 1) {
                    binding.vTopLine.setVisibility(View.VISIBLE);
                    binding.vBottomLine.setVisibility(View.INVISIBLE);
                    // Returning here keeps the visibility call after the branches from showing the
                    // last row's bottom line again.
                    return;
                } else {
                    binding.vTopLine.setVisibility(View.VISIBLE);
                    binding.vBottomLine.setVisibility(View.VISIBLE);
                }
            }
            // The first and middle rows reach this line, so a recycled view that last showed the
            // final row gets its bottom line back.
            binding.vBottomLine.setVisibility(View.VISIBLE);

        } catch (ParseException e) {
            // sneakyThrow never returns, so this throw is never reached; writing it lets the
            // compiler see that the method ends here.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // T is inferred as RuntimeException at the call site, so the checked exception passes the
        // compiler's check and reaches the caller unchanged.
        throw (T) throwable;
    }
}
