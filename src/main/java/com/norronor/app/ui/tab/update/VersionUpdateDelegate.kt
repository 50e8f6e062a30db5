/*
 * Drives the version update dialog's views through one lazy binding: callers set whether the
 * update is forced, feed download progress and set the version label.
 */
package com.norronor.app.ui.tab.update

import android.text.TextUtils
import android.view.View
import com.xiangshuai.am.R
import com.selneren.app.databinding.VersionUpdateDialogBinding
import com.norronor.app.base.framework.NoTitleBarDelegate

class VersionUpdateDelegate : NoTitleBarDelegate() {

  override fun getContentLayoutId(): Int {
    return R.layout.version_update_dialog
  }

  val viewBinding by lazy {
    ViewDataBinding<VersionUpdateDialogBinding>()
  }

  fun isForceUpdate(forceUpdate: Int?) {
    // 1表示强制更新, 0不是
    val forcefulUpgrade = forceUpdate == 1
    viewBinding.vDismiss.visibility = if (forcefulUpgrade) View.GONE else View.VISIBLE
  }

  fun setProgress(percent: Int) {
    viewBinding.progressBar.progress = percent
    // %% prints a literal percent sign, so 45 shows as "45%".
    val result = String.format("%d%%", percent)
    viewBinding.tvProgress.text = result
  }

  fun setVersionCode(versionCode: String?) {
    // Null or empty hides the label; otherwise "1.2" shows as "v1.2".
    if (TextUtils.isEmpty(versionCode)) {
      viewBinding.tvVersionCode.visibility = View.GONE
    } else {
      viewBinding.tvVersionCode.text = "v$versionCode"
      viewBinding.tvVersionCode.visibility = View.VISIBLE
    }
  }
}
