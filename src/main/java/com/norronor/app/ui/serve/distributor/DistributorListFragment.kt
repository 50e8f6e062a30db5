/*
 * Shows a searchable, paged list of distributors for the type passed in the fragment arguments.
 * onCreate registers the LiveData observer and the row click listener, then calls query. query
 * shows the loading view and asks pageWrapper for the first page, which calls
 * serveModel.distributorList. Results come back through distributorListLiveData. Each record is
 * tagged with the type and handed to the delegate, and the last row's id becomes the cursor for
 * the next page. Tapping a row child opens the subscribe dialog for verified users and the
 * real-name prompt for everyone else.
 */
package com.norronor.app.ui.serve.distributor

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.norronor.app.api.responses.DistributorResponse
import com.norronor.app.base.dialog.ConfirmDialog
import com.norronor.app.base.framework.BaseFragment
import com.norronor.app.common.Constants
import com.norronor.app.model.ServeModel
import com.norronor.app.model.enums.DistributorTypeEnum
import com.norronor.app.ui.serve.distributor.dialog.DistributorSubscribeDialog
import com.norronor.app.ui.user.setting.account.ocr.IDCardOcrActivity
import library.common.framework.logic.ViewModelProviders
import library.common.framework.ui.adapter.page.PageWrapper
import library.common.framework.ui.adapter.recyclerview.SimpleRecyclerClickListener

class DistributorListFragment : BaseFragment<DistributorDriverListDelegate>() {
    companion object {
        /**
         * The type may be null. It is stored under "type", the same key distributorTypeEnum reads
         * it back from.
         */
        fun newInstance(dte: DistributorTypeEnum?): DistributorListFragment {
            return DistributorListFragment().apply {
                val bundle = Bundle()
                bundle.putSerializable("type", dte)
                arguments = bundle
            }
        }
    }


    private val serveModel: ServeModel by lazy {
        ViewModelProviders.of(this, ServeModel::class.java)
    }

    private val distributorTypeEnum: DistributorTypeEnum? by lazy {
        arguments?.getSerializable("type") as DistributorTypeEnum?
    }

    private var keyword: String? = null
    /**
     * Paging cursor: the id of the adapter's last row after each successful load. search clears
     * it.
     */
    private var lastId: String? = null

    private val pageWrapper: PageWrapper<DistributorResponse> by lazy {
        // The loader sends a null cursor for page 1, so a refresh always starts over whatever
        // lastId holds. Page 2 sends the id of the last row already shown. Keyword and location
        // are read at call time, so a later search or location change applies to the next request.
        viewDelegate.createPage<DistributorResponse>(viewDelegate.distributorAdapter,
            viewDelegate.viewBinding.refreshLayout,
            { page, _ ->
                serveModel.distributorList(
                    keyword,
                    distributorTypeEnum?.state,
                    if (page == 1) null else lastId,
                    Constants.curLocationLongitude,
                    Constants.curLocationLatitude,
                    Constants.curLocationCity
                )
            }, false)
    }

    private fun observeListLiveData() {
        observe(serveModel.distributorListLiveData) {
            if (it.isSuccess) {
                // Every record gets the fragment's type state before the adapter sees it, so rows
                // carry the list's type.
                it.data?.records?.forEach { item ->
                    item.type = distributorTypeEnum?.state
                }
                viewDelegate.onPageSuccess(it.data)
                // This is read after onPageSuccess, so it reflects the adapter once the new
                // records are applied. With an empty adapter it becomes null.
                lastId = viewDelegate.distributorAdapter.lastItem?.id
            } else {
                // On failure the message goes to the delegate and lastId keeps its previous value.
                viewDelegate.onPageFail(it.msg)
            }

        }
    }

    private fun query() {
        viewDelegate.showLoadView()
        pageWrapper.loadPage(true)
    }

    private fun setListListener() {
        viewDelegate.viewBinding.recyclerView.addOnItemTouchListener(object :
            SimpleRecyclerClickListener() {
            override fun onItemChildClick(view: View?, i: Int) {
                super.onItemChildClick(view, i)
                // The real-name flag is checked on every tap, so a verification made after the
                // list loaded takes effect at once.
                if (!Constants.curRealAuth) {
                    showRealAuthDialog()
                } else {
                    // Precondition: opening the dialog needs a non-null type, because the !! below
                    // throws if the fragment was created with null.
                    val item = viewDelegate.distributorAdapter.getItem(i)
                    DistributorSubscribeDialog.show(
                        requireActivity(),
                        distributorTypeEnum!!,
                        item
                    )
                }
            }
        })
    }

    private fun showRealAuthDialog() {
        ConfirmDialog.show(requireActivity())
            .setTitle(getString(com.xiangshuai.am.R.string.common_tips))
            .setMessage(
                getString(
                    if (distributorTypeEnum == DistributorTypeEnum.Maintenance)
                        com.xiangshuai.am.R.string.maintenance_real_auth_tips else com.xiangshuai.am.R.string.test_driver_real_auth_tips
                )
            )
            .setCancelText(getString(com.xiangshuai.am.R.string.common_cancel))
            .setConfirmText(getString(com.xiangshuai.am.R.string.common_confirm))
            .setListener(object : ConfirmDialog.DialogListener {
                override fun onCancel(dialog: DialogFragment) {
                    dialog.dismissAllowingStateLoss()
                }

                override fun onConfirm(dialog: DialogFragment) {
                    // The OCR activity is started before the dialog is dismissed, using the
                    // fragment's activity.
                    IDCardOcrActivity.start(requireActivity(), false)
                    dialog.dismissAllowingStateLoss()
                }

            })

    }

    override fun getDelegateClass(): Class<DistributorDriverListDelegate> {
        return DistributorDriverListDelegate::class.java
    }

    /**
     * The observer and click listener are set up before the first query is issued.
     */
    override fun onCreate() {
        super.onCreate()
        observeListLiveData()
        setListListener()
        query()
    }

    /**
     * A new keyword clears the cursor and reloads from page 1. A null keyword is passed to the
     * model as null.
     */
    fun search(keyword: String?) {
        this.keyword = keyword
        this.lastId = null
        query()
    }
}
