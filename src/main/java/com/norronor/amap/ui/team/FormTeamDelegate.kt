/*
 * Supplies the layout and title for the team form screen, and exposes the join code text field to
 * the activity.
 */
package com.norronor.amap.ui.team

import android.content.Intent
import com.norronor.amap.R
import com.norronor.amap.databinding.FormTeamActivityBinding
import com.norronor.app.base.framework.CommonTitleBarDelegate

class FormTeamDelegate : CommonTitleBarDelegate() {

    override fun getContentLayoutId(): Int {
        return R.layout.form_team_activity
    }

    override fun initWidget(intent: Intent) {
        super.initWidget(intent)
        setTitle(getString(R.string.form_team_trip))
    }

    private val viewBinding: FormTeamActivityBinding by bindView()

    val joinCode: String
        get() = viewBinding.etJoinCode.text.toString()
}
