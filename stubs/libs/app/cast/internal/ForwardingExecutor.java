package app.cast.internal;

/** Stands in for a class of the Cast/GMS SDK (play-services-cast-framework and the GMS/datatransport libraries it brings), which no reachable registry serves: only the members the Cast copies call, doing nothing. */
public abstract class ForwardingExecutor extends java.util.concurrent.AbstractExecutorService {
    public final java.util.concurrent.ExecutorService executor;
    public ForwardingExecutor(java.util.concurrent.ExecutorService executor) { this.executor = executor; }
    public boolean awaitTermination(long timeout, java.util.concurrent.TimeUnit unit) throws InterruptedException { return executor.awaitTermination(timeout, unit); }
    public void execute(Runnable command) { executor.execute(command); }
    public boolean isShutdown() { return executor.isShutdown(); }
    public boolean isTerminated() { return executor.isTerminated(); }
    public void shutdown() { executor.shutdown(); }
    public java.util.List<Runnable> shutdownNow() { return executor.shutdownNow(); }
}
