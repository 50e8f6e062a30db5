/*
 * Backs the place-picking list screen. It supplies the layout, the POI list with its adapter and
 * divider, the current location read from Constants, and the local record of picked places. The
 * list is set up lazily, so the layout manager, adapter and divider are attached to rvPoiList only
 * when poiAdapter is first read. savePoi writes in the background and either adds a new keyword
 * record or refreshes the time on an existing one.
 */
package com.norronor.app.ui.note.publish.essay.choose.point.list

import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.xiangshuai.am.R
import com.selneren.app.databinding.ChoosePointListFragmentBinding
import com.norronor.app.base.framework.NoTitleBarDelegate
import com.norronor.app.base.model.repository.DBHelper
import com.norronor.app.base.model.repository.MapKeywords
import com.norronor.app.common.Constants
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ChoosePointListDelegate: NoTitleBarDelegate(){
    val viewBinding by lazy { getViewBinding<ChoosePointListFragmentBinding>() }
    /**
     * Because this is lazy, the setup in the also block runs once, on the first read of
     * poiAdapter; until then rvPoiList has no layout manager or adapter.
     */
    val poiAdapter by lazy {
        ChoosePointListAdapter(activity).also {
            viewBinding.rvPoiList.layoutManager = LinearLayoutManager(activity)
            viewBinding.rvPoiList.adapter = it
            RecyclerViewDivider.with(activity)
                    .hideLastDivider()
                    .size(resources.getDimensionPixelSize(com.norronor.amap.R.dimen.dp_0_5))
                    .color(
                        ContextCompat.getColor(
                            activity,
                            com.norronor.amap.R.color.c_f5f5f5
                        )
                    )
                    .inset(resources.getDimensionPixelSize(R.dimen.dp_15),resources.getDimensionPixelSize(R.dimen.dp_15))
                    .build()
                    .addTo(viewBinding.rvPoiList)
        }
    }

    /**
     * Builds a point only when both latitude and longitude are known; otherwise null, which
     * callers pass on to the map searches as "no location".
     */
    val curLatLng: LatLonPoint?
        get() {
            if (Constants.curLocationLatitude != null && Constants.curLocationLongitude != null){
                return LatLonPoint(Constants.curLocationLatitude!!,Constants.curLocationLongitude!!)
            }
            return null
        }

    override fun getContentLayoutId(): Int
        = R.layout.choose_point_list_fragment

    override fun initWidget(intent: Intent) {super.initWidget(intent)}

    /**
     * Records are matched by title only. Picking a second place with the same title refreshes
     * updateTime on the first record and keeps that record's address and coordinates.
     */
    fun savePoi(poiItem: PoiItem){
        // The write runs in GlobalScope, so it is not tied to this view's lifecycle and goes on
        // after the screen closes.
        GlobalScope.launch {
            val dao = DBHelper.mapKeywordsDao
            val keywordsM = dao.findByText(poiItem.title)
            if (keywordsM == null){
                dao.insert(MapKeywords(
                        poiItem.title,
                        poiItem.provinceName,
                        poiItem.cityName,
                        poiItem.snippet,
                        poiItem.latLonPoint.latitude,
                        poiItem.latLonPoint.longitude,
                        System.currentTimeMillis()))
            }else {
                keywordsM.updateTime = System.currentTimeMillis()
                dao.update(keywordsM)
            }
        }
    }
}
