/*
 * Sets up a search screen with a title bar and a result list. It inflates
 * R.layout.fault_search_activity, sets the title, and binds the layout on first use. The list
 * adapter is also created lazily, and creating it is what attaches a vertical LinearLayoutManager
 * and the adapter to the RecyclerView. The list therefore stays unwired until faultSearchAdapter
 * is first read.
 */
package com.norronor.app.ui.serve.fault

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.xiangshuai.am.R
import com.selneren.app.databinding.FaultSearchActivityBinding
import com.norronor.app.base.framework.CommonTitleBarDelegate

class FaultSearchDelegate : CommonTitleBarDelegate() {

    /**
     * Bound on first read from the first child of content, so the layout must already be inflated
     * by then.
     */
    val viewBinding: FaultSearchActivityBinding by lazy {
        // Reuse the cached binding, otherwise bind the inflated content view
        var binding = viewBindingObj as FaultSearchActivityBinding?
        if (binding == null) {
            binding = FaultSearchActivityBinding::class.java
                .getMethod("bind", View::class.java)
                .invoke(null, content.getChildAt(0)) as FaultSearchActivityBinding
            viewBindingObj = binding
        }
        binding
    }

    val faultSearchAdapter: FaultSearchAdapter by lazy {
        FaultSearchAdapter(activity).apply {
            // The qualified this is needed because inside apply the receiver is the adapter, not
            // the delegate.
            viewBinding.recyclerView.layoutManager = LinearLayoutManager(this@FaultSearchDelegate.activity)
            viewBinding.recyclerView.adapter = this
        }
    }

    override fun getContentLayoutId() = R.layout.fault_search_activity

    override fun initWidget(intent: Intent) {
        super.initWidget(intent)
        setTitle(R.string.serve_fault_search)
    }
}
