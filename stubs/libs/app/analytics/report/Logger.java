// Stand-in for HiAnalytics' log level holder (app.analytics.report.Logger; no reachable registry serves Huawei's HiAnalytics SDK): nothing is loggable.
package app.analytics.report;

public final class Logger {
    public static final Logger instance = new Logger();

    public boolean isLoggable(int level) {
        return false;
    }
}
