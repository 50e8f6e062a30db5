/*
 * Delegate that adds a standard title bar. getTitleView inflates the shared title layout into the
 * given root and keeps references to its left, title and right parts, which the setters then
 * change. initWidget colours the bar white, sets light status-bar mode and makes the left area
 * finish the host activity by default. The view fields stay null until getTitleView has run, so
 * the setters need the title view built first.
 */
package com.norronor.app.base.framework;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.norronor.app.base.R;

/**
 * <p> 作用:有标题栏的delegate
 */
public abstract class CommonTitleBarDelegate extends BaseDelegate {

    public View bottomLine;
    public View vLeft;
    public View vRight;
    public ImageView ivRight;
    public TextView tvRight;
    public TextView tvTitle;
    public View ivLeft;

    @Override
    public View getTitleView(ViewGroup root) {

        // With a non-null root, inflate attaches the layout and returns the root itself, so the
        // lookups below search the whole root.
        View titleView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_common_back_title,
                root);

        vLeft = titleView.findViewById(R.id.v_left);
        ivLeft = titleView.findViewById(R.id.vBack);
        tvTitle = titleView.findViewById(R.id.tv_title);
        vRight = titleView.findViewById(R.id.v_right);
        ivRight = titleView.findViewById(R.id.iv_right);
        tvRight = titleView.findViewById(R.id.tvRight);
        bottomLine = titleView.findViewById(R.id.bottomLine);

        return titleView;
    }

    @Override
    public int getTitleHeight() {
        return getResources().getDimensionPixelSize(R.dimen.title_height);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        fitTitle();
        // Even when this delegate belongs to a fragment, the default back action finishes the
        // whole host activity; call setLeftListener to replace it.
        setLeftListener(view -> getActivity().finish());
    }

    public void fitTitle() {

        int color = ContextCompat.getColor(getActivity(), R.color.c_ffffff);
        // Activities colour the title through the common title helper; fragments colour titleGroup
        // directly and fit it to the fragment.
        if (isActivity()) {
            setCommonTitleColor(color);
        } else {
            titleGroup.setBackgroundColor(color);
            fitCustomTitle(getFragment(), titleGroup);
        }

        setLightMode(getActivity());
    }

    public void setLeftVisibility(int visibility) {
        vLeft.setVisibility(visibility);

    }

    public void setRightVisibility(int visibility) {
        vRight.setVisibility(visibility);
    }

    public void setLeftDrawable(@DrawableRes int resId) {

        // The left icon is applied as the view's background, not as an image source.
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setBackgroundResource(resId);
    }

    public void setRightDrawable(@DrawableRes int resId) {
        // The right icon and the right text are exclusive: showing one hides the other.
        ivRight.setVisibility(View.VISIBLE);
        tvRight.setVisibility(View.GONE);
        ivRight.setImageResource(resId);
    }

    public void setRightText(@StringRes int resId) {
        ivRight.setVisibility(View.GONE);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText(resId);
    }

    public void setLeftListener(View.OnClickListener listener) {
        // The listener is attached to the whole left container, so the touch area covers the
        // container rather than just the icon.
        setOnClickListener(listener, R.id.v_left);
    }

    public void setRightListener(View.OnClickListener listener) {
        setOnClickListener(listener, R.id.v_right);
    }

    public void setTitle(@StringRes int resId) {
        tvTitle.setText(resId);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setTitleCenter(@StringRes int resId) {
        tvTitle.setText(resId);
        tvTitle.setGravity(Gravity.CENTER);
    }

    public void setTitleSizeAndColor(@DimenRes int sizeResId, @ColorRes int colorID) {
        // getDimensionPixelSize already converts to pixels, so the size is set in pixel units to
        // avoid a second scaling.
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                            getResources().getDimensionPixelSize(sizeResId)
        );
        tvTitle.setTextColor(ContextCompat.getColor(getActivity(), colorID));
    }

    public void needBottomLine(boolean need) {
        bottomLine.setVisibility(need ? View.VISIBLE : View.GONE);
    }

    public void needBottomLine() {
        needBottomLine(true);
    }
}
