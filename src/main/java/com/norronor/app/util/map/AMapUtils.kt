package com.norronor.app.util.map

import com.amap.api.maps.model.LatLng

/**
 * Takes plain degrees; AMap's Float distance is widened to Double.
 */
object AMapUtils {

    /** Straight-line distance in metres between two points given in degrees. */
    @JvmStatic
    fun calculateLineDistance(lat1: Double, lng1: Double, lat2: Double, lng2: Double) =
        com.amap.api.maps.AMapUtils.calculateLineDistance(LatLng(lat1, lng1), LatLng(lat2, lng2)).toDouble()
}
