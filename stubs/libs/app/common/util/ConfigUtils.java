// Stand-in for HiAnalytics' config lookup (app.common.util.ConfigUtils; no reachable registry serves Huawei's HiAnalytics SDK): no config for any tag.
package app.common.util;

import app.analytics.report.ReportConfig;

public final class ConfigUtils {
    private ConfigUtils() {}

    public static ReportConfig getReportConfig(String tag, String eventType) {
        return null;
    }
}
