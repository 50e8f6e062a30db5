/*
 * Gives the record screen its layout and title, and exposes a cached binding plus a lazily built
 * adapter. The first access to adapter, made when the activity creates its page wrapper, also
 * gives the list a linear layout manager, attaches the adapter and adds a spacing divider. Because
 * the property is lazy, this setup runs once per delegate, however often the activity reads
 * adapter.
 */
package com.norronor.app.ui.serve.maintenance.record

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.xiangshuai.am.R
import com.selneren.app.databinding.MaintenanceRecordActivityBinding
import com.norronor.app.base.framework.CommonTitleBarDelegate

class MaintenanceRecordDelegate : CommonTitleBarDelegate() {

    override fun getContentLayoutId(): Int {
        return R.layout.maintenance_record_activity
    }

    override fun initWidget(intent: Intent) {
        super.initWidget(intent)
        setTitle(getString(R.string.maintenance_maintenance_record))
    }

    val viewBinding: MaintenanceRecordActivityBinding by lazy {
        // binds the inflated content view once and caches the binding on the delegate
        var binding = viewBindingObj as MaintenanceRecordActivityBinding?
        if (binding == null) {
            // Binds the first child of content through the static bind method found by reflection.
            binding = MaintenanceRecordActivityBinding::class.java.getMethod("bind", View::class.java)
                    .invoke(null, content.getChildAt(0)) as MaintenanceRecordActivityBinding
            viewBindingObj = binding
        }
        binding
    }

    val adapter: MaintenanceRecordAdapter by lazy {
        val adapter = MaintenanceRecordAdapter(activity)
        viewBinding.list.layoutManager = LinearLayoutManager(activity)
        viewBinding.list.adapter = adapter
        val builder = RecyclerViewDivider.with(activity)
        // Divider size comes from the dp_10 dimension, converted to pixels.
        builder.size(resources.getDimensionPixelSize(com.norronor.amap.R.dimen.dp_10))
        // The divider is drawn as empty space between rows instead of a visible line.
        builder.asSpace()
        builder.build().addTo(viewBinding.list)
        adapter
    }
}
