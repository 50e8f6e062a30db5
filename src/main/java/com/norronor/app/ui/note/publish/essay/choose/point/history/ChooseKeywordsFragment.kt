/*
 * Displays the keyword search history from MapKeywordsModel and lets the user pick an entry or
 * clear the whole history. onCreate starts collecting the model's keyword flow and then wires the
 * adapter's listeners. Each emission either fills the list or switches to the empty view. A child
 * click turns the selected record into a PoiItem and hands it to checkListener. A footer click
 * deletes every saved record.
 */
package com.norronor.app.ui.note.publish.essay.choose.point.history

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.norronor.app.base.framework.BaseFragment
import com.norronor.app.base.model.MapKeywordsModel
import com.norronor.app.base.model.repository.MapKeywords
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import library.common.framework.logic.ViewModelProviders

class ChooseKeywordsFragment : BaseFragment<ChooseKeywordsDelegate>() {


    companion object {
        fun newInstance(): ChooseKeywordsFragment {
            return ChooseKeywordsFragment()
        }
    }

    private val mapKeywordsModel: MapKeywordsModel by lazy {
        ViewModelProviders.of(
            this,
            MapKeywordsModel::class.java
        )
    }

    /**
     * Receives the chosen entry; while this is null, clicks on entries have no effect.
     */
    var checkListener: ((PoiItem?) -> Unit)? = null


    override fun getDelegateClass(): Class<ChooseKeywordsDelegate> {
        return ChooseKeywordsDelegate::class.java
    }

    override fun onCreate() {
        super.onCreate()
        observeKeywordsChanged()
        setListListener()
    }

    /**
     * 删除全部搜索记录
     */
    private fun deleteAllKeywords() {
        // runBlocking blocks the calling thread until deleteAll returns.
        runBlocking {
            mapKeywordsModel.deleteAll()
        }
    }

    /**
     * 监听关键字变化
     */
    private fun observeKeywordsChanged() {
        // Collection is scoped to the view lifecycle and pauses whenever it drops below STARTED,
        // so results are never applied to a stopped view; flowWithLifecycle re-collects loadAll
        // when the view returns to STARTED.
        viewLifecycleOwner.lifecycleScope.launch {
            mapKeywordsModel.loadAll()
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { result ->
                    if (result.isNotEmpty()) {
                        viewDelegate.setKeywords(result)
                        viewDelegate.hideLoadView()
                    } else {
                        // An empty result only shows the empty view; setKeywords is not called, so
                        // the adapter keeps whatever list it already had.
                        viewDelegate.showLoadEmpty()
                    }
                }
        }
    }

    private fun setListListener() {
        viewDelegate.mapKeywordsAdapter.setOnChildClickListener of@{ parent, childView, groupPosition, childPosition ->
            viewDelegate.mapKeywordsAdapter.keywordList?.get(childPosition)?.let {
                val latLonPoint = LatLonPoint(it.latitude, it.longitude)
                // The PoiItem gets an empty id plus the record's title and snippet, e.g. latitude
                // 30.1 and longitude 120.2 become LatLonPoint(30.1, 120.2).
                val poiItem = PoiItem("", latLonPoint, it.title, it.snippet)
                checkListener?.invoke(poiItem)
            }
        }
        viewDelegate.mapKeywordsAdapter.setOnFooterClickListener { parent, view, groupPosition ->
            deleteAllKeywords()
        }
    }

}
