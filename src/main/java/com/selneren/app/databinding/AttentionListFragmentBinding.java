/*
 * Binds a layout whose root is a SmartRefreshLayout holding a RecyclerView. bind checks only for
 * the RecyclerView by id, because the refresh layout is the root view passed in.
 */
package com.selneren.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xiangshuai.am.R;

public final class AttentionListFragmentBinding implements ViewBinding {
    @NonNull
    public final RecyclerView rv;
    /**
     * rootLayout and refreshLayout refer to the same SmartRefreshLayout instance, so changes made
     * through either field act on one view.
     */
    @NonNull
    public final SmartRefreshLayout rootLayout;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }

    public AttentionListFragmentBinding(@NonNull SmartRefreshLayout rootLayout, @NonNull RecyclerView rv, @NonNull SmartRefreshLayout refreshLayout) {
        this.rootLayout = rootLayout;
        this.rv = rv;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static AttentionListFragmentBinding bind(@NonNull View rootView) {
        RecyclerView rv = (RecyclerView) rootView.findViewById(R.id.rv);
        if (rv != null) {
            // The root view is itself the refresh layout
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;
            // The cast runs only after rv is found, so a missing rv is reported before a root of
            // the wrong type can fail with ClassCastException.
            return new AttentionListFragmentBinding(refreshLayout, rv, refreshLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.rv)));
    }
}
