package com.norronor.app.ui.message

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.xiangshuai.am.R
import com.selneren.app.databinding.MessageCenterActivityBinding
import com.norronor.app.base.framework.CommonTitleBarDelegate
import com.norronor.app.base.util.LocalStorage
import com.norronor.category.ui.address.SwipeItemLayout

/**
 * Message centre: the praise/comment/collect/follow entries with their unread badges, the push
 * tip, and the list of system categories and chats.
 */
class MessageCenterDelegate : CommonTitleBarDelegate() {

    val viewBinding: MessageCenterActivityBinding by lazy { getViewBinding() }

    /**
     * The first read wires the list: layout manager, divider and the swipe-to-delete handling.
     */
    val adapter: MessageCenterAdapter by lazy {
        MessageCenterAdapter(activity).also {
            viewBinding.recyclerView.layoutManager = LinearLayoutManager(activity)
            viewBinding.recyclerView.adapter = it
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
            // This makes rows swipeable, which exposes the delete action the activity handles.
            viewBinding.recyclerView.addOnItemTouchListener(SwipeItemLayout.OnSwipeItemTouchListener(activity))
        }
    }

    override fun getContentLayoutId() = R.layout.message_center_activity

    override fun initWidget(intent: Intent) {
        super.initWidget(intent)
        setTitle(R.string.app_ui_message_center)
        // The tip starts hidden or shown from the stored flag.
        setMessageNotifyTipVisible()
    }

    /**
     * The push tip shows until it is dismissed here or in the chat screen (shared flag).
     */
    fun setMessageNotifyTipVisible() {
        // A stored true means the tip was dismissed, so it is hidden.
        val showTip = LocalStorage.getBoolean("key_message_notify_tip")
        viewBinding.messageNotifyTips.visibility = if (showTip) View.GONE else View.VISIBLE
    }

    /**
     * Unread badges of the four interaction entries; a zero count hides its badge.
     */
    fun setUnReadCounts(praise: Int, comment: Int, collect: Int, follow: Int) {
        setCount(viewBinding.praiseCount, praise)
        setCount(viewBinding.commentCount, comment)
        setCount(viewBinding.collectCount, collect)
        setCount(viewBinding.followCount, follow)
    }

    private fun setCount(view: TextView, count: Int) {
        // A zero or negative count clears the text and hides the badge. Unlike the note tab, there
        // is no 99+ cap.
        view.text = if (count > 0) count.toString() else ""
        view.visibility = if (count > 0) View.VISIBLE else View.GONE
    }
}
