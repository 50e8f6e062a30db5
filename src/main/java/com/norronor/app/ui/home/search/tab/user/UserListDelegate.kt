/*
 * Builds the user search list screen: it supplies the layout, a RecyclerView that is wired to its
 * adapter and divider on first use, and a tips row whose visibility follows a stored "closed"
 * flag. The fragment reads viewBinding and userListAdapter from here and calls setTipsVisible when
 * the tips are closed.
 */
package com.norronor.app.ui.home.search.tab.user

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.xiangshuai.am.R
import com.selneren.app.databinding.UserListFragmentBinding
import com.norronor.app.base.framework.NoTitleBarDelegate
import com.norronor.app.base.util.LocalStorage

class UserListDelegate : NoTitleBarDelegate() {

    val viewBinding by lazy {
        getViewBinding<UserListFragmentBinding>()
    }

    /**
     * The first access, not construction, attaches the layout manager, this adapter and the
     * divider to rv, so the decoration is added once and later reads get the same wired adapter.
     */
    val userListAdapter by lazy {
        UserListAdapter(activity).apply {
            // 加入 RecyclerView
            viewBinding.rv.layoutManager = LinearLayoutManager(activity)
            viewBinding.rv.adapter = this

            val dividerItemDecoration: RecyclerViewDivider =
                RecyclerViewDivider.with(activity).size(
                    resources.getDimensionPixelSize(com.norronor.amap.R.dimen.dp_0_5)
                ).color(
                    ContextCompat.getColor(activity, com.norronor.amap.R.color.c_E9ECF0)
                ).inset(
                    resources.getDimensionPixelSize(R.dimen.dp_15),
                    resources.getDimensionPixelSize(R.dimen.dp_15)
                )
                    .hideLastDivider()
                    .build()
            dividerItemDecoration.addTo(viewBinding.rv)
        }
    }

    override fun getContentLayoutId(): Int {
        return R.layout.user_list_fragment
    }

    override fun initWidget(bundle: Bundle?) {
        super.initWidget(bundle)
        // 读取是否已关闭提示
        setTipsVisible(LocalStorage.getBoolean("key_auth_user_tip"))
    }

    /**
     * The argument means "tips were closed", so true hides the row and false shows it, matching
     * the stored flag read in initWidget.
     */
    fun setTipsVisible(visible: Boolean) {
        viewBinding.llTips.visibility = if (visible) View.GONE else View.VISIBLE
    }

}
