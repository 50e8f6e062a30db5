/*
 * Owns the views of the comment message screen: the title, the bound layout and the list adapter.
 * The activity reads viewBinding and adapter from here. The first read of adapter is what attaches
 * it, its layout manager, the divider and the row click handling to the recycler view, so none of
 * that exists until the activity first touches the adapter.
 */
package com.norronor.app.ui.message.comment

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.xiangshuai.am.R
import com.selneren.app.databinding.MessageCommentActivityBinding
import com.norronor.app.base.framework.CommonTitleBarDelegate
import com.norronor.app.ui.note.publish.essay.detail.ShortTextDetailActivity
import library.common.framework.ui.adapter.recyclerview.SimpleRecyclerClickListener

class MessageCommentDelegate : CommonTitleBarDelegate() {

    override fun getContentLayoutId(): Int {
        return R.layout.message_comment_activity
    }

    // Reuses the cached binding, otherwise binds the first child of the content view
    val viewBinding: MessageCommentActivityBinding by lazy {
        var binding = viewBindingObj as MessageCommentActivityBinding?
        if (binding == null) {
            // The static bind method is found by reflection and invoked with a null receiver;
            // caching the result in viewBindingObj keeps later reads from binding again.
            binding = MessageCommentActivityBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, content.getChildAt(0)) as MessageCommentActivityBinding
            viewBindingObj = binding
        }
        binding
    }

    val adapter: MessageCommentAdapter by lazy {
        MessageCommentAdapter(activity).also {
            viewBinding.recyclerView.layoutManager = LinearLayoutManager(activity)
            viewBinding.recyclerView.adapter = it
            // Divider is sized, inset and coloured from resources, with none drawn after the last
            // row.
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
            viewBinding.recyclerView.addOnItemTouchListener(object : SimpleRecyclerClickListener() {
                override fun onItemClick(view: View, position: Int) {
                    super.onItemClick(view, position)
                    val item = it.getItem(position)
                    // Rows without a content piece id are ignored, so tapping them opens nothing.
                    val contentPieceId = item?.dataExtendJson?.contentPieceId
                    if (contentPieceId != null) {
                        ShortTextDetailActivity.start(activity, contentPieceId)
                    }
                }
            })
        }
    }

    override fun initWidget(intent: Intent) {
        super.initWidget(intent)
        setTitle(R.string.message_reply_comment_at)
    }
}
