/*
 * Lists the address keyword history kept under key_address_keyword with a plain vertical layout.
 * refreshKeywords parses the stored JSON array element by element with Gson and passes the result
 * to setKeywords. setKeywords fills mapKeywordsMinuteAdapter when there is at least one entry and
 * otherwise shows the empty state. The adapter is created lazily, and creating it reads
 * viewBinding, so its first use has to come after the content layout is attached.
 */
package com.norronor.library_amap.ui.map.search.history.style2

import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.google.gson.Gson
import com.norronor.app.base.framework.NoTitleBarDelegate
import com.norronor.library_amap.R
import com.norronor.library_amap.databinding.MapKeywordsFragmentBinding
import com.norronor.library_amap.model.bean.MapKeywords
import com.norronor.library_amap.utils.MapLocalStorage

import org.json.JSONArray

class MapKeywordsMinuteDelegate : NoTitleBarDelegate() {

    // Reuses the cached binding, otherwise binds the first content child via the generated static bind()
    val viewBinding: MapKeywordsFragmentBinding by lazy {
        viewBindingObj as MapKeywordsFragmentBinding?
            ?: (MapKeywordsFragmentBinding::class.java
                .getMethod("bind", View::class.java)
                .invoke(null, content.getChildAt(0)) as MapKeywordsFragmentBinding)
                .also { viewBindingObj = it }
    }

    /**
     * Building the adapter also attaches it to rv with a LinearLayoutManager. It adds a 0.5dp row
     * divider, inset 15dp on each side and left off after the last item. This wiring happens once
     * per delegate, on first access.
     */
    val mapKeywordsMinuteAdapter by lazy {
        MapKeywordsMinuteAdapter(activity).apply {
            viewBinding.rv.run {
                layoutManager = LinearLayoutManager(activity)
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
        if (list.isNotEmpty()) {
            hideLoadView()
            // The cast succeeds because the only caller, refreshKeywords, passes a MutableList.
            mapKeywordsMinuteAdapter.setDataSource(list as MutableList<MapKeywords>)
            mapKeywordsMinuteAdapter.notifyDataSetChanged()
        } else {
            showLoadEmpty()
        }
    }

    override fun getContentLayoutId(): Int {
        return R.layout.map_keywords_fragment
    }

    fun refreshKeywords() {
        val list = mutableListOf<MapKeywords>()
        // Any parse or conversion error ends the loop and is only printed. Entries read before the
        // failure are kept, so a partly readable history still shows its readable rows.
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
