/*
 * Shows a cancelable dialog that lists BLE devices as they are found, through a BluetoothAdapter
 * held by BluetoothDelegate. Callers push each scan result through addData, which drops a device
 * whose MAC is already listed, re-sorts the list by absolute RSSI and refreshes it. A tap on a
 * row's connect label hands that device to checkListener, and destroyListener runs when the dialog
 * is destroyed. setRefreshState shows or hides the refresh icon.
 */
package com.norronor.app.ui.serve.ble;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.clj.fastble.data.BleDevice;
import java.util.Collections;
import com.norronor.app.base.framework.BaseDialog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import library.common.framework.ui.activity.view.AppDelegate;
import library.common.framework.ui.adapter.recyclerview.SimpleRecyclerClickListener;

public final class BluetoothDialog extends BaseDialog<BluetoothDelegate> {
    public static final Companion Companion = new Companion(null);
    /**
     * Receives the device whose connect label was tapped; while it is null, taps are ignored.
     */
    public Function1<? super BleDevice, Unit> checkListener;
    /**
     * Invoked from onDestroy before the base teardown; may be null.
     */
    public Function0<Unit> destroyListener;

    /**
     * Only ever hides the empty placeholder, never shows it. If the placeholder is visible
     * (visibility 0 is View.VISIBLE) and the adapter holds at least one item, it is set to GONE.
     */
    private final void setEmptyVisible() {
        boolean emptyVisible = true;
        View emptyView = viewDelegate.getLlEmpty();
        if (emptyView == null || emptyView.getVisibility() != 0) {
            emptyVisible = false;
        }
        int itemCount = viewDelegate.getBluetoothAdapter().getItemCount();
        if (emptyVisible && itemCount > 0) {
            LinearLayout llEmpty = viewDelegate.getLlEmpty();
            if (llEmpty != null) {
                llEmpty.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Listens for child clicks, which BluetoothAdapter enables on tvConnect. The recycler must
     * already exist, or checkNotNull throws.
     */
    private final void setListener() {
        RecyclerView recycler = viewDelegate.getRecycler();
        Intrinsics.checkNotNull(recycler);
        recycler.addOnItemTouchListener(new SimpleRecyclerClickListener() {
            @Override
            public void onItemChildClick(View view, int i) {
                super.onItemChildClick(view, i);
                Function1<BleDevice, Unit> checkListener = BluetoothDialog.this.getCheckListener();
                if (checkListener != null) {
                    // The position indexes the same sorted data that addData last displayed, so it
                    // picks the device in the tapped row.
                    BleDevice item = BluetoothDialog.this.viewDelegate.getBluetoothAdapter().getItem(i);
                    Intrinsics.checkNotNullExpressionValue(item, "viewDelegate.bluetoothAdapter.getItem(position)");
                    ((Function1) checkListener).invoke(item);
                }
            }
        });
    }


    /**
     * Returns true when a device with the same MAC is already listed; a null data source counts as
     * not listed. Matching is by MAC alone, so a repeat scan of a known device with a new RSSI is
     * dropped rather than updated.
     */
    private final boolean verify(BleDevice bleDevice) {
        List<BleDevice> dataSource = viewDelegate.getBluetoothAdapter().getDataSource();
        if (dataSource != null) {
            Collection<BleDevice> arrayList = new ArrayList<>();
            for (BleDevice next : dataSource) {
                if (Intrinsics.areEqual(next.getMac(), bleDevice.getMac())) {
                    arrayList.add(next);
                }
            }
            return !arrayList.isEmpty();
        }
        return false;
    }

    public final void addData(BleDevice bleDevice) {
        Intrinsics.checkNotNullParameter(bleDevice, "bleDevice");
        if (!verify(bleDevice)) {
            viewDelegate.getBluetoothAdapter().appendData(bleDevice);
            List dataSource = viewDelegate.getBluetoothAdapter().getDataSource();
            Intrinsics.checkNotNullExpressionValue(dataSource, "viewDelegate.bluetoothAdapter.dataSource");
            // Sorting is ascending by absolute RSSI. For example, readings -40, -75 and -60 end up
            // ordered -40, -60, -75, with the strongest first.
            if (dataSource.size() > 1) {
                Collections.sort(dataSource, new BluetoothDialog$addData$$inlined$sortBy$1<>());
            }
            // The check runs after the append, so the first accepted device hides the placeholder.
            setEmptyVisible();
            // A full refresh is needed because the sort can move any row, not just the appended
            // one.
            viewDelegate.getBluetoothAdapter().notifyDataSetChanged();
        }
    }

    public final Function1<BleDevice, Unit> getCheckListener() {
        return (Function1<BleDevice, Unit>) this.checkListener;
    }

    @Override
    public Class<BluetoothDelegate> getDelegateClass() {
        return BluetoothDelegate.class;
    }

    public final Function0<Unit> getDestroyListener() {
        return this.destroyListener;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        setPercent(1.0f, 0.8f, 80);

        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(true);
        }
        Dialog currentDialog = getDialog();
        if (currentDialog != null) {
            currentDialog.setCancelable(true);
        }
        AppDelegate appDelegate = this.viewDelegate;
        if (appDelegate != null) {
            appDelegate.setOnClickListener(view -> dismiss(), com.xiangshuai.am.R.id.ivClose);
        }
        setListener();
    }

    @Override
    public void onDestroy() {
        // The listener runs before super.onDestroy, so it is called before the base class's
        // teardown.
        Function0<Unit> action = this.destroyListener;
        if (action != null) {
            action.invoke();
        }
        super.onDestroy();
    }

    public final void setCheckListener(Function1<? super BleDevice, Unit> paramAction) {
        this.checkListener = paramAction;
    }

    public final void setDestroyListener(Function0<Unit> action) {
        this.destroyListener = action;
    }

    /**
     * Does nothing when the delegate or its refresh icon is null.
     */
    public final void setRefreshState(boolean visible) {
        ImageView ivRefresh;
        BluetoothDelegate bluetoothDelegate = (BluetoothDelegate) this.viewDelegate;
        if (bluetoothDelegate == null) {
            ivRefresh = null;
        } else {
            ivRefresh = bluetoothDelegate.getIvRefresh();
        }
        if (ivRefresh != null) {
            ivRefresh.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultMarker) {
            this();
        }

        /**
         * Each call creates and shows a new instance under the tag "BluetoothDialog" and returns
         * it, so the caller can set listeners and feed addData. Calling it twice shows two
         * dialogs.
         */
        public static final BluetoothDialog show(FragmentActivity fragmentActivity) {
            Intrinsics.checkNotNullParameter(fragmentActivity, "activity");
            BluetoothDialog bluetoothDialog = new BluetoothDialog();
            bluetoothDialog.show(fragmentActivity.getSupportFragmentManager(), "BluetoothDialog");
            return bluetoothDialog;
        }
    }
}
