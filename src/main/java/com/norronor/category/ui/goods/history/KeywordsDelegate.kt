/*
 * Shows the search-history keywords as clickable text views in a flow layout. The hosting fragment
 * passes in the keyword list and a callback, and every call rebuilds the whole layout.
 */
package com.norronor.category.ui.goods.history

import android.view.LayoutInflater
import android.widget.TextView

import com.norronor.app.base.framework.NoTitleBarDelegate
import com.norronor.app.base.model.repository.Keywords
import com.norronor.category.R
import com.norronor.category.databinding.GoodsKeywordsFragmentBinding

class KeywordsDelegate :  NoTitleBarDelegate() {

    override fun getContentLayoutId(): Int =  R.layout.goods_keywords_fragment

    private val viewBinding: GoodsKeywordsFragmentBinding by bindingDelegate()

    /**
     * 设置历史搜索条目
     */
    fun setKeywords(
        keywords:List<Keywords>,clickListener:(String)->Unit
    ){
        // Each call redraws from scratch, so clearing first stops repeated list emissions from
        // stacking duplicate items.
        viewBinding.flowLayout.removeAllViews()
        val inflater = LayoutInflater.from(activity)
        keywords.forEach {
            val view = inflater.inflate(
                R.layout.goods_keywords_item_history,
                null
            ) as TextView
            // Kept in a local because inside the click lambda `it` would mean the clicked View.
            val text = it.text
            view.text = text
            view.setOnClickListener { clickListener(text) }
            viewBinding.flowLayout.addView(view)
        }
    }
}
