/*
 * Holds the views of the feedback screen: the layout, the title, the feedback-type grid and the
 * content counter. FeedbackActivity calls setContentCount on every text change and reads
 * contentText when the user submits. The grid and its adapter are built only when
 * feedbackTypeAdapter is first accessed, so nothing in initWidget sets them up.
 */
package com.norronor.app.ui.user.setting.feedback

import android.content.Intent
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.xiangshuai.am.R
import com.selneren.app.databinding.FeedbackActivityBinding
import com.norronor.app.base.framework.CommonTitleBarDelegate
import library.common.framework.ui.activity.view.AppDelegate

class FeedbackDelegate : CommonTitleBarDelegate() {
    override fun getContentLayoutId(): Int {
        return R.layout.feedback_activity
    }

    /**
     * The first access must come after the layout is inflated, because the fallback binds the
     * first child of content. The result is cached in viewBindingObj so that later access reuses
     * it.
     */
    val viewBinding: FeedbackActivityBinding by lazy {
        val delegate: AppDelegate = this
        // Reuse the cached binding, otherwise bind the inflated content view reflectively
        (delegate.viewBindingObj as FeedbackActivityBinding?)
            ?: (FeedbackActivityBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, delegate.content.getChildAt(0)) as FeedbackActivityBinding)
                .also { delegate.viewBindingObj = it }
    }

    override fun initWidget(intent: Intent) {
        super.initWidget(intent)
        setTitle(R.string.user_information_collect)
        setDescRequiredString()
    }

    /**
     * Creating the adapter also sets up the RecyclerView. It uses a three-column grid, adds
     * spacing of dp_12 between items through a space-only divider with the last divider hidden,
     * and then attaches the adapter.
     */
    val feedbackTypeAdapter by lazy {
        FeedbackTypeAdapter(activity).apply {
            viewBinding.typeRecyclerView.apply {
                layoutManager = GridLayoutManager(activity, 3)
                RecyclerViewDivider.with(activity)
                    .apply {
                        size(this@FeedbackDelegate.resources.getDimensionPixelSize(com.norronor.amap.R.dimen.dp_12))
                        hideLastDivider()
                        asSpace()
                    }
                    .build()
                    .addTo(this)
            }
            viewBinding.typeRecyclerView.adapter = this
        }
    }

    private fun setDescRequiredString() {
        val text = String.format("*%s", getString(R.string.user_setting_feedback_desc))
        val ssb = SpannableStringBuilder(text)
        ssb.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(activity, com.norronor.amap.R.color.c_ff484f)),
            0,
            1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    /**
     * The enabled state and text colour depend only on whether the content is empty. The counter
     * shows the String length over 1000; for example, 12 characters display as "12/1000".
     */
    fun setContentCount(content: String) {
        viewBinding.confirmButton.isEnabled = content.isNotEmpty()
        viewBinding.confirmButton.setTextColor(
            ContextCompat.getColor(activity, if (content.isNotEmpty()) {
                com.norronor.amap.R.color.c_white
            } else {
                com.norronor.amap.R.color.c_C5C8CD
            })
        )
        viewBinding.descCountText.text = "${content.length}/1000"
    }

    /**
     * The text is returned exactly as typed, with no trimming, so content made only of spaces is
     * still sent.
     */
    val contentText: String
        get() = viewBinding.contentEdit.text.toString()
}
