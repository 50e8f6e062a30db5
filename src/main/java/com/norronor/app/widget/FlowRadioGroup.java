/*
 * RadioGroup that lays its children out in wrapping rows instead of a single line. onMeasure
 * measures every child, packs their margin-inclusive widths left to right, starts a new row when
 * the next one would overflow the width spec, and sums the tallest child of each row; onLayout
 * repeats the same wrap test against its actual width and positions each child. Children must
 * carry MarginLayoutParams, as RadioGroup's own layout params do.
 */
package com.norronor.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

public class FlowRadioGroup extends RadioGroup {

    public FlowRadioGroup(Context context) {
        super(context);
    }

    public FlowRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {

        int widthSpace = getPaddingLeft();
        int heightSpace = getPaddingTop();
        int childCount = getChildCount();
        int lineHeight = 0;
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) childView.getLayoutParams();
            int leftEdge = widthSpace + layoutParams.leftMargin;
            int leftEdgeChild = leftEdge + childView.getMeasuredWidth();
            int rightEdgeChlid = leftEdgeChild + layoutParams.rightMargin;
            // Wraps when the child's right margin edge plus right padding would pass the group's
            // width; widthSpace resets to the left padding and the finished row's height moves the
            // top down.
            if ((rightEdgeChlid + getPaddingRight()) > (r - l)) {
                widthSpace = getPaddingLeft();
                heightSpace = heightSpace + lineHeight;
                // The new row's height starts from this child alone.
                lineHeight = getChildAt(i).getMeasuredHeight() + layoutParams.topMargin + layoutParams.bottomMargin;
            } else {
                lineHeight = Math.max(lineHeight, childView.getMeasuredHeight() + layoutParams.topMargin + layoutParams.bottomMargin);
            }
            int childLeft = widthSpace + layoutParams.leftMargin;
            int childTop = heightSpace + layoutParams.topMargin;
            childView.layout(childLeft,childTop,childLeft+childView.getMeasuredWidth(),childTop+childView.getMeasuredHeight());
            // Advances the cursor past this child and both its margins.
            widthSpace += childView.getMeasuredWidth() + layoutParams.leftMargin + layoutParams.rightMargin;
        }

    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int childCount = getChildCount();
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        measureChildren(widthMeasureSpec, heightMeasureSpec);

        int maxWidth = 0;
        int totalHeight = 0;
        int lineWidth = 0;
        int lineHeight = 0;

        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) childView.getLayoutParams();
            int childWidth = childView.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            // Example: widthSize 300, padding 10 each side, children 100 wide with margins: the
            // third gives 200 + 100 + 20 = 320 > 300 and starts a new row.
            if ((lineWidth + childWidth+ getPaddingLeft())+getPaddingRight() > widthSize) {
                maxWidth = Math.max(lineWidth, maxWidth);
                lineWidth = childWidth;
                totalHeight = totalHeight + lineHeight;
                lineHeight =  childView.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            } else {
                lineHeight = Math.max(lineHeight,  childView.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
                lineWidth += childWidth;
            }
            // The last child closes the final row, whose width and height the wrap branch never
            // records; with no children the size is padding only.
            if (i == (childCount - 1)) {
                maxWidth = Math.max(lineWidth, maxWidth);
                totalHeight += lineHeight;
            }
        }

        int wantedWidth = maxWidth + getPaddingLeft() + getPaddingRight();
        int wantedHeight = totalHeight + getPaddingTop() + getPaddingBottom();

        // Exact specs win; AT_MOST and UNSPECIFIED take the wanted size.
        int w = (widthMode == MeasureSpec.EXACTLY) ? widthSize : wantedWidth;
        int h = (heightMode == MeasureSpec.EXACTLY) ?heightSize : wantedHeight;

        setMeasuredDimension(w, h);

    }

}
