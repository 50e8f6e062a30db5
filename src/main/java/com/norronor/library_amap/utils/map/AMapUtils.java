package com.norronor.library_amap.utils.map;

/**
 * 地图计算工具
 */
public class AMapUtils {

    /**
     * 地球平均半径(米)
     */
    private static final double EARTH_RADIUS = 6371008.8;

    /**
     * Straight-line (great-circle) distance between two points, in meters.
     */
    public static double calculateLineDistance(LatLng start, LatLng end) {
        return calculateLineDistance(start.latitude, start.longitude, end.latitude, end.longitude);
    }

    /**
     * Haversine distance in meters; e.g. one degree of latitude is about 111195 m.
     */
    public static double calculateLineDistance(double latitude1, double longitude1, double latitude2, double longitude2) {
        double lat1 = Math.toRadians(latitude1);
        double lat2 = Math.toRadians(latitude2);
        double sinLat = Math.sin((lat2 - lat1) / 2);
        // The longitude difference is converted to radians before halving.
        double sinLng = Math.sin(Math.toRadians(longitude2 - longitude1) / 2);
        double a = sinLat * sinLat + Math.cos(lat1) * Math.cos(lat2) * sinLng * sinLng;
        // min(1, ...) clamps rounding just above 1, which would make asin return NaN for nearly
        // opposite points.
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(a)));
    }
}
