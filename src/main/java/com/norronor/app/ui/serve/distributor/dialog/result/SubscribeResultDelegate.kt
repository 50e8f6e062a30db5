/*
 * View delegate without a title bar that supplies the subscribe_result_dialog layout and a view
 * binding over it.
 */
package com.norronor.app.ui.serve.distributor.dialog.result

import com.xiangshuai.am.R
import com.selneren.app.databinding.SubscribeResultDialogBinding
import com.norronor.app.base.framework.NoTitleBarDelegate

class SubscribeResultDelegate:NoTitleBarDelegate() {

    val viewBinding:SubscribeResultDialogBinding by bindingView()

    override fun getContentLayoutId(): Int {
      return  R.layout.subscribe_result_dialog
    }

}
