/*
 * Hosts the search-history list. On creation it wires the delete button and starts collecting the
 * stored keywords. Each emitted list goes to KeywordsDelegate, which either renders the items or
 * shows an empty-state message. Taps on an item are forwarded to clickListener, which a parent can
 * set; while it is null, taps do nothing.
 */
package com.norronor.category.ui.goods.history

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope

import com.norronor.app.base.framework.BaseFragment
import com.norronor.app.base.model.KeywordsModel
import com.norronor.category.R

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

import library.common.framework.logic.ViewModelProviders

class KeywordsFragment: BaseFragment<KeywordsDelegate>() {

    //遍历搜索历史的点击事件
    var clickListener:((String)->Unit)?= null

    //搜索历史记录
    private val keywordsModel: KeywordsModel by lazy {
        ViewModelProviders.of(this, KeywordsModel::class.java)
    }

    /**
     * 监听搜索历史改变
     */
    private fun observeKeywordsChanged(){

        viewLifecycleOwner.lifecycleScope.launch {

            // Collection runs only while the view is at least STARTED and restarts each time it
            // returns there. It is cancelled along with the view's lifecycle scope.
            keywordsModel.loadAll()
                .flowWithLifecycle(viewLifecycleOwner.lifecycle,Lifecycle.State.STARTED)
                .collect {
                    if(it.isNotEmpty()){
                        viewDelegate.hideLoadView()
                        viewDelegate.setKeywords(it){
                            // Here `it` is the tapped keyword's text, not the list.
                            clickListener?.invoke(it)
                        }
                    }else{
                        // Item views from an earlier non-empty list are not cleared on this
                        // branch.
                        viewDelegate.showLoadEmpty(getString(R.string.goods_search_empty))
                    }
                }
        }
    }

    /**
     * 点击删除按钮清空搜索历史
     */
    private fun setListeners(){
        viewDelegate.setOnClickListener({
            // The deletion runs in a coroutine that is not tied to this fragment's lifecycle.
            GlobalScope.launch{
               keywordsModel.deleteAll()
            }
        },R.id.ivDelete)
    }

    override fun getDelegateClass(): Class<KeywordsDelegate> = KeywordsDelegate::class.java

    override  fun onCreate() {
        super.onCreate()
        // The delete listener is attached before observation starts, and both calls go through
        // viewDelegate.
        setListeners()
        observeKeywordsChanged()
    }

}
