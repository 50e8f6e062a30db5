/*
 * ListenableFuture wrapper that holds the delegate the ForwardingFuture methods read and forwards
 * listener registration to it.
 */
package app.cast.internal;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

public class ForwardingListenableFuture extends ForwardingFuture implements ListenableFuture {
    public final ListenableFuture delegate;

    public ForwardingListenableFuture(ListenableFuture delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void addListener(Runnable runnable, Executor executor) {
        // Listeners run on the given executor when the delegate completes.
        this.delegate.addListener(runnable, executor);
    }
}
