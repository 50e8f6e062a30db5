/*
 * Shows the users who joined one action and lets the viewer follow or unfollow them. On creation
 * it subscribes to the customer-list, follow-switch and sign-up streams, then requests the list
 * for actionId, and list results fill the delegate's adapter. Tapping a row opens that person's
 * page. Tapping its follow control queues the customer id and sends a follow switch, and the
 * result is matched back to its row by that queued id. Any sign-up event reloads the list.
 */
package com.norronor.app.ui.user.action.detail.users

import android.os.Bundle
import android.view.View
import com.xiangshuai.am.R
import com.norronor.app.api.responses.ActionCustomer
import com.norronor.app.base.framework.BaseFragment
import com.norronor.app.model.ActionModel
import com.norronor.app.model.PersonCenterModel
import com.norronor.app.model.enums.FollowStateEnum
import com.norronor.app.model.observable.ActionSignUpLiveData
import com.norronor.app.ui.user.page.PersonPageActivity
import library.common.framework.logic.ViewModelProviders
import library.common.framework.ui.adapter.recyclerview.SimpleRecyclerClickListener
import library.common.framework.ui.widget.ToastHelper

class ActionUserFragment : BaseFragment<ActionUserDelegate>() {

    override fun getDelegateClass(): Class<ActionUserDelegate> = ActionUserDelegate::class.java

    private val actionModel: ActionModel by lazy {
        ViewModelProviders.of(this, ActionModel::class.java)
    }

    private val personCenterModel: PersonCenterModel by lazy {
        ViewModelProviders.of(this, PersonCenterModel::class.java)
    }

    /**
     * Read from the arguments set by newInstance; falls back to an empty string when the argument
     * is absent.
     */
    private val actionId: String by lazy {
        arguments?.getString("actionId") ?: ""
    }

    override fun onCreate() {
        super.onCreate()

        // Observers are attached before query() sends the first request.
        observeLiveData()
        observeFollowSwitch()
        observeSignUpLiveData()
        setListListener()
        query()
    }

    private var curPosition = 0
    // Customer ids of follow requests awaiting a response, in the order they were sent.
    private val pendingFollowIds = mutableListOf<String>()

    private fun followSwitch(customerId: String) {
        personCenterModel.followSwitch(customerId)
    }

    private fun observeFollowSwitch() {
        observe(personCenterModel.followSwitchLiveData) { result ->
            val customerId = if (pendingFollowIds.isEmpty()) null else pendingFollowIds.removeAt(0)
            if (result.isSuccess) {
                // The row is looked up by the customer id sent with the request, so a later tap or
                // a reload before the result arrives does not update a different row.
                val adapter = viewDelegate.actionUserAdapter
                // Linear scan of the current rows; if the row is gone after a reload, position is
                // null and nothing is redrawn.
                val position = (0 until adapter.itemCount).firstOrNull { adapter.getItem(it).customerId == customerId }
                if (position != null) {
                    adapter.getItem(position).apply {
                        // The returned Int state is mapped to a following flag, and only that row
                        // is refreshed.
                        currentFollowing =
                            FollowStateEnum.isFollowedByState(result.data as Int)
                    }
                    adapter.notifyItemChanged(position)
                }
            } else {
                ToastHelper.showToast(activity, result.msg)
            }
        }
    }

    private fun observeLiveData() {
        observe(actionModel.customerListLiveData) {
            if (it.isSuccess) {
                // A null or empty list shows the empty view; otherwise the new list replaces the
                // adapter's data wholesale and the loading view is hidden.
                if (it.data.isNullOrEmpty()) {
                    viewDelegate.showLoadEmpty()
                } else {
                    viewDelegate.actionUserAdapter.dataSource = it.data as List<ActionCustomer>
                    viewDelegate.actionUserAdapter.notifyDataSetChanged()
                    viewDelegate.hideLoadView()
                }
            }
        }
    }

    private fun observeSignUpLiveData() {
        observe(ActionSignUpLiveData) {
            // Any sign-up emission re-fetches the list so the joined users stay current.
            query()
        }
    }

    private fun query() {
        actionModel.actionCustomers(actionId)
    }

    private fun setListListener() {
        viewDelegate.viewBinding.rv.addOnItemTouchListener(object :
            SimpleRecyclerClickListener() {
            override fun onItemClick(view: View?, position: Int) {
                super.onItemClick(view, position)
                viewDelegate.actionUserAdapter.getItem(position).let {
                    PersonPageActivity.start(requireActivity(), it.customerId)
                }
            }

            override fun onItemChildClick(view: View?, position: Int) {
                super.onItemChildClick(view, position)
                when (view?.id) {
                    R.id.llAttention -> {
                        curPosition = position
                        viewDelegate.actionUserAdapter.getItem(position).let {
                            // The id is queued before the request is sent, so it is present when
                            // that request's response is handled.
                            pendingFollowIds.add(it.customerId)
                            followSwitch(it.customerId)
                        }
                    }
                }
            }
        })

    }

    companion object {
        /**
         * Stores actionId in the arguments so it survives fragment recreation, where the lazy
         * actionId reads it back.
         */
        fun newInstance(actionId: String): ActionUserFragment {
            return ActionUserFragment().apply {
                arguments = Bundle().apply {
                    putString("actionId", actionId)
                }
            }
        }
    }
}
