/*
 * Wraps a ScheduledExecutorService so each scheduled job is first wrapped in a task object. The
 * delegate's ScheduledFuture is then paired with that task in a ScheduledTaskFuture. One-shot jobs
 * go through CallableFutureTask and periodic ones through RunnableTask, while the delegate does
 * the timing.
 */
package app.cast.internal;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class TrackingScheduledExecutor extends ForwardingExecutor implements ScheduledExecutorService, ListeningExecutor {
    /**
     * Kept with its scheduled type, since the scheduling calls below need it; the superclass
     * constructor receives the same object.
     */
    public final ScheduledExecutorService delegate;

    public TrackingScheduledExecutor(ScheduledExecutorService scheduledExecutorService) {
        super(scheduledExecutorService);
        this.delegate = scheduledExecutorService;
    }

    @Override
    public final ScheduledFuture schedule(Callable callable, long delay, TimeUnit timeUnit) {
        CallableFutureTask callableFutureTask = new CallableFutureTask(callable);
        return new ScheduledTaskFuture(callableFutureTask, this.delegate.schedule(callableFutureTask, delay, timeUnit));
    }

    @Override
    public final ScheduledFuture schedule(Runnable runnable, long delay, TimeUnit timeUnit) {
        // The Runnable is turned into a Callable returning null, so both one-shot overloads share
        // the same task type.
        CallableFutureTask callableFutureTask = new CallableFutureTask(Executors.callable(runnable, null));
        return new ScheduledTaskFuture(callableFutureTask, this.delegate.schedule(callableFutureTask, delay, timeUnit));
    }

    @Override
    public final ScheduledFuture scheduleAtFixedRate(Runnable runnable, long initialDelay, long period, TimeUnit timeUnit) {
        // Periodic jobs use RunnableTask because a CallableFutureTask clears its task after its
        // first run and would not repeat.
        RunnableTask task = new RunnableTask(runnable);
        return new ScheduledTaskFuture(task, this.delegate.scheduleAtFixedRate(task, initialDelay, period, timeUnit));
    }

    @Override
    public final ScheduledFuture scheduleWithFixedDelay(Runnable runnable, long initialDelay, long delay, TimeUnit timeUnit) {
        RunnableTask task = new RunnableTask(runnable);
        return new ScheduledTaskFuture(task, this.delegate.scheduleWithFixedDelay(task, initialDelay, delay, timeUnit));
    }
}
