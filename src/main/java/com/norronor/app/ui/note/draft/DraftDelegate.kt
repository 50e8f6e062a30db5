package com.norronor.app.ui.note.draft

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.xiangshuai.am.R
import com.selneren.app.databinding.DraftActivityBinding
import com.norronor.app.base.framework.CommonTitleBarDelegate
import com.norronor.category.ui.address.SwipeItemLayout

/**
 * Drafts box: a refreshable, paged list of the user's unpublished notes.
 */
class DraftDelegate : CommonTitleBarDelegate() {

    val viewBinding: DraftActivityBinding by lazy { getViewBinding() }

    /**
     * The first read attaches the adapter, a vertical layout manager and the swipe handling.
     */
    val draftAdapter: DraftAdapter by lazy {
        DraftAdapter(activity).also {
            viewBinding.rv.layoutManager = LinearLayoutManager(activity)
            viewBinding.rv.adapter = it
            // Rows become swipeable, which exposes the delete action that DraftActivity handles.
            viewBinding.rv.addOnItemTouchListener(SwipeItemLayout.OnSwipeItemTouchListener(activity))
        }
    }

    override fun getContentLayoutId() = R.layout.draft_activity

    override fun initWidget(intent: Intent) {
        super.initWidget(intent)
        // The title is the only setup here; the list is wired on the first read of draftAdapter.
        setTitle(R.string.app_ui_drafts)
    }
}
