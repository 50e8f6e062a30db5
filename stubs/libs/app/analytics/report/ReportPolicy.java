// Stand-in for HiAnalytics' report policy (app.analytics.report.ReportPolicy; no reachable registry serves Huawei's HiAnalytics SDK): no policy fields.
package app.analytics.report;

public class ReportPolicy {
}
