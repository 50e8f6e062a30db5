/*
 * Builds the parameter selection dialog, with cancel and confirm labels and two RecyclerViews. One
 * list is fed by DragParamAddedAdapter for the chosen parameters, and the other by
 * DragParamAllAdapter for all of them. initWidget looks up the views first and only then
 * configures each list, because both setup methods dereference the RecyclerView fields.
 */
package com.norronor.app.ui.serve.home.vehicle.param;

import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fondesa.recyclerviewdivider.RecyclerViewDivider;
import com.norronor.amap.R;
import com.norronor.app.base.framework.NoTitleBarDelegate;
import com.norronor.app.util.ScrollLinearLayoutManager;

public class ParamListDelegate extends NoTitleBarDelegate {

    public TextView tvCancel;
    public TextView tvConfirm;
    public RecyclerView rvParamAdded;
    public RecyclerView rvParamAll;

    public DragParamAddedAdapter paramAddedAdapter;
    public DragParamAllAdapter paramAllAdapter;

    @Override
    public int getContentLayoutId() {
        return com.xiangshuai.am.R.layout.param_list_dialog;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        tvCancel=get(R.id.tvCancel);
        tvConfirm=get(com.xiangshuai.am.R.id.tvConfirm);
        rvParamAdded=get(com.xiangshuai.am.R.id.rvParamAdded);
        rvParamAll=get(com.xiangshuai.am.R.id.rvParamAll);
        initParamAddedAdapter();
        initParamAllAdapter();
    }

    private void initParamAddedAdapter() {
        // The layout manager is built with setCanVerticalScroll(false) chained on, and that result
        // is what the RecyclerView receives.
        rvParamAdded.setLayoutManager(new ScrollLinearLayoutManager(getActivity()).setCanVerticalScroll(false));
        RecyclerViewDivider.Builder builder = RecyclerViewDivider.with(getActivity());
        // Divider settings: dp_0_5 thick, colour c_e9e9e9, an inset of dp_36 and 0, and no divider
        // after the last row.
        builder.size(getResources().getDimensionPixelSize(R.dimen.dp_0_5));
        builder.color(ContextCompat.getColor(getActivity(), R.color.c_e9e9e9));
        builder.inset(getResources().getDimensionPixelSize(R.dimen.dp_36), 0);
        builder.hideLastDivider();
        builder.build().addTo(rvParamAdded);
        paramAddedAdapter = new DragParamAddedAdapter(getActivity());
        rvParamAdded.setAdapter(paramAddedAdapter);
    }

    private void initParamAllAdapter() {
        // Uses the same layout manager and divider settings as the added list, so both lists look
        // alike.
        rvParamAll.setLayoutManager(new ScrollLinearLayoutManager(getActivity()).setCanVerticalScroll(false));
        RecyclerViewDivider.Builder builder = RecyclerViewDivider.with(getActivity());
        builder.size(getResources().getDimensionPixelSize(R.dimen.dp_0_5));
        builder.color(ContextCompat.getColor(getActivity(), R.color.c_e9e9e9));
        builder.inset(getResources().getDimensionPixelSize(R.dimen.dp_36), 0);
        builder.hideLastDivider();
        builder.build().addTo(rvParamAll);
        paramAllAdapter = new DragParamAllAdapter(getActivity());
        rvParamAll.setAdapter(paramAllAdapter);
    }
}
