/*
 * Future base class whose methods all forward to the delegate of a ForwardingListenableFuture.
 * Each method casts this to that subclass, so any other subclass fails with ClassCastException on
 * its first call. Waiting, cancellation and status therefore mirror the wrapped future exactly.
 */
package app.cast.internal;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class ForwardingFuture implements Future {
    @Override
    public boolean cancel(boolean z) {
        // cancel is the only non-final method, so subclasses may change cancellation while the
        // other methods keep forwarding.
        return ((ForwardingListenableFuture) this).delegate.cancel(z);
    }

    @Override
    public final Object get() throws InterruptedException, ExecutionException {
        return ((ForwardingListenableFuture) this).delegate.get();
    }

    @Override
    public final Object get(long j, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        // Timeout and interruption come straight from the delegate's own get.
        return ((ForwardingListenableFuture) this).delegate.get(j, timeUnit);
    }

    @Override
    public final boolean isCancelled() {
        return ((ForwardingListenableFuture) this).delegate.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return ((ForwardingListenableFuture) this).delegate.isDone();
    }

    @Override
    public final String toString() {
        // The delegate's text is returned unchanged, so the wrapper prints as the wrapped future.
        return ((ForwardingListenableFuture) this).delegate.toString();
    }
}
