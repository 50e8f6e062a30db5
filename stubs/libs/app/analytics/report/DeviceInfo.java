// Stand-in for HiAnalytics' device info holder (app.analytics.report.DeviceInfo; no reachable registry serves Huawei's HiAnalytics SDK): the cached device id.
package app.analytics.report;

public class DeviceInfo {
    public String deviceId;
}
