/*
 * Converts between AMap SDK location types. A located position or a reverse-geocoding result
 * becomes a PoiItem, and a PoiItem becomes an AMapLocation. Each converter returns null for null
 * input, and also when any call inside it throws, after printing the stack trace. The two PoiItem
 * builders pick a display title by trying fields in a fixed order and falling back to the "[位置]"
 * placeholder.
 */
package com.norronor.library_amap.utils;

import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.RegeocodeResult;

public class DataConversionUtils {
    /**
     * The title is the description, else the POI name, else the street, else the placeholder. For
     * example, an empty description with POI name "Cafe" gives the title "Cafe".
     */
    public static PoiItem changeToPoiItem(AMapLocation aMapLocation){
        if (aMapLocation != null){
            try {
                String title = aMapLocation.getDescription();
                if (TextUtils.isEmpty(title)){
                    title = aMapLocation.getPoiName();
                }
                if (TextUtils.isEmpty(title)){
                    title = aMapLocation.getStreet();
                }
                if (TextUtils.isEmpty(title)){
                    title = "[位置]";
                }
                // The building id becomes the PoiItem id and the full address becomes its snippet.
                // The street is reused below as the business area.
                PoiItem poiItem = new PoiItem(aMapLocation.getBuildingId(),new LatLonPoint(aMapLocation.getLatitude(),aMapLocation.getLongitude()),title,aMapLocation.getAddress());
                poiItem.setAdCode(aMapLocation.getAdCode());
                poiItem.setAdName(aMapLocation.getDistrict());
                poiItem.setBusinessArea(aMapLocation.getStreet());
                poiItem.setCityCode(aMapLocation.getCityCode());
                poiItem.setCityName(aMapLocation.getCity());
                poiItem.setProvinceName(aMapLocation.getProvince());
                return poiItem;
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return null;
    }
    /**
     * The inverse mapping: district comes from adName, street from the business area, and POI name
     * from the title.
     */
    public static AMapLocation changeToAMapLocation(PoiItem poiItem){
        if (poiItem != null){
            try {
                AMapLocation aMapLocation = new AMapLocation("lbs");
                aMapLocation.setAdCode(poiItem.getAdCode());
                // The address is rebuilt by joining province, city, district and snippet with no
                // separator. It is not copied from a stored address.
                aMapLocation.setAddress(poiItem.getProvinceName()+ poiItem.getCityName()+ poiItem.getAdName()+ poiItem.getSnippet());
                aMapLocation.setCity(poiItem.getCityName());
                aMapLocation.setCityCode(poiItem.getCityCode());
                aMapLocation.setDistrict(poiItem.getAdName());
                // If getLatLonPoint() yields null, the NullPointerException here is caught and the
                // method returns null.
                aMapLocation.setLatitude(poiItem.getLatLonPoint().getLatitude());
                aMapLocation.setLongitude(poiItem.getLatLonPoint().getLongitude());
                aMapLocation.setPoiName(poiItem.getTitle());
                aMapLocation.setProvince(poiItem.getProvinceName());
                // This mirrors changeToPoiItem(AMapLocation), which filled the business area from
                // the street.
                aMapLocation.setStreet(poiItem.getBusinessArea());
                return aMapLocation;
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return null;
    }
    /**
     * The title is the building, else the neighbourhood, else the township, else the placeholder.
     * Each step only runs while the title is still empty.
     */
    public static PoiItem changeToPoiItem(RegeocodeResult regeocodeResult){
        if (regeocodeResult != null){
            try {
                String title = regeocodeResult.getRegeocodeAddress().getBuilding();
                if (TextUtils.isEmpty(title)){
                    title = regeocodeResult.getRegeocodeAddress().getNeighborhood();
                }
                if (TextUtils.isEmpty(title)){
                    title = regeocodeResult.getRegeocodeAddress().getTownship();
                }
                if (TextUtils.isEmpty(title)){
                    title = "[位置]";
                }
                // The building is used as the id even when it is empty and the title came from
                // another field. The point is taken from the original query, not from the address
                // result.
                PoiItem poiItem = new PoiItem(regeocodeResult.getRegeocodeAddress().getBuilding(),regeocodeResult.getRegeocodeQuery().getPoint(),title,regeocodeResult.getRegeocodeAddress().getFormatAddress());
                poiItem.setAdCode(regeocodeResult.getRegeocodeAddress().getAdCode());
                poiItem.setAdName(regeocodeResult.getRegeocodeAddress().getDistrict());
                // Business area is left unset when the business area list is empty.
                if (!regeocodeResult.getRegeocodeAddress().getBusinessAreas().isEmpty()){
                    // Only the first business area's name is kept.
                    poiItem.setBusinessArea(regeocodeResult.getRegeocodeAddress().getBusinessAreas().get(0).getName());
                }
                poiItem.setCityCode(regeocodeResult.getRegeocodeAddress().getCityCode());
                poiItem.setCityName(regeocodeResult.getRegeocodeAddress().getCity());
                poiItem.setProvinceName(regeocodeResult.getRegeocodeAddress().getProvince());
                return poiItem;
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return null;
    }
}
