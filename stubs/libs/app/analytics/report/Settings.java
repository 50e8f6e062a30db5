// Stand-in for HiAnalytics' settings holder (app.analytics.report.Settings; no reachable registry serves Huawei's HiAnalytics SDK): no settings.
package app.analytics.report;

public class Settings {
}
