/*
 * Shows the signed-in user's notes of one NoteTypeEnum, taken from the fragment arguments. The
 * notes load page by page through pageWrapper, whose loader calls travelModel.travelPageList, and
 * results come back through travelListLiveData to the delegate's page callbacks. onCreate
 * registers click handling and every observer before the first load. Searching, a successful
 * delete here, a location change, and the publish and delete live data all reload through
 * realQuery. Deletes are confirmed in a dialog, and the progress shown for them is cleared when
 * the result arrives.
 */
package com.norronor.app.ui.user.notes.list

import android.os.Bundle
import android.view.View

import androidx.fragment.app.DialogFragment

import com.xiangshuai.am.R
import com.norronor.app.api.responses.TravelListResponse
import com.norronor.app.base.dialog.ConfirmDialog
import com.norronor.app.base.framework.BaseFragment
import com.norronor.app.base.util.StringUtil
import com.norronor.app.common.Constants
import com.norronor.app.model.TravelModel
import com.norronor.app.model.enums.NoteTypeEnum
import com.norronor.app.model.observable.LocationLiveData
import com.norronor.app.model.observable.TravelDeleteLiveData
import com.norronor.app.model.observable.TravelPublishSuccessLiveData
import com.norronor.app.ui.note.publish.essay.ShortTextActivity
import com.norronor.app.ui.note.publish.essay.detail.ShortTextDetailActivity

import library.common.framework.logic.ViewModelProviders
import library.common.framework.ui.adapter.page.PageWrapper
import library.common.framework.ui.adapter.recyclerview.SimpleRecyclerClickListener

class MyNotesFragment : BaseFragment<MyNotesDelegate>() {
    /**
     * Filled in by newInstance. If the fragment is created without that argument, the non-null
     * cast throws on first use.
     */
    private val type: NoteTypeEnum by lazy {
        arguments?.getSerializable("type") as NoteTypeEnum
    }
    private val travelModel by lazy {
        ViewModelProviders.of(this, TravelModel::class.java)
    }
    /**
     * The loader lambda reads searchKey, groupId and the Constants location fields each time a
     * page is requested, so assigning searchKey before a reload changes the query.
     */
    private val pageWrapper: PageWrapper<TravelListResponse> by lazy {
        viewDelegate.createPage(
            viewDelegate.myNotesAdapter,
            viewDelegate.binding.refreshLayout,
            { page, pageSize ->
                travelModel.travelPageList(
                    type.code,
                    searchKey,
                    groupId,
                    Constants.curLocationLongitude,
                    Constants.curLocationLatitude,
                    Constants.curLocationCity,
                    page,
                    pageSize,
                    null
                )
            },
            false
        )
    }
    private var searchKey: String? = null
    private var groupId: String? = null

    override fun getDelegateClass(): Class<MyNotesDelegate> {
        return MyNotesDelegate::class.java
    }

    /**
     * Every observer and the touch listener are registered before realQuery() starts the first
     * load.
     */
    override fun onCreate() {
        super.onCreate()
        setListListener()
        observeTravelListLiveData()
        observeTravelListChangeLiveData()
        observeLocationChangeLiveData()
        observeDeleteLiveData()
        realQuery()
    }

    companion object {
        fun newInstance(type: NoteTypeEnum): MyNotesFragment {
            val fragment = MyNotesFragment()
            val args = Bundle()
            args.putSerializable("type", type)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * 真正去请求数据
     */
    private fun realQuery() {
        // Every reload in this class goes through here: the initial one, search, a delete result,
        // location changes, and publish/delete events.
        pageWrapper.loadPage(true)
    }

    /**
     * 对外接口
     */
    fun search(searchKey: String? = null) {
        // Calling with no argument resets the key to null for the next request.
        this.searchKey = searchKey
        realQuery() //执行查询
    }

    /**
     * 设置监听
     */
    private fun setListListener() {
        viewDelegate.binding.recyclerView.addOnItemTouchListener(object :
            SimpleRecyclerClickListener() {
            override fun onItemClick(view: View?, position: Int) {
                super.onItemClick(view, position)
                val item = viewDelegate.myNotesAdapter.getItem(position)
                // Tapping a row opens the detail screen for that item's id.
                ShortTextDetailActivity.start(requireActivity(), item.id)
            }

            override fun onItemChildClick(view: View?, position: Int) {
                super.onItemChildClick(view, position)
                val item = viewDelegate.myNotesAdapter.getItem(position)
                // Matches the ids that MyNotesAdapter registers with holder.addOnClickListener;
                // any other child id is ignored.
                when (view?.id) {
                    com.norronor.amap.R.id.ivDelete -> {
                        showConfirmDeleteDialog(item.id) //删除笔记
                    }
                    R.id.tvRejectReason -> {
                        showRejectReasonDialog(item.id, item.remark) //编辑笔记
                    }
                }
            }
        })
    }

    /**
     * 查看驳回原因
     */
    private fun showRejectReasonDialog(id: String, remark: String?) {
        // The remark is passed through StringUtil.emptyOrDefault, with the
        // notes_reject_reason_tips string as the default.
        ConfirmDialog.show(requireActivity()).setMessage(
            StringUtil.emptyOrDefault(
                remark,
                getString(R.string.notes_reject_reason_tips)
            )
        )
            .setCancelText(getString(R.string.common_edit))
            .setConfirmText(getString(R.string.common_delete))
            .setCanceledOnTouchOutside(true)
            .setListener(object : ConfirmDialog.DialogListener {

                // The cancel button is labelled common_edit, so cancelling opens ShortTextActivity
                // on this note instead of just closing.
                override fun onCancel(dialog: DialogFragment) {
                    dialog.dismissAllowingStateLoss()
                    ShortTextActivity.start(
                        requireActivity(),
                        id
                    )
                }

                // The confirm button is labelled common_delete and runs the same delete as the
                // delete icon.
                override fun onConfirm(dialog: DialogFragment) {
                    dialog.dismissAllowingStateLoss()
                    delete(id)
                }
            })
    }

    /**
     * 删除确认
     */
    private fun showConfirmDeleteDialog(id: String) {
        ConfirmDialog.show(requireActivity())
            .setMessage(getString(R.string.notes_delete_tips))
            .setListener(object : ConfirmDialog.DialogListener {

                override fun onCancel(dialog: DialogFragment) {
                    dialog.dismissAllowingStateLoss()
                }

                override fun onConfirm(dialog: DialogFragment) {
                    dialog.dismissAllowingStateLoss()
                    delete(id)
                }
            })
    }

    /**
     * 删除笔记
     */
    private fun delete(id: String) {
        // The progress shown here is hidden by the travelDeleteLiveData observer, on both success
        // and failure.
        viewDelegate.showProgress(null)
        travelModel.travelDelete(id)
    }

    /**
     * 删除笔记反应
     */
    private fun observeDeleteLiveData() {
        observe(travelModel.travelDeleteLiveData) {
            viewDelegate.hideProgress()
            // On success, the list is reloaded from the first page so the deleted note disappears.
            // On failure, the server message is shown and the list stays as it is.
            if (it.isSuccess) {
                viewDelegate.showToast(getString(R.string.common_delete_success))
                realQuery()
            } else {
                viewDelegate.showToast(it.msg) //展示错误信息
            }
        }
    }

    /**
     * 位置改变
     */
    private fun observeLocationChangeLiveData() {
        observe(LocationLiveData) {
            // Any location emission reloads the list, since the page request reads the Constants
            // location fields when it runs.
            realQuery()
        }
    }

    /**
     * 笔记修改（编辑，或者发布，或者删除）
     */
    private fun observeTravelListChangeLiveData() {
        observe(TravelPublishSuccessLiveData) {
            realQuery()
        }
        observe(TravelDeleteLiveData) {
            realQuery()
        }
    }

    /**
     * 笔记列表
     */
    private fun observeTravelListLiveData() {
        // Each page result is forwarded to the delegate, which updates the list and refresh layout
        // handled by pageWrapper.
        observe(travelModel.travelListLiveData) {
            if (it.isSuccess) {
                viewDelegate.onPageSuccess(it.data)
            } else {
                viewDelegate.onPageFail(it.msg)
            }
        }
    }
}
