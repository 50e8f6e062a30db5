/*
 * Provides the topic picker's views: a titled layout, a lazily cached binding and a lazily created
 * list adapter. The activity reads the edit text, toggles the clear view and feeds search results
 * to the adapter. The load helper is anchored on llContent, so loading and empty states replace
 * only that area.
 */
package com.norronor.app.ui.note.publish.essay.choose.topic

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.xiangshuai.am.R
import com.selneren.app.databinding.ChooseTopicActivityBinding
import com.norronor.app.base.framework.CommonTitleBarDelegate
import com.norronor.app.base.framework.load.BaseLoadHelper

class ChooseTopicDelegate : CommonTitleBarDelegate() {

    // Reuse the cached binding, otherwise bind the inflated content view via reflection
    val viewBinding: ChooseTopicActivityBinding by lazy {
        // A binding already cached in viewBindingObj is reused. Otherwise the first child of
        // content is bound through the generated static bind method, and the result is cached for
        // later reads.
        var binding = viewBindingObj as ChooseTopicActivityBinding?
        if (binding == null) {
            binding = ChooseTopicActivityBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, content.getChildAt(0)) as ChooseTopicActivityBinding
            viewBindingObj = binding
        }
        binding
    }

    /**
     * The first read of this property also gives rv a vertical linear layout manager and attaches
     * the adapter. The list is therefore wired on first use, such as the first non-empty result.
     */
    val chooseTopicAdapter: ChooseTopicAdapter by lazy {
        ChooseTopicAdapter(activity).apply {
            viewBinding.rv.layoutManager = LinearLayoutManager(activity)
            viewBinding.rv.adapter = this
        }
    }

    override fun getContentLayoutId(): Int {
        return R.layout.choose_topic_activity
    }

    override fun getLoadViewHelper(view: View): BaseLoadHelper {
        // The passed view is ignored; load states always cover llContent.
        return BaseLoadHelper(viewBinding.llContent, getActivity())
    }

    override fun initWidget(intent: Intent) {
        super.initWidget(intent)
        setTitle(getString(R.string.notes_choose_topic))
        init()
    }

    private fun init() {
        setSearchVisible(false)
    }

    fun setSearchVisible(visible: Boolean) {
        viewBinding.vClearSearch.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun clearEditText() {
        viewBinding.etContent.setText("")
    }

    /**
     * Read fresh from the field on each access, giving "" once the text is cleared.
     */
    val editTextString: String
        get() = viewBinding.etContent.text.toString()

}
