/*
 * Shows the device-connection screen, whose delegate holds a list of signal sources. Both start
 * methods launch it by passing the context and this class to StringHelper.startActivityFor. On
 * create it fills the delegate's signal-source adapter with three entries and redraws the list.
 */
package com.norronor.app.ui.serve.device.connect;

import android.content.Context;

import java.util.Arrays;
import com.norronor.app.base.framework.BaseActivity;

import app.util.StringHelper;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * @功能描述 : 设备连接过程中界面
 */
public final class DeviceConnectActivity extends BaseActivity<DeviceConnectDelegate> {
    /**
     * Built through the marker constructor, which only calls the no-argument one.
     */
    public static final Companion Companion = new Companion(null);

    public static final void start(Context context) {
        Companion.start(context);
    }

    @Override
    public Class<DeviceConnectDelegate> getDelegateClass() {
        return DeviceConnectDelegate.class;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Only the number of entries matters here. SignalSourceAdapter never reads an item's text
        // and picks each row's state from its position, so three entries give one success row and
        // then two error rows.
        ArrayList<String> list = new ArrayList<>(Arrays.asList(new String[]{"", "", ""}));
        viewDelegate.getSignalSourceAdapter().setDataSource(list);
        viewDelegate.getSignalSourceAdapter().notifyDataSetChanged();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final void start(Context context) {
            StringHelper.startActivityFor(context, "context", context, DeviceConnectActivity.class);
        }
    }
}
