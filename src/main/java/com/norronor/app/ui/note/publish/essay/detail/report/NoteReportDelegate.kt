/*
 * Builds the report screen's layout with a titled bar and exposes its view binding to
 * NoteReportActivity. The reason list adapter is created on first access and attaches itself to
 * the RecyclerView with a vertical layout. The activity reads reportReason when submitting.
 */
package com.norronor.app.ui.note.publish.essay.detail.report

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.xiangshuai.am.R
import com.selneren.app.databinding.NoteReportActivityBinding
import com.norronor.app.base.framework.CommonTitleBarDelegate

/**
 * 动态 举报
 */
class NoteReportDelegate : CommonTitleBarDelegate() {
    override fun getContentLayoutId(): Int {
        return R.layout.note_report_activity
    }

    override fun initWidget(intent: Intent) {
        super.initWidget(intent)
        setTitle(getString(R.string.user_person_page_report))
    }

    val viewBinding by lazy {
        getViewBinding(NoteReportActivityBinding::class.java)
    }

    /**
     * 其他原因输入框中填写的内容
     */
    val reportReason: String
        get() {
            // Read fresh on each access, so it returns whatever the field holds at submit time, or
            // an empty string after a non-last row clears it.
            return viewBinding.otherReasonEdit.text.toString()
        }

    val reasonAdapter by lazy {
        // The first read sets the vertical layout manager and installs this adapter on the
        // RecyclerView.
        NoteReportAdapter(activity).apply {
            viewBinding.recyclerView.layoutManager = LinearLayoutManager(activity)
            viewBinding.recyclerView.adapter = this
        }
    }
}
