/*
 * Shows the saved address keyword history as a single-column list. refreshKeywords reads the JSON
 * array stored under key_address_keyword and turns each element into a MapKeywords with Gson. It
 * then hands the list to setKeywords, which either fills mapKeywordsAdapter or shows the empty
 * state. deleteKeywords removes that key and runs the same refresh. The adapter is built lazily
 * and reads viewBinding, so it must not be touched before the content view exists.
 */
package com.norronor.library_amap.ui.map.search.history.style1

import android.view.View

import androidx.core.content.ContextCompat

import com.donkingliang.groupedadapter.layoutmanger.GroupedGridLayoutManager
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.google.gson.Gson
import com.norronor.app.base.framework.NoTitleBarDelegate
import com.norronor.library_amap.R
import com.norronor.library_amap.databinding.MapKeywordsFragmentBinding
import com.norronor.library_amap.model.bean.MapKeywords
import com.norronor.library_amap.utils.MapLocalStorage

import org.json.JSONArray

class MapKeywordsDelegate : NoTitleBarDelegate() {

    // Reuses the cached binding, otherwise binds the first content child via the generated static bind()
    val viewBinding: MapKeywordsFragmentBinding by lazy {
        viewBindingObj as MapKeywordsFragmentBinding?
            ?: (MapKeywordsFragmentBinding::class.java
                .getMethod("bind", View::class.java)
                .invoke(null, content.getChildAt(0)) as MapKeywordsFragmentBinding)
                .also { viewBindingObj = it }
    }

    /**
     * First access wires rv once. A GroupedGridLayoutManager with span count 1 gives one column. A
     * 0.5dp divider, inset 15dp at both ends, is drawn between rows but not after the last one.
     */
    val mapKeywordsAdapter by lazy {
        MapKeywordsAdapter(activity).apply {
            viewBinding.rv.run {
                layoutManager = GroupedGridLayoutManager(activity, 1, this@apply)
                adapter = this@apply
            }
            RecyclerViewDivider.with(activity)
                .apply {
                    size(resources.getDimensionPixelSize(R.dimen.dp_0_5))
                    color(ContextCompat.getColor(activity, R.color.c_e9e9e9))
                    inset(
                        resources.getDimensionPixelSize(R.dimen.dp_15),
                        resources.getDimensionPixelSize(R.dimen.dp_15)
                    )
                    hideLastDivider()
                }
                .build()
                .addTo(viewBinding.rv)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun setKeywords(list: List<MapKeywords>) {
        // An empty list, including one left empty by a parse failure, goes to the empty state
        // instead of the adapter.
        if (list.isNotEmpty()) {
            hideLoadView()
            // The unchecked cast holds because refreshKeywords passes the MutableList it built.
            mapKeywordsAdapter.setKeywordList(list as MutableList<MapKeywords>)
            mapKeywordsAdapter.notifyDataSetChanged()
        } else {
            showLoadEmpty()
        }
    }

    fun deleteKeywords() {
        MapLocalStorage.remove("key_address_keyword")
        refreshKeywords()
    }

    override fun getContentLayoutId(): Int {
        return R.layout.map_keywords_fragment
    }

    fun refreshKeywords() {
        val list = mutableListOf<MapKeywords>()
        // If the stored text does not parse as a JSON array, or an element fails to convert, the
        // exception is only printed. Entries read before the failure stay in list and are still
        // shown.
        try {
            val history = MapLocalStorage.kv.getString("key_address_keyword", "")
            val arr = JSONArray(history)
            val gson = Gson()
            for (i in 0 until arr.length()) {
                val jsonObject = arr.optJSONObject(i)
                val jsonStr = jsonObject.toString()
                val hisAddress = gson.fromJson(jsonStr, MapKeywords::class.java)
                list.add(hisAddress)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        setKeywords(list)
    }

}
