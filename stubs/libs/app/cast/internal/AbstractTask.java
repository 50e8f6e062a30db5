package app.cast.internal;

/** Stands in for a class of the Cast/GMS SDK (play-services-cast-framework and the GMS/datatransport libraries it brings), which no reachable registry serves: only the members the Cast copies call, doing nothing. */
public abstract class AbstractTask implements java.util.concurrent.Future {
    public volatile Object value;
    public boolean cancel(boolean interrupt) { return false; }
    public String describe() { return null; }
    /**
     * Returns null at once, not blocking until done as Future requires.
     */
    public Object get() { return null; }
    public Object get(long timeout, java.util.concurrent.TimeUnit unit) { return null; }
    public boolean isCancelled() { return false; }
    public boolean isDone() { return false; }
    public void onDone() {}
}
