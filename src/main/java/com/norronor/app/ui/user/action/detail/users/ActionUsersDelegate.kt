/*
 * Title-bar delegate for the joined-users screen: it supplies the activity layout and, during
 * initWidget, sets the title from a string resource after the base setup.
 */
package com.norronor.app.ui.user.action.detail.users

import android.content.Intent
import com.xiangshuai.am.R
import com.selneren.app.databinding.ActionUsersActivityBinding
import com.norronor.app.base.framework.CommonTitleBarDelegate

class ActionUsersDelegate : CommonTitleBarDelegate() {

    override fun getContentLayoutId(): Int = R.layout.action_users_activity

    override fun initWidget(intent: Intent) {
        super.initWidget(intent)
        setTitle(getString(R.string.action_join_users))
    }

    private val viewBinding: ActionUsersActivityBinding by lazy {
        getViewBinding()
    }

}
