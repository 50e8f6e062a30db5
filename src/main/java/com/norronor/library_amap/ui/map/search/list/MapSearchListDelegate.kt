/*
 * Backs the POI search result list and records picked results in the address keyword history. On
 * first access, poiAdapter attaches itself to rvPoiList with a linear layout and row dividers, so
 * viewBinding must be resolvable by then. savePoi reads, updates and writes back the JSON array
 * under key_address_keyword. It loads every stored MapKeywords, refreshes the matching entry or
 * appends a new one, and writes the whole list back through MapLocalStorage.toJson. curLatLng
 * offers the current position from Constants.
 */
package com.norronor.library_amap.ui.map.search.list

import android.content.Intent
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.google.gson.Gson
import com.norronor.app.base.framework.NoTitleBarDelegate
import com.norronor.library_amap.R
import com.norronor.library_amap.common.Constants
import com.norronor.library_amap.databinding.MapSearchListFragmentBinding
import com.norronor.library_amap.model.bean.MapKeywords
import com.norronor.library_amap.utils.MapLocalStorage

import org.json.JSONArray

class MapSearchListDelegate : NoTitleBarDelegate() {

    // Reuses the cached binding, otherwise binds the first content child via the generated static bind()
    val viewBinding: MapSearchListFragmentBinding by lazy {
        viewBindingObj as MapSearchListFragmentBinding?
            ?: (MapSearchListFragmentBinding::class.java
                .getMethod("bind", View::class.java)
                .invoke(null, content.getChildAt(0)) as MapSearchListFragmentBinding)
                .also { viewBindingObj = it }
    }

    val poiAdapter by lazy {
        MapSearchListAdapter(activity).apply {
            viewBinding.rvPoiList.run {
                layoutManager = LinearLayoutManager(activity)
                adapter = this@apply
            }
            RecyclerViewDivider.with(activity)
                .apply {
                    hideLastDivider()
                    size(resources.getDimensionPixelSize(R.dimen.dp_0_5))
                    color(ContextCompat.getColor(activity, R.color.c_f5f5f5))
                    inset(
                        resources.getDimensionPixelSize(R.dimen.dp_15),
                        resources.getDimensionPixelSize(R.dimen.dp_15)
                    )
                }
                .build()
                .addTo(viewBinding.rvPoiList)
        }
    }

    override fun getContentLayoutId(): Int {
        return R.layout.map_search_list_fragment
    }

    /**
     * 当前定位
     */
    val curLatLng: LatLonPoint? get() {
        // Recomputed on every read. It is null unless both stored coordinates are present, so a
        // latitude without a longitude still yields null.
        val curLatitude = Constants.curLocationLatitude
        val curLongitude = Constants.curLocationLongitude
        return if (
            curLatitude == null ||
            curLongitude == null
        ) {
            null
        } else {
            LatLonPoint(curLatitude, curLongitude)
        }
    }

    override fun initWidget(intent: Intent) {
        super.initWidget(intent)

    }

    fun savePoi(poiItem: PoiItem) {
        val list = mutableListOf<MapKeywords>()
        // A parse failure leaves list holding whatever was read before it. If nothing was read,
        // the later write replaces the stored history with only this POI.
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
        // Matching is by title only. filter builds a new list but reuses the same elements, so
        // updating filterList[0] changes the entry inside list that gets written back. With stored
        // A at time 100 and B at 200, saving B sets B's time to now and keeps two entries. Saving
        // C instead appends a third.
        val filterList = list.filter { address ->
            address.title == poiItem.title
        }
        if (filterList.isNotEmpty()) {
            filterList[0].updateTime = System.currentTimeMillis()
        } else {
            // poiItem.latLonPoint is read outside the try, so a POI passed here needs coordinates.
            list.add(MapKeywords(
                title = poiItem.title,
                provinceName = poiItem.provinceName,
                cityName = poiItem.cityName,
                snippet = poiItem.snippet,
                latitude = poiItem.latLonPoint.latitude,
                longitude = poiItem.latLonPoint.longitude,
                updateTime = System.currentTimeMillis())
            )
        }
        MapLocalStorage.toJson("key_address_keyword", list)
    }

}
