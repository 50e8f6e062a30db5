package app.cast.internal;

import java.util.concurrent.Executor;

/**
 * A runnable/executor pair that links to a next entry.
 */
public final class ExecutorQueueEntry {
    /** Shared empty entry. */
    public static final ExecutorQueueEntry EMPTY = new ExecutorQueueEntry();

    /** Contains the next entry. */
    public ExecutorQueueEntry next;

    /**
     * Creates an empty entry.
     */
    public ExecutorQueueEntry() {
        this.task = null;
        this.executor = null;
    }

    /** Creates a new entry with a task and executor. */
    public ExecutorQueueEntry(Runnable task, Executor executor) {
        this.task = task;
        this.executor = executor;
    }

    /** @see Runnable */
    public final Runnable task;

    /** @see Executor */
    public final Executor executor;
}
