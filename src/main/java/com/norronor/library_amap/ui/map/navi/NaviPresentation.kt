/*
 * Shows an AMapNaviView on a secondary display as an Android Presentation. onCreate inflates the
 * layout, sets the navigation view options and the map type from MapService.mapStyle, and then
 * resumes the view. The owner must call onDestroy to release the view. mAMapNaviView is lateinit,
 * so calling onResume or onDestroy before onCreate throws.
 */
package com.norronor.library_amap.ui.map.navi

import android.app.Activity
import android.app.Presentation
import android.content.Context
import android.os.Bundle
import android.view.Display
import android.view.View
import com.amap.api.maps.AMap
import com.amap.api.navi.AMapNaviView
import com.amap.api.navi.enums.MapStyle
import com.norronor.library_amap.R
import com.norronor.library_amap.service.MapService

class NaviPresentation(context: Context, display: Display?) :
    Presentation(context, display) {
    lateinit var mAMapNaviView: AMapNaviView

    init {
        if (context is Activity) {
            context.windowManager.defaultDisplay
        }
    }

    private val mapType: Int
        get() {
            val style = MapService.mapStyle
            var type = AMap.MAP_TYPE_NORMAL
            when (style) {
                // Only the NIGHT style gives MAP_TYPE_NIGHT; every other style keeps
                // MAP_TYPE_NORMAL.
                MapStyle.NIGHT -> type = AMap.MAP_TYPE_NIGHT
                else -> {}
            }
            return type
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.navi_presentation)
        mAMapNaviView = findViewById<View>(R.id.navi_view) as AMapNaviView
        // The saved state goes to the navigation view before its options are read and changed.
        mAMapNaviView.onCreate(savedInstanceState)
        val naviViewOptions = mAMapNaviView.getViewOptions()
        naviViewOptions.setLayoutVisible(true)
        naviViewOptions.setLaneInfoShow(true)
        naviViewOptions.setNaviArrowVisible(true)
        naviViewOptions.setSecondActionVisible(true)
        naviViewOptions.setRouteListButtonShow(false)
        naviViewOptions.setAfterRouteAutoGray(true)
        naviViewOptions.setMapStyle(MapService.mapStyle, "")
        mAMapNaviView.setViewOptions(naviViewOptions)
        mAMapNaviView.map.mapType =this.mapType
        // Resuming right after creation lets the map render without waiting for the owner to call
        // onResume.
        onResume()
    }


    //---------------------生命周期------------------------//
    fun onDestroy() {
        mAMapNaviView.onDestroy()
    }

    fun onResume() {
        mAMapNaviView.onResume()
    }
}
