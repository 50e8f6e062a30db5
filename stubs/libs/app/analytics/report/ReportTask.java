// Stand-in for HiAnalytics' task type (app.analytics.report.ReportTask; no reachable registry serves Huawei's HiAnalytics SDK): a Runnable.
package app.analytics.report;

public interface ReportTask extends Runnable {
}
