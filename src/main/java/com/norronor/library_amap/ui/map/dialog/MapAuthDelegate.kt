/*
 * Binds the map authorization dialog layout to a view binding and supplies its layout id, with no
 * other behavior.
 */
package com.norronor.library_amap.ui.map.dialog

import com.norronor.app.base.framework.NoTitleBarDelegate
import com.norronor.library_amap.R
import com.norronor.library_amap.databinding.MapAuthDialogBinding

class MapAuthDelegate : NoTitleBarDelegate() {
    val viewBinding: MapAuthDialogBinding by bindingView()
    override fun getContentLayoutId(): Int {
        return R.layout.map_auth_dialog
    }

}
