/*
 * Shows the user's address list with paging, refresh, adding and swipe-to-delete. onCreate wires
 * the listeners, subscribes to the model's LiveData and then runs the first query. List results go
 * to the delegate's page success or fail handlers, and any emission of the shared AddressLiveData
 * reloads the list. Deleting asks for confirmation, closes the swiped row, shows progress and
 * calls the model. The delete result only hides progress and toasts a failure message.
 */
package com.norronor.category.ui.address

import android.content.Context
import android.content.Intent
import androidx.fragment.app.DialogFragment
import com.norronor.app.base.dialog.ConfirmDialog
import com.norronor.app.base.framework.BaseActivity
import com.norronor.app.base.model.observable.AddressLiveData
import com.norronor.category.R
import com.norronor.category.model.AddressModel
import com.norronor.category.ui.address.detail.AddressDetailActivity
import library.common.framework.logic.ViewModelProviders

class AddressListActivity : BaseActivity<AddressListDelegate>() {

    internal val addressModel: AddressModel by lazy {
        ViewModelProviders.of(this, AddressModel::class.java)
    }

    override fun getDelegateClass() = AddressListDelegate::class.java

    companion object {
        @JvmStatic
        fun start(context: Context, isCheck: Boolean) {
            val intent = Intent(context, AddressListActivity::class.java).apply {
                putExtra("isCheck", isCheck)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Created on the first query and reused afterwards, so every later reload goes through the
     * same page wrapper. Each page request it makes calls addressModel.list with the page and
     * pageSize it is given.
     */
    private val pageWrapper by lazy {
        viewDelegate.createPage(viewDelegate.addressListAdapter, viewDelegate.viewBinding.smartRefreshLayout, { page, pageSize ->
            addressModel.list(page, pageSize)
        }, false)
    }

    private fun query() {
        viewDelegate.showLoadView()
        pageWrapper.loadPage(true)
    }

    private fun observeLiveData() {
        observe(addressModel.listLiveData) { result ->
            if (result.isSuccess) {
                viewDelegate.onPageSuccess(result.data)
            } else {
                viewDelegate.onPageFail(result.msg)
            }
        }
        // Any emission of the shared AddressLiveData triggers a full reload through query,
        // whatever value is emitted.
        observe(AddressLiveData) {
            query()
        }
        // Progress is hidden on both outcomes, and only a failure is reported, using the result's
        // msg.
        observe(addressModel.deleteLiveData) { result ->
            viewDelegate.hideProgress()
            if (!result.isSuccess) {
                viewDelegate.showToast(result.msg)
            }
        }
    }

    private fun setAddAddressListener() {
        viewDelegate.setRightListener {
            AddressDetailActivity.add(this)
        }
    }

    private fun setDeleteListener() {
        viewDelegate.addressListAdapter.setDeleteListener { position, _, swipeItemLayout ->
            ConfirmDialog.show(this@AddressListActivity)
                    .setMessage(getString(R.string.address_detail_delete_confirm_message))
                    .setListener(object : ConfirmDialog.DialogListener {
                        override fun onCancel(dialog: DialogFragment) {
                            dialog.dismissAllowingStateLoss()
                        }

                        override fun onConfirm(dialog: DialogFragment) {
                            dialog.dismissAllowingStateLoss()
                            swipeItemLayout.close()
                            viewDelegate.showProgress(null)
                            // The item is looked up by position when the user confirms, not when
                            // the swipe began, so whatever item sits at that position at confirm
                            // time is the one deleted.
                            addressModel.delete(viewDelegate.addressListAdapter.getItem(position).id)
                        }
                    })
        }
    }

    override fun onCreate() {
        super.onCreate()
        setAddAddressListener()
        setDeleteListener()
        observeLiveData()
        // Runs after observeLiveData so that the first page result already has an observer.
        query()
    }
}
