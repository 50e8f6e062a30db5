/*
 * Static helpers that either read system state (location providers, notification listener access,
 * Wi-Fi) or build an Intent for a settings, dialer or browser screen and start it. Methods that
 * take an Activity launch from it, and all but one use startActivityForResult, so the caller's
 * onActivityResult receives the given request code when the user comes back. Methods that take no
 * context at all launch from the Application returned by ResUtils.getApplication. They set
 * FLAG_ACTIVITY_NEW_TASK, which Android expects when starting an activity from a non-Activity
 * context. Those calls depend on ResUtils.init having stored the Application first.
 */
package com.norronor.app.base.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

/**
 * <pre>
 *     desc   : 权限设置页跳转相关工具类
 * </pre>
 */
public class PermissionSettingUtil {

    /**
     * Every member is static; constructing the class throws at runtime.
     */
    public PermissionSettingUtil() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }


    /**
     * Returns whatever ResUtils.init stored, which is null before init runs, so every launcher
     * built on it depends on that call order.
     */
    public static Context getContext() {
        return ResUtils.getApplication();
    }

    /**
     * 检查定位服务是否开启
     *
     * @param context 上下文
     * @return {@code true}: 已开启<br>{@code false}: 未开启
     */
    public static boolean isLocServiceEnable(Context context) {
        LocationManager locationManager
            = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // Either provider is enough: GPS off with network location on still counts as enabled.
        return gps || network;
    }

    /**
     * 检测通知是否开启
     *
     * @param context 上下文
     * @return {@code true}: 已开启
     * {@code false}: 未开启
     */
    public static boolean isNLServiceEnabled(final Context context) {
        // The check is whether this app's package is among those granted notification listener
        // access, which is the grant that jumpToNotificationListenerSettings opens.
        return NotificationManagerCompat.getEnabledListenerPackages(context)
            .contains(context.getPackageName());
    }


    /**
     * 跳到拨打电话页面（需加权限<uses-permission
     * android:name="android.permission.CALL_PHONE"
     * />)
     *
     * @param phoneNumber 电话
     */
    public static void jumpToActionCallSetting(String phoneNumber) {
        // ACTION_CALL places the call straight away without the dialer's confirmation, which is
        // why the CALL_PHONE permission named above is required.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
        // The launch goes through the Application context rather than an Activity, so the new task
        // flag is needed here and in the other no-context launchers.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
    }

    /**
     * 跳转到应用详情页面。
     */
    public static void jumpToAppDetailSetting(Activity activity) {
        Intent localIntent = new Intent();
        localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI names this app's own package, so the details screen shown is always
        // this app's, whichever Activity launches it.
        localIntent.setData(Uri.fromParts("package", getContext().getPackageName(), null));
        // Plain startActivity delivers nothing back; the overload with a request code is the one
        // to use when the caller needs to know the user returned.
        activity.startActivity(localIntent);
    }

    /**
     * 打开应用详情
     *
     * @param activity    activity
     * @param requestCode requestCode
     */
    public static void jumpToAppDetailSetting(Activity activity, int requestCode) {
        Intent localIntent = new Intent();
        localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        localIntent.setData(Uri.fromParts("package", getContext().getPackageName(), null));
        // When the user returns, onActivityResult receives requestCode, where the caller can check
        // again whatever permission it sent the user to change.
        activity.startActivityForResult(localIntent, requestCode);
    }

    /**
     * 跳转到应用的定位服务页面
     *
     * @param activity    activity
     * @param requestCode 请求码
     */
    public static void jumpToAppLocationSetting(Activity activity, int requestCode) {
        // Opens the device-wide location source screen; isLocServiceEnable can read the outcome
        // afterwards.
        activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
            requestCode);
    }

    /**
     * 跳转到应用的悬浮窗权限页面
     *
     * @param activity    activity
     * @param requestCode 请求码
     */
    public static void jumpOverlaySetting(Activity activity, int requestCode) {
        // Here the package name comes from the launching Activity instead of the Application;
        // within one app both give the same package.
        activity.startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
            Uri.fromParts("package", activity.getPackageName(), null)), requestCode);
    }

    /**
     * 打开无障碍服务设置界面
     *
     * @param activity    activity
     * @param requestCode requestCode
     */
    public static void jumpToBarrierSetting(Activity activity, int requestCode) {
        // Opens the system accessibility list; the user must enable any accessibility service
        // there by hand.
        activity.startActivityForResult(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS),
            requestCode);
    }

    /**
     * 跳转到蓝牙设置界面
     *
     * @param activity    activity
     * @param requestCode 请求码
     */
    public static void jumpToBlueToothSetting(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS),
            requestCode);
    }

    /**
     * 跳转到系统的浏览器 直接打开连接
     *
     * @param context 上下文
     * @param url     链接
     */
    public static void jumpToBrowserOpenUrl(Context context, String url) {
        // Unlike the no-context launchers, no FLAG_ACTIVITY_NEW_TASK is set, so this relies on the
        // given context being able to start activities in its own task, such as an Activity.
        Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse(url));
        context.startActivity(viewIntent);
    }

    /**
     * 拨打电话界面
     */
    public static void jumpToCallButtonSetting() {
        // ACTION_CALL_BUTTON opens the dialer with no number filled in.
        Intent intent = new Intent(Intent.ACTION_CALL_BUTTON);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
    }

    /**
     * 打开设备信息设置界面
     *
     * @param activity    activity
     * @param requestCode requestCode
     */
    public static void jumpToDeviceInfoSetting(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(Settings.ACTION_DEVICE_INFO_SETTINGS),
            requestCode);
    }

    /**
     * 跳到拨号页面
     *
     * @param phoneNumber 电话
     */
    public static void jumpToDialSetting(String phoneNumber) {
        // ACTION_DIAL only fills the number into the dialer and leaves the call to the user, so
        // unlike jumpToActionCallSetting it needs no CALL_PHONE permission.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
    }

    /**
     * 跳转到区域设置界面
     */
    public static void jumpToLocaleSetting() {
        Intent intent1 = new Intent(Settings.ACTION_LOCALE_SETTINGS);
        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent1);
    }

    /**
     * 打开选择系统的软键盘
     */
    public static void jumpToMethodSubtypeSetting() {
        Intent intent = new Intent(Settings.ACTION_INPUT_METHOD_SUBTYPE_SETTINGS);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
    }

    /**
     * 打开通知栏权限
     *
     * @param activity    activity
     * @param requestCode 请求码
     */
    public static void jumpToNotificationListenerSettings(Activity activity, int requestCode) {
        // Opens the screen that grants notification listener access; isNLServiceEnabled reports
        // the result.
        activity.startActivityForResult(
            new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS),
            requestCode);
    }

    /**
     * 打开安全设置界面
     *
     * @param activity    activity
     * @param requestCode 请求码
     */
    public static void jumpToSecuritySetting(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(Settings.ACTION_SECURITY_SETTINGS),
            requestCode);
    }


    /**
     * 跳转到系统设置界面
     *
     * @param activity    activity
     * @param requestCode 请求码
     */
    public static void jumpToSetting(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(Settings.ACTION_SETTINGS),
            requestCode);
    }

    /**
     * 漫游设置页
     */
    public static void openRoamingSettings() {
        // Same launch pattern as the other no-context helpers: Application context plus the new
        // task flag.
        Intent intent = new Intent(Settings.ACTION_DATA_ROAMING_SETTINGS);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
    }

    /**
     * Wifi设置页
     */
    public static void openWifiSettings() {
        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
    }

    /**
     * 更多无线设置页
     */
    public static void openWirelessSettings() {
        Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
    }

    /**
     * 验证wifi是否打开
     *
     * @return boolean
     */
    public static boolean verifyWifiOpen(Activity context) {
        // The WifiManager is taken from the application context, so the system service is not tied
        // to the passed Activity; the Activity only supplies its Application.
        WifiManager manager
            = (WifiManager) context.getApplication().getApplicationContext()
            .getSystemService(Context.WIFI_SERVICE);
        // This reports whether the Wi-Fi radio is switched on, whether or not a network is
        // connected.
        return manager.isWifiEnabled();
    }
}
