// Stand-in for HiAnalytics' task queue (app.analytics.report.TaskExecutor; no reachable registry serves Huawei's HiAnalytics SDK): one background thread.
package app.analytics.report;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskExecutor {
    public static final TaskExecutor instance = new TaskExecutor();

    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "report");
        t.setDaemon(true);
        return t;
    });

    public void execute(Runnable task) {
        executor.execute(task);
    }
}
