// Stand-in for HiAnalytics' resend task (app.analytics.report.RetryTask; no reachable registry serves Huawei's HiAnalytics SDK): keeps no store, so it drops the events.
package app.analytics.report;

import java.util.List;

public class RetryTask implements ReportTask {
    public RetryTask(List<ReportEvent> events, String tag, String requestId, String eventType) {}

    @Override
    public void run() {}
}
