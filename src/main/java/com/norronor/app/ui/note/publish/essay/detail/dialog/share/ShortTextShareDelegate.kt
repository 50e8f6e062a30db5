/*
 * Supplies the layout and view binding for a bottom-row share dialog and builds its list of share
 * actions from NoteShareEnum. The action list and the adapter are both lazy, so they are created
 * on first access and kept afterwards. First reading moduleAdapter also attaches a horizontal
 * layout manager, the adapter and a divider to the binding's RecyclerView.
 */
package com.norronor.app.ui.note.publish.essay.detail.dialog.share

import androidx.recyclerview.widget.LinearLayoutManager
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.xiangshuai.am.R
import com.selneren.app.databinding.ShortTextShareDialogBinding
import com.norronor.app.api.responses.HomeModuleInfo
import com.norronor.app.base.framework.NoTitleBarDelegate
import com.norronor.app.model.enums.NoteShareEnum

class ShortTextShareDelegate : NoTitleBarDelegate() {
    override fun getContentLayoutId(): Int {
        return R.layout.short_text_share_dialog
    }

    val viewBinding by lazy {
        getViewBinding(ShortTextShareDialogBinding::class.java)
    }

    /**
     * Must be set before moduleArrays is first read, because the lazy list reads this flag only
     * once.
     */
    var isAuthorSelf: Boolean = false

    // 非作者本人时不显示删除
    val moduleArrays by lazy {
        ArrayList<HomeModuleInfo>().apply {
            NoteShareEnum.values().forEach {
                // When isAuthorSelf is false, every enum entry except ShareDelete is added; when
                // it is true, every entry, delete included, is added in enum order.
                if (isAuthorSelf || (!isAuthorSelf && it != NoteShareEnum.ShareDelete)) {
                    add(HomeModuleInfo(it.code, it.desc, it.icon))
                }
            }
        }
    }

    val moduleAdapter by lazy {
        // The apply block wires the RecyclerView with a horizontal layout so the share icons sit
        // in one scrollable row.
        ShortTextShareAdapter(activity).apply {
            val linearLayoutManager = LinearLayoutManager(activity)
            linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
            viewBinding.rv.layoutManager = linearLayoutManager
            viewBinding.rv.adapter = this

            // Each gap is the dp_22 dimension, and no divider is drawn after the final icon.
            val shareDivider = RecyclerViewDivider.with(activity)
                .size(resources.getDimensionPixelSize(com.norronor.amap.R.dimen.dp_22))
                .hideLastDivider()
                .build()

            shareDivider.addTo(viewBinding.rv)
        }
    }
}
