/*
 * Supplies the attention list layout, binds its content view and lazily builds the list adapter
 * for the fragment that owns this delegate. The adapter's lazy initializer reads viewBinding, so
 * the first access to the adapter also triggers binding if it has not happened yet. Binding takes
 * the first child of content as the inflated root, calls the generated static bind method
 * reflectively and stores the result in viewBindingObj for reuse. One step sets up the
 * RecyclerView's vertical linear layout, its adapter and its row divider.
 */
package com.norronor.app.ui.user.attention.list

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.xiangshuai.am.R
import com.selneren.app.databinding.AttentionListFragmentBinding
import com.norronor.app.base.framework.NoTitleBarDelegate

class AttentionListDelegate: NoTitleBarDelegate() {

    /**
     * Built on first access, and it wires up the RecyclerView through viewBinding at the same
     * time, so it must not be read before the content view has been inflated.
     */
    val attentionListAdapter: AttentionListAdapter by lazy {
        AttentionListAdapter(activity).apply {
            viewBinding.rv.layoutManager = LinearLayoutManager(activity)
            viewBinding.rv.adapter = this

            //列表分割线
            val divider = RecyclerViewDivider.with(activity)
                .run {
                    // Thin rows: a half-dp line in a colour from the map library's resources,
                    // inset 15dp at both ends, with no divider after the last row.
                    size(resources.getDimensionPixelSize(com.norronor.amap.R.dimen.dp_0_5))
                    color(ContextCompat.getColor(activity, com.norronor.amap.R.color.c_E9ECF0))
                    inset(
                        resources.getDimensionPixelSize(R.dimen.dp_15),
                        resources.getDimensionPixelSize(R.dimen.dp_15)
                    )
                    hideLastDivider()
                    build()
                }

            divider.addTo(viewBinding.rv)
        }
    }

    override fun getContentLayoutId(): Int {
        return R.layout.attention_list_fragment
    }

    // 复用已缓存的绑定，否则绑定内容根视图并缓存
    val viewBinding: AttentionListFragmentBinding by lazy {
        var binding = viewBindingObj as AttentionListFragmentBinding?
        if (binding == null) {
            // bind is static on generated binding classes, so invoke takes null as its receiver;
            // content's first child must be the root inflated from attention_list_fragment, or the
            // call fails.
            binding = AttentionListFragmentBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, content.getChildAt(0)) as AttentionListFragmentBinding
            viewBindingObj = binding
        }
        binding
    }

    /**
     * Only defers to the base class; the list itself is set up lazily through
     * attentionListAdapter.
     */
    override fun initWidget(params: Bundle?) {
        super.initWidget(params)
    }
}
