/*
 * Backs the common share dialog by supplying its layout, binding it lazily, building share options
 * from ShareTypeEnum and wiring a horizontal list. Every member is lazy, so nothing runs until
 * first access, and shareAdapter needs the content view already inflated.
 */
package com.norronor.app.base.dialog

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.norronor.app.base.R
import com.norronor.app.base.api.responses.ShareTypeBean
import com.norronor.app.base.databinding.CommShareDialogBinding
import com.norronor.app.base.framework.NoTitleBarDelegate
import com.norronor.app.base.model.enums.ShareTypeEnum

/**
 * @Description : 公共 share
 */
class CommShareDelegate : NoTitleBarDelegate() {
    override fun getContentLayoutId(): Int {
        return R.layout.comm_share_dialog
    }

    // Reuses the cached binding, otherwise binds the first child of the content view
    val viewBinding: CommShareDialogBinding by lazy {
        var binding = getViewBindingObj() as CommShareDialogBinding?
        if (binding == null) {
            // bind is a static generated method, which is why invoke gets a null receiver. Caching
            // the result in viewBindingObj lets later lookups skip reflection.
            binding = CommShareDialogBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, getContent().getChildAt(0)) as CommShareDialogBinding
            viewBindingObj = binding
        }
        binding
    }

    val moduleArrays: java.util.ArrayList<ShareTypeBean> by lazy {
        var array = java.util.ArrayList<ShareTypeBean>()
        // Adds one bean per enum constant in the order values() returns them, with desc becoming
        // the bean's name.
        ShareTypeEnum.values().forEach {
            array.add(ShareTypeBean(it.code, it.desc, it.icon))
        }
        array
    }


    /**
     * The RecyclerView only gets its layout manager and adapter when this is first read, so
     * showing the list depends on touching shareAdapter.
     */
    val shareAdapter: CommShareAdapter by lazy {
        val adapter = CommShareAdapter(activity)
        val layoutmanager = LinearLayoutManager(activity)
        layoutmanager.orientation = RecyclerView.HORIZONTAL
        viewBinding.rv.layoutManager = layoutmanager
        viewBinding.rv.adapter = adapter
        adapter
    }
}
