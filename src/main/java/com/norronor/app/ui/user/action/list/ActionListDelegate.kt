/*
 * Inflates the action list layout and lazily builds its adapter. The first read of actionAdapter
 * sets a vertical linear layout manager on the RecyclerView and adds a space-only divider sized
 * from dp_8.
 */
package com.norronor.app.ui.user.action.list

import androidx.recyclerview.widget.LinearLayoutManager
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.xiangshuai.am.R
import com.selneren.app.databinding.ActionListFragmentBinding
import com.norronor.app.base.framework.NoTitleBarDelegate

class ActionListDelegate : NoTitleBarDelegate() {

    val viewBinding: ActionListFragmentBinding
            by lazy {
                getViewBinding()
            }

    /**
     * Reading this property wires the RecyclerView as a side effect, so the list is only set up
     * once something first asks for the adapter.
     */
    val actionAdapter: ActionAdapter
            by lazy {
                val adapter = ActionAdapter(getActivity())
                viewBinding.rv.layoutManager = LinearLayoutManager(getActivity())
                viewBinding.rv.adapter = adapter

                RecyclerViewDivider.with(getActivity()).apply { size(resources.getDimensionPixelSize(R.dimen.dp_8)); asSpace() }.build().addTo(viewBinding.rv)
                adapter
            }

    override fun getContentLayoutId(): Int
        = R.layout.action_list_fragment

}
