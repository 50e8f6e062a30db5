// Stand-in for HiAnalytics' per-tag event processor (app.analytics.report.ReportProcessor; no reachable registry serves Huawei's HiAnalytics SDK): looked up by name only.
package app.analytics.report;

public class ReportProcessor {
}
