/*
 * Supplies the rescue record screen's layout, title and list adapter. The first access to the
 * adapter also sets up the recycler view with a vertical linear layout and installs the adapter.
 * It adds spacing between items sized from the dp_10 dimension.
 */
package com.norronor.app.ui.serve.rescue.record

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.xiangshuai.am.R
import com.selneren.app.databinding.RescueRecordActivityBinding
import com.norronor.app.base.framework.CommonTitleBarDelegate

class RescueRecordDelegate: CommonTitleBarDelegate() {

    override fun getContentLayoutId(): Int = R.layout.rescue_record_activity

    val viewBinding by lazyViewBinding<RescueRecordActivityBinding>()

    /**
     * This is lazy, so the recycler setup below runs once, on the first read of adapter, and the
     * divider is added only that one time.
     */
    val adapter: RescueRecordAdapter by lazy {
        val _adapter = RescueRecordAdapter(activity)
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(activity)
        viewBinding.recyclerView.adapter = _adapter

        RecyclerViewDivider.with(activity).apply {
            size(resources.getDimensionPixelSize(com.norronor.amap.R.dimen.dp_10))
            asSpace()
        }.build().apply {
            addTo(viewBinding.recyclerView)
        }

        _adapter
    }

    override fun initWidget(intent: Intent) {
        super.initWidget(intent)
        setTitle(getString(R.string.serve_rescue_record))
    }

}
