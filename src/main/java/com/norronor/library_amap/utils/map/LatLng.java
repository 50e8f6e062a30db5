package com.norronor.library_amap.utils.map;

/**
 * A latitude/longitude pair in degrees, the input of {@link AMapUtils#calculateLineDistance(LatLng, LatLng)}.
 */
public class LatLng {

    /**
     * Values are kept as given, with no range check.
     */
    public final double latitude;

    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
