/*
 * Provides the points detail list screen's content layout, along with a view binding and an
 * adapter that are both created lazily. The adapter's first read attaches it to the RecyclerView
 * with a vertical linear layout manager. setSmartRefreshLoadMore switches the refresh layout's
 * pull-up loading on or off.
 */
package com.norronor.category.ui.integral.detail.list

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.norronor.app.base.framework.NoTitleBarDelegate
import com.norronor.category.R
import com.norronor.category.databinding.IntegralListFragmentBinding

class IntegralListDelegate : NoTitleBarDelegate() {
    override fun getContentLayoutId(): Int = R.layout.integral_list_fragment

    // reuses the binding cached on the delegate, otherwise binds the content view and caches it
    val viewBinding by lazy {
        viewBindingObj as IntegralListFragmentBinding?
            ?: IntegralListFragmentBinding.bind(content.getChildAt(0)).also { viewBindingObj = it }
    }

    override fun initWidget(intent: Intent) {
        super.initWidget(intent)
    }

    /**
     * The fragment turns this off when no month or record exists, and turns it back on when data
     * arrives or the filter changes.
     */
    fun setSmartRefreshLoadMore(isLoadMore: Boolean) {
        val smartRefreshLayout = viewBinding.smartRefreshLayout
        smartRefreshLayout.setEnableLoadMore(isLoadMore)
    }

    val chartsAdapter by lazy {
        IntegralAdapter(activity).also {
            viewBinding.rv.layoutManager = LinearLayoutManager(activity)
            viewBinding.rv.adapter = it
        }
    }
}
