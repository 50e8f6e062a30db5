/*
 * Renders keyword records as tappable text views in keywordFlow and passes each tapped keyword's
 * text to a caller-supplied callback. The binding is resolved on first use and reuses a stored
 * binding object when one exists.
 */
package com.norronor.app.ui.home.search.history

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.xiangshuai.am.R
import com.selneren.app.databinding.HomeKeywordsFragmentBinding
import com.norronor.app.base.framework.NoTitleBarDelegate
import com.norronor.app.base.model.repository.HomeKeywords

class HomeKeywordsDelegate : NoTitleBarDelegate() {
    // Binds the already inflated content view once and caches the binding on the delegate
    private val viewBinding: HomeKeywordsFragmentBinding by lazy {
        var bindingObj = viewBindingObj as HomeKeywordsFragmentBinding?
        if (bindingObj == null) {
            // Calls the generated static bind on the first child of content, so viewBinding must
            // not be read before the layout from getContentLayoutId has been inflated there.
            bindingObj = HomeKeywordsFragmentBinding::class.java
                .getMethod("bind", View::class.java)
                .invoke(null, content.getChildAt(0)) as HomeKeywordsFragmentBinding
            viewBindingObj = bindingObj
        }
        return@lazy bindingObj
    }

    override fun getContentLayoutId(): Int
        {
            return R.layout.home_keywords_fragment
        }

    fun setKeywords(keywords: List<HomeKeywords>,
                    clickListener: (String) -> Unit) {
        // Clearing first makes each call replace the shown keywords rather than append to them: a
        // call with three keywords followed by a call with two leaves two.
        viewBinding.keywordFlow.removeAllViews()
        val inflater = LayoutInflater.from(activity)
        keywords.forEach {
            val text = inflater.inflate(R.layout.home_keywords_item_history, null)
                as TextView
            val keywords = it.text
            text.text = keywords
            text.setOnClickListener {
                clickListener(keywords)
            }
            viewBinding.keywordFlow.addView(text)
        }
    }
}
