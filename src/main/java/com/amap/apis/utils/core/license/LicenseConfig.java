/*
 * Static, mutable license settings: an on/off switch, a base URL that the "am.server" system
 * property can override, an API version, an API key, and lists of route paths and vehicle
 * categories. Any code can change these fields at run time.
 */
package com.amap.apis.utils.core.license;

import java.util.ArrayList;

public final class LicenseConfig {
    /**
     * 功能开关
     */
    public static boolean enabled = true;

    /**
     * 授权根域名
     */
    public static String baseUrl = System.getProperty("am.server", "https://tsapi.amap.com/");

    /**
     * api版本
     */
    public static int apiVersion = 1;

    /**
     * 授权key
     */
    public static String apiKey;

    /**
     * 路径列表
     */
    public static ArrayList<String> routePaths = new ArrayList<String>(){
        {
            // The anonymous ArrayList subclass fills itself in its instance initializer when the
            // class loads, and the list stays open to changes afterwards.
            add("/rest/lbs/ride/motorcycle/newroute");
            add("/rest/lbs/ride/motorcycle/motor_traffic_report");
            add("/rest/lbs/ride/motorcycle/etatrafficupdate");
            add("/rest/lbs/ride/motorcycle/motor_off_route_report");
            add("/v1/track/bike/proxy/motor");
            add("/v1/dw/mapdata/query");
            add("/rest/lbs/ride/electric/newroute");
            add("/v1/track/bike/proxy/electric");
            add("/v1/dw/mapdata/query");
        }
    };


    /**
     * 出行类型列表
     */
    public static ArrayList<String> vehicleCategories = new ArrayList<String>() {{
        add("two-wheeled");
    }};
}
