package app.cast.internal;

/** Stands in for a class of the Cast/GMS SDK (play-services-cast-framework and the GMS/datatransport libraries it brings), which no reachable registry serves: only the members the Cast copies call, doing nothing. */
public class ScheduledTaskFuture implements java.util.concurrent.ScheduledFuture {
    public ScheduledTaskFuture(Object a0, Object a1) {}
    public boolean cancel(boolean interrupt) { return false; }
    public int compareTo(Object other) { return 0; }
    public Object get() { return null; }
    public Object get(long timeout, java.util.concurrent.TimeUnit unit) { return null; }
    public long getDelay(java.util.concurrent.TimeUnit unit) { return 0; }
    public boolean isCancelled() { return false; }
    public boolean isDone() { return false; }
}
