/*
 * Builds the test drive record screen: a titled page whose RecyclerView lists records through
 * TestDriverRecordAdapter.
 */
package com.norronor.app.ui.serve.testdriver.record

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.xiangshuai.am.R
import com.selneren.app.databinding.TestDriverRecordActivityBinding
import com.norronor.app.base.framework.CommonTitleBarDelegate

class TestDriverRecordDelegate : CommonTitleBarDelegate() {

    override fun getContentLayoutId(): Int = R.layout.test_driver_record_activity

    val viewBinding: TestDriverRecordActivityBinding by bindingView()

    /**
     * This is lazy on purpose. The first read of adapter gives the RecyclerView a vertical
     * LinearLayoutManager, sets this adapter on it and adds the space divider. The list is
     * therefore wired only when the activity first touches adapter, which happens when it builds
     * its page wrapper.
     */
    val adapter: TestDriverRecordAdapter by lazy {
        TestDriverRecordAdapter(activity).also {
            viewBinding.rv.layoutManager = LinearLayoutManager(activity)
            viewBinding.rv.adapter = it
            // divider between list items, dp_10 in size
            RecyclerViewDivider.with(activity).apply {
                size(resources.getDimensionPixelSize(com.norronor.amap.R.dimen.dp_10))
                asSpace()
            }.build().addTo(viewBinding.rv)
        }
    }

    override fun initWidget(intent: Intent) {
        super.initWidget(intent)
        setTitle(getString(R.string.test_driver_record))
    }

}
