/*
 * Title-less view delegate for the list of users on an action detail: it names the layout and, on
 * first adapter access, wires the RecyclerView with a linear layout manager, the adapter and a
 * divider.
 */
package com.norronor.app.ui.user.action.detail.users

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.xiangshuai.am.R
import com.selneren.app.databinding.ActionUserFragmentBinding
import com.norronor.app.base.framework.NoTitleBarDelegate

class ActionUserDelegate : NoTitleBarDelegate() {

    override fun initWidget(bundle: Bundle?) {
        super.initWidget(bundle)

    }

    override fun getContentLayoutId(): Int = R.layout.action_user_fragment

    val viewBinding: ActionUserFragmentBinding by lazy {
        getViewBinding()
    }

    /**
     * Reading this property is what configures the RecyclerView, so the list stays unset until
     * some caller reads the adapter; the setup runs only once.
     */
    val actionUserAdapter: ActionUserAdapter by lazy {
        ActionUserAdapter(activity).apply {
            viewBinding.rv.layoutManager = LinearLayoutManager(activity)
            viewBinding.rv.adapter = this
            // Dividers are 0.5dp thick, inset 15dp at both ends, and none is drawn after the last
            // row.
            RecyclerViewDivider
                .with(activity)
                .size(resources.getDimensionPixelSize(com.norronor.amap.R.dimen.dp_0_5))
                .color(ContextCompat.getColor(activity, com.norronor.amap.R.color.c_divider_line))
                .inset(
                    resources.getDimensionPixelSize(R.dimen.dp_15),
                    resources.getDimensionPixelSize(R.dimen.dp_15),
                )
                .hideLastDivider()
                .build()
                .addTo(viewBinding.rv)
        }
    }

}
