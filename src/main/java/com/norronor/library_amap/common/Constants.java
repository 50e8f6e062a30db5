/*
 * Holds the device's last known location in process-wide static fields and fills them from an AMap
 * location fix. updateLocationInfo is the only writer shown: it copies city, city code, area code,
 * coordinates, a province-trimmed address and the description through the INSTANCE setters. The
 * getters read those same static fields, so every caller sees one shared value. Until
 * updateLocationInfo has run with a non-null fix, each location field stays null.
 */
package com.norronor.library_amap.common;

import com.amap.api.location.AMapLocation;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class Constants {

    /**
     * Shared instance used to reach the non-static accessors; it keeps no state of its own,
     * because every accessor reads or writes the static fields.
     */
    public static final Constants INSTANCE = new Constants();

    public static final String ADD_INVALID = "add_invalid";

    public static String curLocationAddress;

    public static String curLocationCity;

    public static String curLocationCityCode;

    public static String curLocationAdCode;

    /**
     * Boxed so that null can mean no fix has been stored yet; updateLocationInfo autoboxes the
     * SDK's primitive doubles into it.
     */
    public static Double curLocationLatitude;

    public static Double curLocationLongitude;

    public static String curLocationDescription;

    /**
     * 当前定位地区地区码
     *
     * @return
     */
    public final String getCurLocationAdCode() {
        return curLocationAdCode;
    }

    public final String getCurLocationAddress() {
        return curLocationAddress;
    }

    /**
     * 当前定位城市
     *
     * @return
     */
    public final String getCurLocationCity() {
        return curLocationCity;
    }

    /**
     * 当前定位城市码
     *
     * @return
     */
    public final String getCurLocationCityCode() {
        return curLocationCityCode;
    }

    /**
     * Static, unlike the other accessors, so it is called on the class rather than through
     * INSTANCE.
     */
    public static String getCurLocationDescription() {
        return curLocationDescription;
    }

    public final Double getCurLocationLatitude() {
        return curLocationLatitude;
    }

    public final Double getCurLocationLongitude() {
        return curLocationLongitude;
    }

    public final void setCurLocationAdCode(String curLocationAdCode) {
        Constants.curLocationAdCode = curLocationAdCode;
    }

    public final void setCurLocationAddress(String curLocationAddress) {
        Constants.curLocationAddress = curLocationAddress;
    }

    public final void setCurLocationCity(String curLocationCity) {
        Constants.curLocationCity = curLocationCity;
    }

    public final void setCurLocationCityCode(String curLocationCityCode) {
        Constants.curLocationCityCode = curLocationCityCode;
    }

    public final void setCurLocationDescription(String curLocationDescription) {
        Constants.curLocationDescription = curLocationDescription;
    }

    public final void setCurLocationLatitude(Double curLocationLatitude) {
        Constants.curLocationLatitude = curLocationLatitude;
    }

    public final void setCurLocationLongitude(Double curLocationLongitude) {
        Constants.curLocationLongitude = curLocationLongitude;
    }

    public static void updateLocationInfo(AMapLocation loc) {
        // A null fix is skipped and leaves the previous values in place.
        if (loc != null) {
            INSTANCE.setCurLocationCity(loc.getCity());
            INSTANCE.setCurLocationCityCode(loc.getCityCode());
            INSTANCE.setCurLocationAdCode(loc.getAdCode());
            INSTANCE.setCurLocationLatitude(loc.getLatitude());
            INSTANCE.setCurLocationLongitude(loc.getLongitude());
            final Constants constants = INSTANCE;
            String address = loc.getAddress();
            // These checks throw if address or province is null; the setters above have already
            // run by then, so such a failure leaves city, codes and coordinates from the new fix
            // beside address and description from the old one.
            Intrinsics.checkNotNullExpressionValue(address, "loc.address");
            String province = loc.getProvince();
            // replace removes every case-sensitive match of the province, not only a leading one:
            // "广东省深圳市南山区" with province "广东省" becomes "深圳市南山区".
            Intrinsics.checkNotNullExpressionValue(province, "loc.province");

            // Address without the leading province name
            constants.setCurLocationAddress(StringsKt.replace(address, province, "", false));
            INSTANCE.setCurLocationDescription(loc.getDescription());
        }
    }
}
