/*
 * Supplies the develop-waiting dialog layout and a lazily created binding for that layout; there
 * is no other behaviour.
 */
package com.norronor.app.ui.tab.dialog

import com.xiangshuai.am.R
import com.selneren.app.databinding.DevelopWaitingDialogBinding
import com.norronor.app.base.framework.NoTitleBarDelegate

class DevelopWaitingDelegate : NoTitleBarDelegate() {

  override fun getContentLayoutId(): Int {
    return R.layout.develop_waiting_dialog
  }

  val viewBinding by lazy {
    ViewDataBinding<DevelopWaitingDialogBinding>()
  }
}
