/*
 * Lists the user's drafts through a PageWrapper. The wrapper asks TravelModel for pages of type
 * Draft, and the answers on travelListLiveData go back to the delegate's paging handlers. A swipe
 * opens a confirm dialog, and confirming sends a delete request whose outcome is reported as a
 * toast. The list reloads from page one whenever TravelPublishSuccessLiveData or
 * TravelDeleteLiveData emits.
 */
package com.norronor.app.ui.note.draft

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.DialogFragment
import com.xiangshuai.am.R
import com.norronor.app.api.responses.TravelListResponse
import com.norronor.app.base.dialog.ConfirmDialog
import com.norronor.app.base.framework.BaseActivity
import com.norronor.app.model.TravelModel
import com.norronor.app.model.enums.NoteTypeEnum
import com.norronor.app.model.observable.TravelDeleteLiveData
import com.norronor.app.model.observable.TravelPublishSuccessLiveData
import com.norronor.app.ui.note.publish.essay.ShortTextActivity
import library.common.framework.logic.ViewModelProviders
import library.common.framework.ui.adapter.page.PageWrapper
import library.common.framework.ui.adapter.recyclerview.SimpleRecyclerClickListener

/**
 * Drafts box, opened from the note editor: lists the saved drafts page by page. Edit and publish
 * open the draft in the editor (where it is published); a swiped row can be deleted.
 */
class DraftActivity : BaseActivity<DraftDelegate>() {

    /**
     * Scoped to this activity; it supplies the list, delete and paging requests.
     */
    private val travelModel by lazy {
        ViewModelProviders.of(this, TravelModel::class.java)
    }

    /**
     * Created on first use. Each page request asks only for the Draft note type, with every other
     * filter set to null and the wrapper's page and pageSize passed through.
     */
    private val pageWrapper: PageWrapper<TravelListResponse> by lazy {
        viewDelegate.createPage(
            viewDelegate.draftAdapter,
            viewDelegate.viewBinding.smartRefreshLayout,
            { page, pageSize ->
                travelModel.travelPageList(
                    NoteTypeEnum.Draft.code, null, null, null, null, null, page, pageSize, null
                )
            },
            false
        )
    }

    override fun getDelegateClass(): Class<DraftDelegate> = DraftDelegate::class.java

    /**
     * Handlers and observers are registered before the first load. The load view is shown before
     * page one is requested.
     */
    override fun onCreate() {
        super.onCreate()
        setListListener()
        setDeleteListener()
        observeTravelListLiveData()
        observeDeleteLiveData()
        observeTravelListChangeLiveData()
        viewDelegate.showLoadView()
        pageWrapper.loadPage(true)
    }

    private fun setListListener() {
        viewDelegate.viewBinding.rv.addOnItemTouchListener(object : SimpleRecyclerClickListener() {
            override fun onItemChildClick(view: View?, position: Int) {
                super.onItemChildClick(view, position)
                // The draft is read from the adapter by its clicked position.
                val item = viewDelegate.draftAdapter.getItem(position)
                when (view?.id) {
                    // Edit and publish both open the editor with the draft id; publishing happens
                    // there.
                    R.id.tvEdit, R.id.tvPublish -> ShortTextActivity.start(this@DraftActivity, item.id)
                }
            }
        })
    }

    private fun setDeleteListener() {
        // The swipe row closes only on confirm; on cancel it stays open.
        viewDelegate.draftAdapter.setDeleteListener { position, _, swipeItemLayout ->
            ConfirmDialog.show(this)
                .setMessage(getString(R.string.notes_delete_tips))
                .setListener(object : ConfirmDialog.DialogListener {
                    override fun onCancel(dialog: DialogFragment) {
                        dialog.dismissAllowingStateLoss()
                    }

                    // Dismisses the dialog and closes the row first, then shows progress until the
                    // delete answer arrives.
                    override fun onConfirm(dialog: DialogFragment) {
                        dialog.dismissAllowingStateLoss()
                        swipeItemLayout.close()
                        viewDelegate.showProgress(null)
                        // The draft is looked up by position only when the user confirms.
                        travelModel.travelDelete(viewDelegate.draftAdapter.getItem(position).id)
                    }
                })
        }
    }

    private fun observeTravelListLiveData() {
        // Success and failure both go to the delegate's paging handlers, which take the page data
        // or the message.
        observe(travelModel.travelListLiveData) {
            if (it.isSuccess) {
                viewDelegate.onPageSuccess(it.data)
            } else {
                viewDelegate.onPageFail(it.msg)
            }
        }
    }

    private fun observeDeleteLiveData() {
        // Progress is hidden for either outcome. This handler does not change the list.
        observe(travelModel.travelDeleteLiveData) {
            viewDelegate.hideProgress()
            if (it.isSuccess) {
                viewDelegate.showToast(getString(R.string.common_delete_success))
            } else {
                viewDelegate.showToast(it.msg)
            }
        }
    }

    /**
     * A draft published or deleted (here or in the editor) reloads the list from page one.
     */
    private fun observeTravelListChangeLiveData() {
        // Any value reloads the list, whether the draft was published here or in the editor.
        observe(TravelPublishSuccessLiveData) {
            pageWrapper.loadPage(true)
        }
        observe(TravelDeleteLiveData) {
            pageWrapper.loadPage(true)
        }
    }

    /**
     * Other screens open the drafts box through this helper, which needs only a Context.
     */
    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, DraftActivity::class.java))
        }
    }
}
