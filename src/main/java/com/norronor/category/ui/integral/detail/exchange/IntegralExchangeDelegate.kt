/*
 * Supplies the exchange list screen's content layout and exposes its view binding and list
 * adapter, both created lazily on first use. Reading the adapter for the first time also gives the
 * RecyclerView a vertical linear layout manager and attaches the adapter to it.
 */
package com.norronor.category.ui.integral.detail.exchange

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.norronor.app.base.framework.NoTitleBarDelegate
import com.norronor.category.R
import com.norronor.category.databinding.IntegralExchangeListFragmentBinding

class IntegralExchangeDelegate : NoTitleBarDelegate() {
    override fun getContentLayoutId(): Int = R.layout.integral_exchange_list_fragment

    // reuses the binding cached on the delegate, otherwise binds the content view and caches it
    val viewBinding by lazy {
        viewBindingObj as IntegralExchangeListFragmentBinding?
            ?: IntegralExchangeListFragmentBinding.bind(content.getChildAt(0)).also { viewBindingObj = it }
    }

    override fun initWidget(intent: Intent) {
        super.initWidget(intent)
    }

    /**
     * Only code that reads this property wires up the list, so the fragment's first append is what
     * attaches the adapter.
     */
    val integralExchangeAdapter by lazy {
        IntegralExchangeAdapter(activity).also {
            viewBinding.rv.layoutManager = LinearLayoutManager(activity)
            viewBinding.rv.adapter = it
        }
    }

}
