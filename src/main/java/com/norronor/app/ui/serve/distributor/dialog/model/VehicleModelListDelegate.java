/*
 * Builds the content of the vehicle-model dialog. It finds the close icon and the list in its
 * layout, then attaches a vertical VehicleModelListAdapter, which the dialog reaches through the
 * public fields.
 */
package com.norronor.app.ui.serve.distributor.dialog.model;

import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.xiangshuai.am.R;
import com.norronor.app.base.framework.NoTitleBarDelegate;

public class VehicleModelListDelegate extends NoTitleBarDelegate {

    public ImageView ivClose;
    public RecyclerView rv;
    public VehicleModelListAdapter listAdapter;

    @Override
    public int getContentLayoutId() {
        return R.layout.dialog_vehicle_model_list;
    }


    @Override
    public void initWidget() {
        super.initWidget();
        ivClose = get(R.id.ivClose);
        rv = get(R.id.rv);
        // Has to run after rv is looked up, because initAdapter sets the layout manager and
        // adapter on it.
        initAdapter();
    }

    private void initAdapter() {
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        listAdapter = new VehicleModelListAdapter(getActivity());
        rv.setAdapter(listAdapter);
    }
}
