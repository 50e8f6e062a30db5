/*
 * Binds the team_edit_dialog layout as this delegate's content and exposes its generated binding,
 * which is built once and reused through the lazy property and viewBindingObj.
 */
package com.norronor.amap.ui.team.setting.dialog

import android.view.View
import com.norronor.amap.R
import com.norronor.amap.databinding.TeamEditDialogBinding
import com.norronor.app.base.framework.NoTitleBarDelegate

class TeamEditDelegate : NoTitleBarDelegate() {


    override fun getContentLayoutId(): Int {
        return R.layout.team_edit_dialog
    }


    val viewBinding: TeamEditDialogBinding by lazy {
        // 未缓存时通过反射调用 bind 绑定内容视图，并缓存结果
        var binding = viewBindingObj as TeamEditDialogBinding?
        if (binding == null) {
            // The binding is made from the first child of content, so the inflated layout root
            // must sit at index zero there.
            binding = TeamEditDialogBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, content.getChildAt(0)) as TeamEditDialogBinding
            viewBindingObj = binding
        }
        binding
    }
}
