/*
 * Sizes a logistics trace row to the taller of its date/time block and its station text, plus
 * equal padding above and below, then measures the line view again so it fits that height. It
 * expects child views with ids llDateTime, tvAcceptStation and llLine in the inflated layout,
 * because findViewById would otherwise return null and measuring would throw.
 */
package com.norronor.category.ui.order.logistics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.norronor.category.R;

/**
 * 类描述：自定义物流item , 设置高度与左侧的竖线相同
 */
public final class TraceItemLayout extends LinearLayout {
    public TraceItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default pass must run first so that the children have measured heights to compare.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int llDateTimeHeight = findViewById(R.id.llDateTime).getMeasuredHeight();
        int tvAcceptStationHeight = findViewById(R.id.tvAcceptStation).getMeasuredHeight();

        int measureHeight = 0;
        if (llDateTimeHeight < tvAcceptStationHeight) {
            measureHeight = tvAcceptStationHeight;
        } else {
            measureHeight = llDateTimeHeight;
        }

        // The padding is added once for the top and once for the bottom: with a 50px taller child
        // and dp_13 resolving to 20px, the row becomes 90px.
        measureHeight = measureHeight + getContext().getResources().getDimensionPixelSize(R.dimen.dp_13) * 2;
        setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), measureHeight);

        View lineView = findViewById(R.id.llLine);
        int widthSpec = View.MeasureSpec.makeMeasureSpec(lineView.getMeasuredWidth(), View.MeasureSpec.EXACTLY);
        // AT_MOST caps the line at the row height, and its width stays at whatever the default
        // pass gave it.
        int heightSpec = View.MeasureSpec.makeMeasureSpec(measureHeight, View.MeasureSpec.AT_MOST);
        lineView.measure(widthSpec, heightSpec);
    }
}
