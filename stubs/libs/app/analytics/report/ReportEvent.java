// Stand-in for HiAnalytics' queued event (app.analytics.report.ReportEvent; no reachable registry serves Huawei's HiAnalytics SDK): carried only.
package app.analytics.report;

public class ReportEvent {
}
