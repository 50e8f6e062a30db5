/*
 * Supplies the device-list screen's content layout and sets the screen title to the device-list
 * string after the common title-bar setup runs.
 */
package com.norronor.app.ui.serve.device.list;

import android.content.Intent;

import com.xiangshuai.am.R;
import com.norronor.app.base.framework.CommonTitleBarDelegate;

import kotlin.jvm.internal.Intrinsics;

/**
 * @功能描述 : 设备添加的大界面
 */
public final class DeviceListActivityDelegate extends CommonTitleBarDelegate {
    @Override
    public int getContentLayoutId() {
        return R.layout.device_list_activity;
    }

    @Override
    public void initWidget(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        super.initWidget(intent);
        setTitle(getString(R.string.serve_device_list));
    }
}
