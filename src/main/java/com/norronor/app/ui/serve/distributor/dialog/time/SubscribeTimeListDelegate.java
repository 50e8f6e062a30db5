/*
 * Builds the content of the appointment-time dialog as two vertical lists. The left list holds
 * days in a TimeLeftAdapter and the right list holds time slots in a TimeRightAdapter. Both
 * adapters are public fields, so the dialog can connect a chosen day to the slot list's
 * selectDayValue.
 */
package com.norronor.app.ui.serve.distributor.dialog.time;

import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.xiangshuai.am.R;
import com.norronor.app.base.framework.NoTitleBarDelegate;

public class SubscribeTimeListDelegate extends NoTitleBarDelegate {

    public ImageView ivClose;
    public RecyclerView rvLeft, rvRight;
    public TimeLeftAdapter leftAdapter;
    public TimeRightAdapter rightAdapter;

    @Override
    public int getContentLayoutId() {
        return R.layout.dialog_subscribe_time_list;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        ivClose = get(R.id.ivClose);
        rvLeft = get(R.id.rvLeft);
        rvRight = get(R.id.rvRight);
        // Runs after both RecyclerViews are looked up, because initAdapter sets a layout manager
        // and an adapter on each of them.
        initAdapter();
    }

    private void initAdapter() {
        rvLeft.setLayoutManager(new LinearLayoutManager(getActivity()));
        leftAdapter = new TimeLeftAdapter(getActivity());
        rvLeft.setAdapter(leftAdapter);
        rvRight.setLayoutManager(new LinearLayoutManager(getActivity()));
        rightAdapter = new TimeRightAdapter(getActivity());
        rvRight.setAdapter(rightAdapter);
    }
}
