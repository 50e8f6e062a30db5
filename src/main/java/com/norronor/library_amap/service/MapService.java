/*
 * Keeps the map SDK's process-wide settings in static fields: the Application, device id, terminal
 * name, navigation type and map style. The instance getters and setters are a fluent front for
 * those fields. init must run first. It stores the Application, installs the request-header
 * interceptor, starts the storage, permission and AMap navigation libraries, and returns the
 * single instance so setLogEnable and setMapStyle can be chained onto it. register fills in the
 * device identity at any later point.
 */
package com.norronor.library_amap.service;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amap.api.maps.MapsInitializer;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.enums.MapStyle;
import com.tencent.mmkv.MMKV;
import com.norronor.app.base.util.ResUtils;
import com.norronor.bean.BleUUIDConfig;
import com.norronor.bean.WifiSocketConfig;
import com.norronor.common.DeviceConfig;
import com.norronor.library_amap.common.OpenSdkConstants;
import com.norronor.library_amap.model.enums.MapNaviTypeEnum;
import com.norronor.library_amap.utils.DigestUtils;
import com.norronor.library_amap.utils.FileUtils;
import com.norronor.util.YMLogUtils;
import com.norronor.util.YMSharedPreferenceManager;

import com.zyq.easypermission.EasyPermissionHelper;

import library.common.App;
import library.common.framework.logic.net.BasicParamsInterceptor;

import okhttp3.Interceptor;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The Application is held in a static field; it lives as long as the process, which is why the
 * static-field lint warning is suppressed.
 */
@SuppressLint("StaticFieldLeak")
public final class MapService {
    private MapService() {
    }

    /**
     * The only instance, since the constructor is private; init and both setters return it, so
     * calls chain as init(app, key).setLogEnable(true).setMapStyle(style).
     */
    public static final MapService INSTANCE = new MapService();

    /**
     * Stays null until register runs, as does terminalName below.
     */
    @Nullable
    public static String deviceId;

    @Nullable
    public static String terminalName;

    /**
     * Defaults to CastNavi until setMapNaviTypeEnum replaces it.
     */
    @NonNull
    public static MapNaviTypeEnum mapNaviTypeEnum = MapNaviTypeEnum.CastNavi;

    @NonNull
    public static MapStyle mapStyle = MapStyle.AUTO;

    /**
     * Set by init; resetNetworkHeader and the log-file part of setLogEnable do nothing while it is
     * still null.
     */
    public static Application context;


    public final Application getContext() {
        return context;
    }

    public final String getDeviceId() {
        return deviceId;
    }

    public final MapNaviTypeEnum getMapNaviTypeEnum() {
        return mapNaviTypeEnum;
    }

    public final MapStyle getMapStyle() {
        return mapStyle;
    }

    public final String getTerminalName() {
        return terminalName;
    }

    public static MapService init(@NonNull Application context, @NonNull String gdApiKey) {
        MapService.context = context;
        resetNetworkHeader();
        ResUtils.init(context);
        //mmkv 初始化
        MMKV.initialize(context);
        YMSharedPreferenceManager.Companion.init(context);
        initDeviceConfig();
        // The AMap SDK expects these privacy-show and privacy-agree calls before its map and
        // navigation objects are created; here both are recorded as shown and agreed.
        MapsInitializer.updatePrivacyShow(context, true, true);
        MapsInitializer.updatePrivacyAgree(context, true);
        EasyPermissionHelper.getInstance().init(context);
        AMapNavi.setApiKey(context, gdApiKey);
        return INSTANCE;
    }

    /**
     * Builds the device link settings: a Wi-Fi socket host and port, the name prefixes that a BLE
     * device name must start with, and four BLE UUIDs for service, characteristics and descriptor.
     * The built object is not stored in this class.
     */
    private static void initDeviceConfig() {
        new DeviceConfig.DeviceConfigBuilder()
                .setWifiSocketConfig(new WifiSocketConfig("192.168.0.1", 10240))
                .setBleStartNames(new String[]{"SmartBT-","SmartVA-", "BlueZ"})
                .setBleUUIDConfig(new BleUUIDConfig("0000FEE0-0000-1000-8000-00805f9b34fb"
                        ,"0000FEE1-0000-1000-8000-00805f9b34fb"
                        ,"0000FEE2-0000-1000-8000-00805f9b34fb"
                        ,"00002902-0000-1000-8000-00805f9b34fb")).build();
    }

    public static void register(@NonNull String deviceId, @NonNull String terminalName) {
        MapService.deviceId = deviceId;
        MapService.terminalName = terminalName;
    }

    /**
     * Re-registers the network layer with one header interceptor. It can be called again after
     * init, but it does nothing while no Application has been stored.
     */
    public static void resetNetworkHeader() {
        Application temp = context;
        if (temp != null) {

            App.init(context, kotlin.collections.CollectionsKt.listOf(new Interceptor[]{new BasicParamsInterceptor() {
                @NonNull
                @Override
                public Map<String, String> getHeaders() {
                    // Builds the headers anew for each request, so the timestamp and both tokens
                    // are current. A token that is missing from preferences is sent as an empty
                    // value.
                    String device = "Android";
                    String timestamp = String.valueOf(System.currentTimeMillis());
                    LinkedHashMap<String, String> headers = new LinkedHashMap<>();
                    headers.put("API-TIMESTAMP", timestamp);
                    headers.put("API-DEVICE", device);
                    String token = YMSharedPreferenceManager.Companion.getInstance().getString(OpenSdkConstants.INSTANCE.getKEY_APP_TOKEN(), "");
                    headers.put("Authorization", token == null ? "" : token);
                    token = YMSharedPreferenceManager.Companion.getInstance().getString(OpenSdkConstants.INSTANCE.getKEY_OPEN_SDK_TOKEN(), "");
                    headers.put("SdkAuthorization", token == null ? "" : token);
                    String salt = "YOUR_API_SALT";
                    // The timestamp header already holds the raw value, so the variable is reused
                    // for the signature. For example, time 1000 gives API-SIGN = md5 of "1000" +
                    // "Android" + the salt.
                    timestamp = timestamp + device + salt;
                    timestamp = DigestUtils.md5(timestamp);
                    headers.put("API-SIGN", timestamp);
                    return headers;
                }
            }}), null);
        }
    }

    /**
     * Always sets the print flag. The log directory and file are created only when enabling
     * logging after init; before init, or when disabling, only the flag changes.
     */
    @NonNull
    public final MapService setLogEnable(boolean isPrint) {
        YMLogUtils.isPrint = isPrint;
        Application ctx = context;
        if (ctx != null && isPrint) {


            File rootDir = FileUtils.createExternalFile(context, 3, "ym_sdk");
            String logPath = rootDir.getAbsolutePath();
            String fileName = "ym_sdk.log";
            YMLogUtils.createNewFile(logPath, fileName);
            YMLogUtils.writeLog("MapService", "sdk init start");

        }
        return INSTANCE;
    }

    @NonNull
    public static MapService setMapNaviTypeEnum(@NonNull MapNaviTypeEnum typeEnum) {
        MapService.mapNaviTypeEnum = typeEnum;
        return INSTANCE;
    }

    /**
     * Returns this, which is the same object as INSTANCE.
     */
    @NonNull
    public final MapService setMapStyle(@NonNull MapStyle mapStyle) {
        MapService.mapStyle = mapStyle;
        return this;
    }
}
