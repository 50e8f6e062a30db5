/*
 * Shows stored search keywords and forwards taps to clickListener. onCreate wires the delete
 * button, then collects the model's keyword flow while the view is at least STARTED. A non-empty
 * emission hides the loading view and redraws the keywords, and an empty one shows the empty-state
 * message.
 */
package com.norronor.app.ui.home.search.history

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.xiangshuai.am.R
import com.norronor.app.base.framework.BaseFragment
import com.norronor.app.base.model.HomeKeywordsModel
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import library.common.framework.logic.ViewModelProviders

class HomeKeywordsFragment : BaseFragment<HomeKeywordsDelegate>() {
    val keywordsModel: HomeKeywordsModel by lazy{
        ViewModelProviders.of(this,HomeKeywordsModel::class.java)
    }

    /**
     * Read at tap time, so it may be set after the keywords are shown; while it is null, taps do
     * nothing.
     */
    var clickListener: ((String) -> Unit)? = null

    private fun observeKeywordsChanged() {
        viewLifecycleOwner.lifecycleScope.launch {
            keywordsModel.loadAll()
                .flowWithLifecycle(viewLifecycleOwner.lifecycle,Lifecycle.State.STARTED)
                .collect {
                    if (it.isNotEmpty()) {
                        viewDelegate.hideLoadView()
                        viewDelegate.setKeywords(it) {keywords ->
                            clickListener?.invoke(keywords)
                        }
                    }else{  // 删除所有后，会走这里
                        viewDelegate.showLoadEmpty(getString(R.string.home_search_empty))

                    }
                }
        }
    }

    private fun setListeners() {
        viewDelegate.setOnClickListener({
            // GlobalScope lets the delete finish even after the fragment's view is gone, and the
            // screen changes only through the flow's next emission.
            GlobalScope.launch {
                keywordsModel.deleteAll()  // 删除所有后，flow会发送emit(空list)，走load empty
            }
        },com.norronor.amap.R.id.ivDelete)
    }

    override fun getDelegateClass(): Class<HomeKeywordsDelegate>
        = HomeKeywordsDelegate::class.java

    override fun onCreate() {
        super.onCreate()
        setListeners()
        observeKeywordsChanged()
    }
}
