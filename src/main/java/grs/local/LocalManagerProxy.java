/*
 * Builds a local route configuration manager for a package from bundled config files, and answers
 * address lookups from it. The constructor reads a '#'-separated list of file names, or lists the
 * brand's assets when that list is empty. It then chooses an app-level manager, or an SDK-level
 * one, and loads each brand-specific SDK config file into the chosen manager. Each proxy registers
 * itself in a static map keyed by package name, which getInstance reads. Lookups on every instance
 * share one static lock.
 */
package grs.local;

import android.content.Context;
import android.text.TextUtils;

import app.io.FileUtil;
import app.util.StringHelper;

import com.huawei.hms.framework.common.AssetsUtil;
import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.common.StringUtils;
import com.huawei.hms.framework.network.grs.GrsApp;
import com.huawei.hms.framework.network.grs.GrsBaseInfo;

import grs.data.model.CountryGroup;
import grs.route.RouteQuery;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LocalManagerProxy {

    /**
     * 日志TAG
     */
    private static final String TAG = "LocalManagerProxy";

    /**
     * instance
     */
    public static final Map<String, LocalManagerProxy> instances = new ConcurrentHashMap<>(16);

    /**
     * instance lock
     */
    public static final Object instanceLock = new Object();

    /**
     * May be replaced up to twice during construction; the last assignment is the manager that
     * later lookups use.
     */
    public AbstractLocalManager localManager;

    public LocalManagerProxy(Context context, boolean useLocalOnChinaUnavailable) {
        long timecost = System.currentTimeMillis();
        final String GRS_ROUTE_CONFIG_FILES_LIST_FILE = "grs_route_config_files_list.txt";
        String fileList = FileUtil
            .readFile(GRS_ROUTE_CONFIG_FILES_LIST_FILE, context);
        Logger.i(TAG,
            "initLocalManager configFileListContent TimeCost:%d  Content:%s",
            (System.currentTimeMillis() - timecost), fileList);

        String[] array;
        if (TextUtils.isEmpty(fileList)) {
            timecost = System.currentTimeMillis();
            array = AssetsUtil.list(context, GrsApp.getInstance().getBrand(""));
            Logger.i(TAG,
                StringHelper.newBuilder("list by AssetsManager, timeCost:")
                    .append((System.currentTimeMillis() - timecost)).toString());
        } else {
            array = fileList.split("#");
        }

        List<String> fileNameList =
            array == null ? new ArrayList<String>() : Arrays.asList(array);

        String configName = GrsApp.getInstance().getAppConfigName();
        Logger.i(TAG, "appConfigName is: " + configName);

        // Assigned up front so localManager is never null, even when neither global config file
        // below is listed.
        localManager = new AppLocalManager(false, useLocalOnChinaUnavailable);
        // The app manager is chosen either when the global app file is listed or when an app
        // config name is set, even if that file is absent.
        if (fileNameList.contains("grs_app_global_route_config.json")
            || !TextUtils.isEmpty(configName)) {
            localManager = new AppLocalManager(context, configName, useLocalOnChinaUnavailable);
        }

        // The SDK manager is used only when the app-level manager did not set initialized.
        if (!localManager.initialized
            && fileNameList.contains("grs_sdk_global_route_config.json")) {
            localManager = new SdkLocalManager(context, useLocalOnChinaUnavailable);
        }

        // load every brand-specific SDK route config file found in the list
        if (fileNameList.size() > 0) {
            for (String fileName : fileNameList) {
                Logger.d("AbstractLocalManager", "getBatchLoadSdkSuccessFlag file:" + fileName);
                if (!TextUtils.isEmpty(fileName)
                    && Pattern.matches("^grs_sdk_global_route_config_[a-zA-Z]+\\.json$", fileName)) {
                    String content = FileUtil.readFile(GrsApp.getInstance().getBrand("/") + fileName, context);
                    // Stays -1 (failure) unless a load step sets it. Empty content therefore logs
                    // a failure.
                    int result = -1;
                    if (!TextUtils.isEmpty(content)) {
                        // Country groups are parsed from a brand file only when this manager uses
                        // SDK groups and has none yet. After one file fills them, later files go
                        // straight to loadConfigContent. If a file yields an empty list, the next
                        // file parses again.
                        if (localManager.useSdkCountryGroups) {
                            List<CountryGroup> groups = localManager.countryGroups;
                            if (groups == null || groups.isEmpty()) {
                                localManager.countryGroups = new ArrayList<>(16);
                                try {
                                    JSONObject object = new JSONObject(content);
                                    JSONArray jsonArray;
                                    // When both keys exist, "countryOrAreaGroups" takes precedence
                                    // over "countryGroups".
                                    if (object.has("countryOrAreaGroups")) {
                                        jsonArray = object.getJSONArray("countryOrAreaGroups");
                                    } else if (object.has("countryGroups")) {
                                        jsonArray = object.getJSONArray("countryGroups");
                                    } else {
                                        Logger.e("AbstractLocalManager",
                                            "maybe local config json is wrong because the default countryOrAreaGroups isn't config.");
                                        jsonArray = null;
                                    }
                                    if (jsonArray != null) {
                                        localManager.countryGroups.addAll(localManager.parseCountryGroups(jsonArray));
                                        result = 0;
                                    }
                                } catch (JSONException e) {
                                    Logger.w("AbstractLocalManager",
                                        "parse countrygroup failed maybe json style is wrong. %s",
                                        StringUtils.anonymizeMessage(e.getMessage()));
                                }
                                // The routes are loaded only if the groups parsed. After a JSON
                                // error or a missing key, the file counts as failed and
                                // countryGroups stays an empty list.
                                if (result == 0) {
                                    result = localManager.loadConfigContent(content);
                                }
                            } else {
                                result = localManager.loadConfigContent(content);
                            }
                        } else {
                            result = localManager.loadConfigContent(content);
                        }
                    }
                    if (result == 0) {
                        Logger.d("AbstractLocalManager", "load SDK_CONFIG_FILE: %s, sucess.", fileName);
                    } else {
                        Logger.w("AbstractLocalManager", "load SDK_CONFIG_FILE: %s, failure.", fileName);
                    }
                    // Skips the "skipped" log, which is meant only for names that fail the
                    // pattern.
                    continue;
                }
                Logger.d("AbstractLocalManager", "load SDK_CONFIG_FILE: %s, skipped.", fileName);
            }
        }

        Logger.i(TAG,
            StringHelper.newBuilder("on initLocalManager finish, check appGrs: ")
                .append(localManager.appGrsConfig == null).toString());

        // Registered last, so getInstance sees the proxy only after all files have loaded.
        instances.put(context.getPackageName(), this);
    }

    /**
     * Returns null when no proxy has been constructed for this package.
     */
    public static LocalManagerProxy getInstance(String packageName) {
        return instances.get(packageName);
    }

    public String getAddress(Context context, RouteQuery routeQuery, GrsBaseInfo grsBaseInfo,
        String serviceName, String serviceConfigName, boolean isOverSea) {
        synchronized (instanceLock) {
            String address = null;
            Map<String, String> localDomain = localManager
                .getAddresses(context, routeQuery, grsBaseInfo, serviceName, isOverSea);
            // A null map means no routing was found for the service. A key missing from a non-null
            // map also gives null.
            if (localDomain == null) {
                Logger.w("AbstractLocalManager",
                    "addresses not found by routeby in local config{%s}", serviceName);
            } else {
                address = localDomain.get(serviceConfigName);
            }
            return address;
        }
    }

    public Map<String, String> getAddresses(Context context, RouteQuery routeQuery,
        GrsBaseInfo grsBaseInfo,
        String serviceName, boolean isOverSea) {
        // Returns the manager's map directly, under the same lock as getAddress.
        synchronized (instanceLock) {
            return localManager
                .getAddresses(context, routeQuery, grsBaseInfo, serviceName, isOverSea);

        }
    }
}
