/*
 * Builds the view side of the received-collects screen: its layout, its title, and the list with
 * dividers and row clicks. The adapter is created lazily. On first access it attaches itself, a
 * vertical layout manager, the divider and a touch listener to the recycler view. This wiring
 * therefore runs once, and only when the activity first touches adapter.
 */
package com.norronor.app.ui.message.collect

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.xiangshuai.am.R
import com.selneren.app.databinding.MessageCollectActivityBinding
import com.norronor.app.base.framework.CommonTitleBarDelegate
import com.norronor.app.ui.note.publish.essay.detail.ShortTextDetailActivity
import library.common.framework.ui.adapter.recyclerview.SimpleRecyclerClickListener

class MessageCollectDelegate : CommonTitleBarDelegate() {

    val viewBinding: MessageCollectActivityBinding by lazy { getViewBinding() }

    val adapter: MessageCollectAdapter by lazy {
        MessageCollectAdapter(activity).apply {
            viewBinding.recyclerView.layoutManager = LinearLayoutManager(activity)
            viewBinding.recyclerView.adapter = this
            // Dividers are 0.5dp thick, inset 15dp at each end, and none is drawn under the last
            // row.
            RecyclerViewDivider
                .with(activity)
                .size(resources.getDimensionPixelSize(com.norronor.amap.R.dimen.dp_0_5))
                .inset(
                    resources.getDimensionPixelSize(R.dimen.dp_15),
                    resources.getDimensionPixelSize(R.dimen.dp_15)
                )
                .color(ContextCompat.getColor(activity, com.norronor.amap.R.color.c_divider_line))
                .hideLastDivider()
                .build()
                .addTo(viewBinding.recyclerView)

            viewBinding.recyclerView.addOnItemTouchListener(object : SimpleRecyclerClickListener() {
                override fun onItemClick(view: View?, position: Int) {
                    super.onItemClick(view, position)
                    // Only rows whose item, extended JSON and contentPieceId are all present open
                    // the short-text detail page; other taps do nothing.
                    getItem(position)?.dataExtendJson?.contentPieceId?.let { contentPieceId ->
                        ShortTextDetailActivity.start(activity, contentPieceId)
                    }
                }
            })
        }
    }

    override fun getContentLayoutId() = R.layout.message_collect_activity

    override fun initWidget(intent: Intent) {
        super.initWidget(intent)

        // The title is set after the base class has set up the title bar.
        setTitle(R.string.message_collect_receive)
    }
}
