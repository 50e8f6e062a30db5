/*
 * Process-wide singleton that wraps a LicenseClient built from the Context of the first
 * getInstance call. Each getter and setupLicense hands its work to that client.
 */
package com.amap.apis.utils.core.license;

import android.content.Context;

import com.amap.api.col.core.LicenseClient;

/**
 * API授权
 */
public class LicenseManager{
    public static LicenseManager instance;
    public LicenseClient client;

    /**
     * The constructor is public, so instances made directly do not share the singleton's client.
     */
    public LicenseManager(Context context){
        this.client = new LicenseClient(context);
    }


    /**
     * Synchronized so that concurrent first calls create only one instance, and the Context passed
     * in later calls is ignored.
     */
    public static synchronized LicenseManager getInstance(Context context) {
        if (instance == null) {
            instance = new LicenseManager(context);
        }
        return instance;
    }

    /**
     * 获取deviceId
     * @return deviceId
     */
    public String getDeviceId(){
        return this.client.getDeviceId();
    }

    /**
     * 获取licenseId
     * @return licenseId
     */
    public String getLicenseId(){
        return this.client.getLicenseId();
    }


    public String getTerminalId(){
        return this.client.getTerminalId();
    }

    public void setupLicense(String channel, String key, String issUrl, LicenseListener licenseListener) {
        // client is a public field that can be reassigned, so setup is skipped when it is null.
        if (this.client != null)
            this.client.setupLicense(channel, key, issUrl, licenseListener);
    }
}
