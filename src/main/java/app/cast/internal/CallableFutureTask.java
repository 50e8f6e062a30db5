/*
 * Future task that runs a Callable once, through a zzqv wrapper kept in the volatile task field.
 * run executes the wrapper and then drops it. onDone drops it as well, after calling zze when the
 * stored Cancellation has its interrupt flag set. Once task is null, describe falls back to the
 * superclass text.
 */
package app.cast.internal;

import app.util.StringHelper;

import com.google.android.gms.internal.cast.zzqo;
import com.google.android.gms.internal.cast.zzqv;

import java.util.concurrent.Callable;
import java.util.concurrent.RunnableFuture;

public final class CallableFutureTask extends AbstractTask implements RunnableFuture {
    public volatile zzqo task;

    public CallableFutureTask(Callable callable) {
        this.task = new zzqv(this, callable);
    }

    @Override
    public final String describe() {
        // Reads the volatile field once so the null check and the use see the same object, even if
        // another thread clears it.
        zzqo current = this.task;
        if (current == null) {
            return super.describe();
        }
        return StringHelper.concat("task=[", current.toString(), "]");
    }

    @Override
    public final void onDone() {
        zzqo current;
        Object state = this.value;
        // Interrupt the running task when the cancellation asked for it.
        if ((state instanceof Cancellation) && ((Cancellation) state).interrupt && (current = this.task) != null) {
            current.zze();
        }
        this.task = null;
    }

    @Override
    public final void run() {
        zzqo current = this.task;
        if (current != null) {
            current.run();
        }
        // Clearing after the run makes any later run call a no-op, so the callable executes at
        // most once.
        this.task = null;
    }
}
