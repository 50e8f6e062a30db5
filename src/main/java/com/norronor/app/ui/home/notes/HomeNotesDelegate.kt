/*
 * Hosts the notes list. Depending on the activity and parent fragment, it may turn off
 * pull-to-refresh. On first use it builds the adapter and attaches it to a two-column vertical
 * staggered grid. It also syncs praise changes into the loaded items. The adapter is created
 * lazily, so the first caller, setPraiseSwitchState included, also sets up the RecyclerView.
 */
package com.norronor.app.ui.home.notes

import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.xiangshuai.am.R
import com.selneren.app.databinding.HomeNotesFragmentBinding
import com.norronor.app.base.framework.NoTitleBarDelegate
import com.norronor.app.model.bean.UpdateStateBean
import com.norronor.app.ui.home.HomeFragment
import com.norronor.app.ui.tab.MainTabActivity
import com.norronor.app.ui.user.page.PersonPageActivity

class HomeNotesDelegate : NoTitleBarDelegate() {
    val viewBinding by lazy {
        getViewBinding<HomeNotesFragmentBinding>()
    }

    override fun getContentLayoutId(): Int = R.layout.home_notes_fragment

    override fun initWidget() {
        super.initWidget()
        setSmartRefreshEnable()
    }

    private fun setSmartRefreshEnable() {

        // Pull-to-refresh is turned off inside the home tab and on a person page
        if (activity is MainTabActivity) {
            // Without a fragment the method returns and refresh stays on.
            val fragment = fragment as HomeNotesFragment?
            if (fragment == null) {
                return
            }
            val parentFragment = fragment.parentFragment
            // Refresh is turned off only when this fragment sits inside a HomeFragment.
            if (parentFragment == null || parentFragment !is HomeFragment) {
                return
            }
        } else if (activity is PersonPageActivity) {

        } else {
            // In any other activity the refresh setting is left unchanged.
            return
        }
        viewBinding.refreshLayout.run {
            setEnableRefresh(false)
        }
    }

    val homeNotesAdapter by lazy {
        val homeNotesAdapter = HomeNotesAdapter(activity)
        viewBinding.recyclerView.run {
            layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            adapter = homeNotesAdapter
        }
        homeNotesAdapter
    }

    fun setPraiseSwitchState(bean: UpdateStateBean) {
        // Every item whose id matches is updated. A true state adds one praise and marks it
        // praised; false or null subtracts one and clears it.
        for (i in 0 until homeNotesAdapter.itemCount) {
            val item = homeNotesAdapter.getItem(i)
            if (item.id == bean.id) {
                item.praiseCnt = if (bean.state == true) item.praiseCnt + 1 else item.praiseCnt - 1
                item.praise = bean.state == true
                // Only the changed row is redrawn.
                homeNotesAdapter.notifyItemChanged(i)
            }
        }
    }
}
