/*
 * Builds the view side of the received-likes screen: the title bar text, the RecyclerView layout
 * and the adapter that the activity fills. The adapter is created lazily. Its first access also
 * sets the layout manager, divider and item-click handling on the RecyclerView, so that setup
 * happens once, on first use of adapter.
 */
package com.norronor.app.ui.message.like

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.xiangshuai.am.R
import com.selneren.app.databinding.MessageLikeActivityBinding
import com.norronor.app.base.framework.CommonTitleBarDelegate
import com.norronor.app.ui.note.publish.essay.detail.ShortTextDetailActivity
import library.common.framework.ui.adapter.recyclerview.SimpleRecyclerClickListener

class MessageLikeDelegate : CommonTitleBarDelegate() {
    val viewBinding: MessageLikeActivityBinding by binding()

    override fun getContentLayoutId() = R.layout.message_like_activity

    override fun initWidget(intent: Intent) {
        super.initWidget(intent)
        setTitle(R.string.message_zan_receive)
    }

    /**
     * The activity's observer and load-more listener reach this property, and that first access
     * installs the list setup. Later accesses return the same instance without running the block
     * again.
     */
    val adapter: MessageLikeAdapter by lazy {

        val messageAdapter = MessageLikeAdapter(activity).also {

            with(viewBinding.recyclerView) {
                layoutManager = LinearLayoutManager(activity)
                adapter = it
            }

            // Draws a half-dp divider line, inset 15 dp on both sides, with no divider after the
            // last row.
            RecyclerViewDivider.with(activity)
                .size(resources.getDimensionPixelSize(com.norronor.amap.R.dimen.dp_0_5))
                .inset(resources.getDimensionPixelSize(R.dimen.dp_15), resources.getDimensionPixelSize(R.dimen.dp_15))
                .color(ContextCompat.getColor(activity, com.norronor.amap.R.color.c_divider_line))
                .hideLastDivider()
                .build()
                .addTo(viewBinding.recyclerView)

            this.viewBinding.recyclerView.addOnItemTouchListener(object : SimpleRecyclerClickListener() {
                override fun onItemClick(view: View?, position: Int) {
                    super.onItemClick(view, position)

                    // A tap opens the short-text detail screen only when the item, its
                    // dataExtendJson and its contentPieceId are all non-null. Otherwise the tap
                    // does nothing.
                    it.getItem(position)?.dataExtendJson?.contentPieceId?.let { contentPieceId ->
                        ShortTextDetailActivity.start(activity, contentPieceId)
                    }
                }
            })
        }

        messageAdapter
    }
}
