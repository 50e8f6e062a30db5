/*
 * Provides the notification list screen's views. The title comes from the desc of the "type"
 * extra, and the refresh header hides its last-refresh time. A lazily built adapter attaches
 * itself to the RecyclerView with a vertical linear layout on first access.
 */
package com.norronor.app.ui.message.notify

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.xiangshuai.am.R
import com.selneren.app.databinding.MessageNotifyActivityBinding
import com.norronor.app.base.framework.CommonTitleBarDelegate
import com.norronor.app.model.enums.MessageNotifyEnum

class MessageNotifyDelegate : CommonTitleBarDelegate() {
    val viewBinding: MessageNotifyActivityBinding by binding()

    override fun getContentLayoutId() = R.layout.message_notify_activity

    override fun initWidget(intent: Intent) {
        super.initWidget(intent)
        // Reads the same "type" extra as the activity, so the title matches the listed type. A
        // missing extra makes the cast throw.
        setTitle((intent.getSerializableExtra("type") as MessageNotifyEnum).desc)

        setSmartRefreshHeader()
    }

    private fun setSmartRefreshHeader() {
        viewBinding.headerView.setEnableLastTime(false)
    }

    val adapter: MessageNotifyAdapter by lazy {

        val messageAdapter = MessageNotifyAdapter(activity).also {

            with(viewBinding.recyclerView) {
                layoutManager = LinearLayoutManager(activity)
                adapter = it
            }
        }

        messageAdapter
    }
}
