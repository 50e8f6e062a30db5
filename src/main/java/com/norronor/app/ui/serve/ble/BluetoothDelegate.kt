/*
 * Holds the views of the Bluetooth device-select dialog and lazily sets up the device list.
 * initWidget looks up the refresh icon, close icon, list and empty view by id. bluetoothAdapter
 * builds the list the first time it is read.
 */
package com.norronor.app.ui.serve.ble

import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.xiangshuai.am.R
import com.norronor.app.base.framework.NoTitleBarDelegate
import com.norronor.app.widget.RotationImageView

/**
 * 蓝牙连接设备选择界面托管类
 */
class BluetoothDelegate : NoTitleBarDelegate() {

    var ivRefresh: RotationImageView? = null
    var ivClose: ImageView? = null
    var recycler: RecyclerView? = null
    var llEmpty: LinearLayout? = null

    /**
     * 设备列表 适配器
     */
    val bluetoothAdapter: BluetoothAdapter by lazy {
        // Reading bluetoothAdapter before initWidget has run throws, because recycler is still
        // null. On first read it sets a vertical layout manager, attaches the adapter, and adds a
        // divider 0.5 dp high with no line after the last row.
        BluetoothAdapter(activity).apply {
            recycler!!.layoutManager = LinearLayoutManager(activity)
            recycler!!.adapter = this
            RecyclerViewDivider.with(activity).apply {
                size(resources.getDimensionPixelSize(com.norronor.amap.R.dimen.dp_0_5))
                color(ContextCompat.getColor(activity, com.norronor.amap.R.color.c_e9e9e9))
                hideLastDivider()
            }.build().addTo(recycler!!)
        }
    }

    override fun getContentLayoutId(): Int {
        return R.layout.dialog_blue_tooth_select
    }

    override fun initWidget() {
        super.initWidget()
        ivRefresh = get(R.id.ivRefresh)
        ivClose = get(R.id.ivClose)
        recycler = get(R.id.rv)
        llEmpty = get(R.id.llEmpty)
    }

}
