/*
 * Hosts the vehicle model dialog, with a close button and a RecyclerView that shows
 * ServeVehicleModelListAdapter rows in a vertical list.
 */
package com.norronor.app.ui.serve.home.vehicle.dialog;

import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.xiangshuai.am.R;
import com.norronor.app.base.framework.NoTitleBarDelegate;

public class ServeVehicleModelListDelegate extends NoTitleBarDelegate {

    public ImageView ivClose;
    public RecyclerView rv;

    public ServeVehicleModelListAdapter vehicleAdapter;

    @Override
    public int getContentLayoutId() {
        return R.layout.dialog_serve_vehicle_model_list;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        ivClose=get(R.id.ivClose);
        rv=get(R.id.rv);
        // Must come after the rv lookup, since initAdapter dereferences rv to set its layout
        // manager and adapter.
        initAdapter();
    }

    private void initAdapter(){
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        vehicleAdapter = new ServeVehicleModelListAdapter(getActivity());
        rv.setAdapter(vehicleAdapter);
    }
}
