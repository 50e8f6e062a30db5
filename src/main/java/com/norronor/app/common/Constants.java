/*
 * Holds process-wide mutable state: the latest location fix and the address details taken from it,
 * the current city's weather text, the flags curRealAuth and isVip, and the integralCount string.
 * Everything lives in static fields, so the INSTANCE getters and setters and direct field access
 * all read and write the same values, with no synchronisation. updateLocationInfo is the one place
 * that fills the location fields together from an AMapLocation. Until it runs with a non-null
 * location, those fields stay null.
 */
package com.norronor.app.common;

import com.amap.api.location.AMapLocation;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class Constants {
    public static final Constants INSTANCE = new Constants();
    public static final String PRIVACY_URL = "http://admin-prod.company.example/privacy-policy.html";
    /**
     * This is a one-character string, not an empty one, so emptiness checks treat it as content.
     */
    public static final String defaultBlank = "\u200b";
    public static String curCityWeather = null;
    public static String curLocationAdCode = null;
    public static String curLocationAddress = null;
    public static String curLocationCity = null;
    public static String curLocationCityCode = null;
    /**
     * Latitude and longitude are boxed Doubles so that null can mean there is no fix yet;
     * updateLocationInfo boxes the fix's primitive values.
     */
    public static Double curLocationLatitude = null;
    public static Double curLocationLongitude = null;
    public static AMapLocation curMapLocation = null;
    public static String curProvince = null;
    public static boolean curRealAuth = false;
    /**
     * It starts as an empty string rather than null, and setIntegralCount throws on a null
     * argument.
     */
    public static String integralCount = "";
    public static boolean isVip;

    public final String getCurCityWeather() {
        return curCityWeather;
    }

    public final String getCurLocationAdCode() {
        return curLocationAdCode;
    }

    public final String getCurLocationAddress() {
        return curLocationAddress;
    }

    public final String getCurLocationCity() {
        return curLocationCity;
    }

    public final String getCurLocationCityCode() {
        return curLocationCityCode;
    }

    public final Double getCurLocationLatitude() {
        return curLocationLatitude;
    }

    public final Double getCurLocationLongitude() {
        return curLocationLongitude;
    }

    public final AMapLocation getCurMapLocation() {
        return curMapLocation;
    }

    public final String getCurProvince() {
        return curProvince;
    }

    public final boolean getCurRealAuth() {
        return curRealAuth;
    }

    public final String getDefaultBlank() {
        return defaultBlank;
    }

    public final String getIntegralCount() {
        return integralCount;
    }

    public final boolean isVip() {
        return isVip;
    }

    public final void setCurCityWeather(String weather) {
        curCityWeather = weather;
    }

    public final void setCurLocationAdCode(String adCode) {
        curLocationAdCode = adCode;
    }

    public final void setCurLocationAddress(String address) {
        curLocationAddress = address;
    }

    public final void setCurLocationCity(String city) {
        curLocationCity = city;
    }

    public final void setCurLocationCityCode(String cityCode) {
        curLocationCityCode = cityCode;
    }

    public final void setCurLocationLatitude(Double latitude) {
        curLocationLatitude = latitude;
    }

    public final void setCurLocationLongitude(Double longitude) {
        curLocationLongitude = longitude;
    }

    public final void setCurMapLocation(AMapLocation aMapLocation) {
        curMapLocation = aMapLocation;
    }

    public final void setCurProvince(String province) {
        curProvince = province;
    }

    public final void setCurRealAuth(boolean realAuth) {
        curRealAuth = realAuth;
    }

    public final void setIntegralCount(String count) {
        Intrinsics.checkNotNullParameter(count, "<set-?>");
        integralCount = count;
    }

    public final void setVip(boolean vip) {
        isVip = vip;
    }

    // Caches the location; the stored address has the province name removed.
    public static final void updateLocationInfo(AMapLocation aMapLocation) {
        // A null location is ignored, and every cached value from the previous fix stays in place.
        if (aMapLocation != null) {
            INSTANCE.setCurMapLocation(aMapLocation);
            INSTANCE.setCurProvince(aMapLocation.getProvince());
            INSTANCE.setCurLocationCity(aMapLocation.getCity());
            INSTANCE.setCurLocationCityCode(aMapLocation.getCityCode());
            INSTANCE.setCurLocationAdCode(aMapLocation.getAdCode());
            INSTANCE.setCurLocationLatitude(Double.valueOf(aMapLocation.getLatitude()));
            INSTANCE.setCurLocationLongitude(Double.valueOf(aMapLocation.getLongitude()));
            Constants constants = INSTANCE;
            String address = aMapLocation.getAddress();
            // Address and province must be non-null here. If either is null, this throws after the
            // other location fields have already been updated, so curLocationAddress still holds
            // the previous fix's text.
            Intrinsics.checkNotNullExpressionValue(address, "loc.address");
            String province = aMapLocation.getProvince();
            Intrinsics.checkNotNullExpressionValue(province, "loc.province");
            // With ignoreCase false, every exact occurrence of the province name is removed; e.g.
            // address "广东省深圳市南山区" with province "广东省" gives "深圳市南山区".
            constants.setCurLocationAddress(StringsKt.replace(address, province, "", false));
        }
    }
}
