/*
 * Runs the report screen for one piece of content, identified by the id and source passed to
 * start. onCreate attaches the click, item-touch and text listeners and the two LiveData
 * observers, then query asks TravelModel for the report reasons, which fill the delegate's
 * reasonAdapter. Tapping a row stores its index in the adapter; only the last row opens the
 * free-text field. submit sends the chosen reason's id, the free text and the source through
 * uploadTravelTipOff, and the upload observer either closes the screen or shows the error message.
 */
package com.norronor.app.ui.note.publish.essay.detail.report

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.xiangshuai.am.R
import com.norronor.app.base.framework.BaseActivity
import com.norronor.app.model.TravelModel
import com.norronor.app.model.enums.ReportFromEnum
import library.common.framework.logic.ViewModelProviders
import library.common.framework.ui.adapter.recyclerview.SimpleRecyclerClickListener
import library.common.framework.ui.widget.ToastHelper

/**
 * 动态 举报
 */
class NoteReportActivity : BaseActivity<NoteReportDelegate>() {
    companion object {
        /**
         * @param from 举报来源
         * @param id 举报对象的id
         */
        @JvmStatic
        fun start(context: Context, id: String, from: ReportFromEnum) {
            // The extra keys "id" and "from" must match the keys read back by the lazy id and from
            // properties.
            val intent = Intent(context, NoteReportActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("from", from)
            context.startActivity(intent)
        }
    }

    private val id by lazy {
        // A missing id becomes an empty string and is still sent on submit.
        intent.getStringExtra("id") ?: ""
    }
    private val from by lazy {
        // The non-null cast throws if the extra is absent, so the screen must be opened through
        // start.
        intent.getSerializableExtra("from") as ReportFromEnum
    }

    private val travelModel by lazy {
        ViewModelProviders.of(this, TravelModel::class.java)
    }

    private fun observeTipOffReasonsLiveData() {
        observe(travelModel.tipOffReasonsLiveData) {
            // Hides the spinner shown by query on both success and failure.
            viewDelegate.hideProgress()
            if (it.isSuccess) {
                viewDelegate.reasonAdapter.dataSource = it.data
            } else {
                ToastHelper.showToast(this, it.msg)
            }
        }
    }

    private fun observeUploadTipOffLiveData() {
        observe(travelModel.uploadTipOffLiveData) {
            // Hides the spinner shown by submit; on success the screen closes right after the
            // toast.
            viewDelegate.hideProgress()
            if (it.isSuccess) {
                viewDelegate.showToast(getString(R.string.notes_report_success_tips))
                finish()
            } else {
                viewDelegate.showToast(it.msg)
            }
        }
    }


    private fun query() {
        viewDelegate.showProgress(null)
        travelModel.travelTipOffReasons()
    }

    /**
     * 其他原因输入框的字数统计
     */
    private fun setEditListener() {
        viewDelegate.viewBinding.otherReasonEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Shows the current length over a fixed 200, for example 15 typed characters
                // display "15/200"; nothing here stops input past 200.
                viewDelegate.viewBinding.indexView.text = "${s.toString().length}/200"
            }
        })
    }

    private fun setListListener() {
        viewDelegate.viewBinding.recyclerView.addOnItemTouchListener(object : SimpleRecyclerClickListener() {
            override fun onItemClick(view: View, position: Int) {
                super.onItemClick(view, position)
                viewDelegate.reasonAdapter.selectIndex = position
                viewDelegate.reasonAdapter.notifyDataSetChanged()
                // The last row acts as the "other" reason, so only it reveals the free-text area
                // and its divider line.
                if (position == viewDelegate.reasonAdapter.itemCount - 1) {
                    viewDelegate.viewBinding.otherReasonLayout.visibility = View.VISIBLE
                    viewDelegate.viewBinding.lineView.visibility = View.VISIBLE
                } else {
                    viewDelegate.viewBinding.otherReasonLayout.visibility = View.INVISIBLE
                    viewDelegate.viewBinding.lineView.visibility = View.INVISIBLE
                    // Clearing the text keeps an earlier free-text entry from being sent as
                    // reportReason with a different reason.
                    viewDelegate.viewBinding.otherReasonEdit.setText("")
                }
            }
        })
    }

    private fun setListeners() {
        viewDelegate.setOnClickListener({
            submit()
        }, com.norronor.amap.R.id.btnSubmit)
    }

    private fun submit() {
        // A negative index means no row has been picked yet, so the user is only prompted.
        if (viewDelegate.reasonAdapter.selectIndex > -1) {
            viewDelegate.showProgress(getString(R.string.common_upload_ing))
            // The reason id comes from the adapter item at the selected index, and the free text
            // is read at this moment.
            val reasonId = viewDelegate.reasonAdapter.getItem(viewDelegate.reasonAdapter.selectIndex).id
            val reportReason = viewDelegate.reportReason
            travelModel.uploadTravelTipOff(id, reasonId, reportReason, from)
        } else {
            viewDelegate.showToast(getString(R.string.notes_report_select_reason_tips))
        }
    }

    override fun getDelegateClass(): Class<NoteReportDelegate> {
        return NoteReportDelegate::class.java
    }

    /**
     * Listeners and observers are attached before query starts the reason load.
     */
    override fun onCreate() {
        super.onCreate()
        setListeners()
        setListListener()
        setEditListener()
        observeTipOffReasonsLiveData()
        observeUploadTipOffLiveData()
        query()
    }
}
