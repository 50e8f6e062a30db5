/*
 * Holds typed references to the views of a layout whose root is a ConstraintLayout, among them a
 * CustomCalendarView, a ListenableScrollView, a RoundImageView and several TextViews. The static
 * bind method is the way in. It looks up each required id under the given root in a fixed order,
 * stops at the first one that is not found and throws, and otherwise passes the root and all
 * fifteen found views to the constructor. The resulting object only keeps those references in
 * final fields, and getRoot hands back the root view.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;
import com.norronor.app.widget.CustomCalendarView;

import library.common.framework.ui.widget.ListenableScrollView;
import library.common.framework.ui.widget.RoundImageView;

public final class CalendarActivityBinding implements ViewBinding {
    /**
     * Comes from the view passed to bind, kept with its concrete ConstraintLayout type; bind casts
     * it, so a layout with a different root class fails with ClassCastException before the
     * constructor runs.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView calendarBg;

    @NonNull
    public final ConstraintLayout clIntegralBody;

    @NonNull
    public final CustomCalendarView cusCalendarView;

    @NonNull
    public final RoundImageView ivAvatar;

    @NonNull
    public final ListenableScrollView scrollView;

    @NonNull
    public final FrameLayout toolbar;

    @NonNull
    public final TextView tvIntegral;

    @NonNull
    public final TextView tvIntegralCount;

    @NonNull
    public final TextView tvIntegralDetail;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvSignInIntegral;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTodayIntegral;

    @NonNull
    public final ImageView vBack;

    @NonNull
    public final LinearLayout vLeft;

    public CalendarActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView calendarBg,
            @NonNull ConstraintLayout clIntegralBody, @NonNull CustomCalendarView cusCalendarView,
            @NonNull RoundImageView ivAvatar, @NonNull ListenableScrollView scrollView,
            @NonNull FrameLayout toolbar, @NonNull TextView tvIntegral, @NonNull TextView tvIntegralCount,
            @NonNull TextView tvIntegralDetail, @NonNull TextView tvName, @NonNull TextView tvSignInIntegral,
            @NonNull TextView tvTitle, @NonNull TextView tvTodayIntegral, @NonNull ImageView vBack,
            @NonNull LinearLayout vLeft) {
        this.rootView = rootView;
        this.calendarBg = calendarBg;
        this.clIntegralBody = clIntegralBody;
        this.cusCalendarView = cusCalendarView;
        this.ivAvatar = ivAvatar;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.tvIntegral = tvIntegral;
        this.tvIntegralCount = tvIntegralCount;
        this.tvIntegralDetail = tvIntegralDetail;
        this.tvName = tvName;
        this.tvSignInIntegral = tvSignInIntegral;
        this.tvTitle = tvTitle;
        this.tvTodayIntegral = tvTodayIntegral;
        this.vBack = vBack;
        this.vLeft = vLeft;
    }

    /**
     * Returns the same root object on every call, widened to View as the ViewBinding interface
     * requires.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Searches rootView and its descendants for each id in turn through findViewById. Each result
     * lands in a typed local, so a view that has the expected id but an incompatible class throws
     * ClassCastException rather than being reported as missing. Only the first absent id is
     * reported: if both tvName and tvTitle were missing, the message would name tvName's resource,
     * since it is checked earlier.
     */
    @NonNull
    public static CalendarActivityBinding bind(@NonNull View rootView) {
        // On leaving the block early, id holds the view that was not found.
        int id;
        // The labelled block lets any failed lookup jump straight to the error code below with a
        // single break, while a complete lookup returns from inside the block and never reaches
        // that code.
        missingId: {
            id = R.id.calendarBg;
            ImageView calendarBg = rootView.findViewById(id);
            if (calendarBg == null) {
                break missingId;
            }

            id = R.id.clIntegralBody;
            ConstraintLayout clIntegralBody = rootView.findViewById(id);
            if (clIntegralBody == null) {
                break missingId;
            }

            id = R.id.cusCalendarView;
            CustomCalendarView cusCalendarView = rootView.findViewById(id);
            if (cusCalendarView == null) {
                break missingId;
            }

            id = R.id.ivAvatar;
            RoundImageView ivAvatar = rootView.findViewById(id);
            if (ivAvatar == null) {
                break missingId;
            }

            // The scroll view, toolbar, back button and left container take their ids from the
            // com.norronor.amap R class, not the app's own; an id renamed in only one resource set
            // makes bind throw here.
            id = com.norronor.amap.R.id.scrollView;
            ListenableScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            id = com.norronor.amap.R.id.toolbar;
            FrameLayout toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvIntegral;
            TextView tvIntegral = rootView.findViewById(id);
            if (tvIntegral == null) {
                break missingId;
            }

            id = R.id.tvIntegralCount;
            TextView tvIntegralCount = rootView.findViewById(id);
            if (tvIntegralCount == null) {
                break missingId;
            }

            id = R.id.tvIntegralDetail;
            TextView tvIntegralDetail = rootView.findViewById(id);
            if (tvIntegralDetail == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvSignInIntegral;
            TextView tvSignInIntegral = rootView.findViewById(id);
            if (tvSignInIntegral == null) {
                break missingId;
            }

            // The field is tvTitle but the resource id is tv_title, so searching the layout for
            // the field name will not find this view.
            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvTodayIntegral;
            TextView tvTodayIntegral = rootView.findViewById(id);
            if (tvTodayIntegral == null) {
                break missingId;
            }

            id = com.norronor.amap.R.id.vBack;
            ImageView vBack = rootView.findViewById(id);
            if (vBack == null) {
                break missingId;
            }

            // As with tvTitle, the id name v_left differs from the field name vLeft.
            id = com.norronor.amap.R.id.v_left;
            LinearLayout vLeft = rootView.findViewById(id);
            if (vLeft == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups succeeded; the cast requires the view given to
            // bind to be a ConstraintLayout itself, not merely to contain one.
            return new CalendarActivityBinding((ConstraintLayout) rootView, calendarBg,
                    clIntegralBody, cusCalendarView, ivAvatar, scrollView, toolbar, tvIntegral,
                    tvIntegralCount, tvIntegralDetail, tvName, tvSignInIntegral, tvTitle,
                    tvTodayIntegral, vBack, vLeft);
        }
        // Turns the numeric id left by the failed step into its full resource name for the
        // message; getResourceName throws Resources.NotFoundException instead if rootView's
        // resources cannot resolve that id.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix followed by the name in the package:type/entry form that
        // getResourceName returns.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
