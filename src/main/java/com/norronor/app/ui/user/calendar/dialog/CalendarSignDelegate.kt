/*
 * Binds the sign-in result dialog's layout to a view binding and adds no behavior beyond its base
 * delegate.
 */
package com.norronor.app.ui.user.calendar.dialog

import com.xiangshuai.am.R
import com.selneren.app.databinding.CalendarSignDialogBinding
import com.norronor.app.base.framework.NoTitleBarDelegate

class CalendarSignDelegate : NoTitleBarDelegate() {

    val viewBinding by bindView<CalendarSignDialogBinding>()

    override fun getContentLayoutId(): Int {
        return R.layout.calendar_sign_dialog
    }
}
