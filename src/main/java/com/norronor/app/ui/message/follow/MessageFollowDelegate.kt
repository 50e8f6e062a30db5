/*
 * Owns the views of the new-followers screen: the title, the bound layout and the follower list
 * adapter. The first read of messageFollowAdapter sets the recycler view's layout manager, adapter
 * and divider. Row clicks are handled by the activity.
 */
package com.norronor.app.ui.message.follow

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.xiangshuai.am.R
import com.selneren.app.databinding.MessageFollowActivityBinding
import com.norronor.app.base.framework.CommonTitleBarDelegate

class MessageFollowDelegate : CommonTitleBarDelegate() {

    override fun getContentLayoutId(): Int {
        return R.layout.message_follow_activity
    }

    // Reuses the cached binding, otherwise binds the first child of the content view
    val viewBinding: MessageFollowActivityBinding by lazy {
        var binding = viewBindingObj as MessageFollowActivityBinding?
        if (binding == null) {
            // bind is static, so it is reached by reflection with a null receiver; storing the
            // result in viewBindingObj means the layout is bound only once.
            binding = MessageFollowActivityBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, content.getChildAt(0)) as MessageFollowActivityBinding
            viewBindingObj = binding
        }
        binding
    }

    val messageFollowAdapter: MessageFollowAdapter by lazy {
        // The recycler view gets its adapter as a side effect of the first read, which in the
        // activity happens when the first list reply arrives.
        MessageFollowAdapter(activity).also {
            viewBinding.recyclerView.layoutManager = LinearLayoutManager(activity)
            viewBinding.recyclerView.adapter = it
            RecyclerViewDivider
                .with(activity).size(resources.getDimensionPixelSize(com.norronor.amap.R.dimen.dp_0_5))
                .inset(
                    resources.getDimensionPixelSize(R.dimen.dp_15),
                    resources.getDimensionPixelSize(R.dimen.dp_15)
                )
                .color(ContextCompat.getColor(activity, com.norronor.amap.R.color.c_divider_line))
                .hideLastDivider()
                .build()
                .addTo(viewBinding.recyclerView)
        }
    }

    override fun initWidget(intent: Intent) {
        super.initWidget(intent)
        setTitle(R.string.message_follow_add)
    }
}
