/*
 * Hosts DvrListDelegate and receives a media type through its arguments. On creation it registers
 * a tap listener on the list that opens the detail screen, then fills the list. The listener is
 * attached to the RecyclerView itself, so its order relative to the adapter setup does not matter.
 */
package com.norronor.app.ui.serve.dvr.media.list

import android.os.Bundle
import android.view.View
import com.norronor.app.base.framework.BaseFragment
import com.norronor.app.model.enums.DvrMediaTypeEnum
import com.norronor.app.ui.serve.dvr.media.detail.DvrDetailActivity
import library.common.framework.ui.adapter.recyclerview.SimpleRecyclerClickListener

class DvrListFragment : BaseFragment<DvrListDelegate>() {

    companion object {
        /**
         * Stores the type under the "type" key, which is the same key the lazy type property reads
         * back.
         */
        fun newInstance(type: DvrMediaTypeEnum): DvrListFragment {
            val fragment = DvrListFragment()
            val bundle = Bundle()
            bundle.putSerializable("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    private val type : DvrMediaTypeEnum by lazy {
        // If the fragment was not created through newInstance, arguments is null and this cast of
        // null to a non-null type throws.
        arguments?.getSerializable("type") as DvrMediaTypeEnum
    }

    private fun realQuery() {
        // This first read of dvrListAdapter is what attaches the adapter and divider. The list
        // then holds three entries.
        viewDelegate.dvrListAdapter.setDataSource(listOf("", "", ""))
    }

    private fun setListListener() {
        viewDelegate.viewBinding.recyclerView.addOnItemTouchListener(object : SimpleRecyclerClickListener() {
            override fun onItemClick(view: View, position: Int) {
                super.onItemClick(view, position)
                // Every tap opens the detail screen in the same way, whatever the position.
                DvrDetailActivity.start(requireActivity())
            }
        })
    }

    override fun getDelegateClass(): Class<DvrListDelegate> = DvrListDelegate::class.java

    override fun onCreate() {
        super.onCreate()
        setListListener()
        realQuery()
    }
}
