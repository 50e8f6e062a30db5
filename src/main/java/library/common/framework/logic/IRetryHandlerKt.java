package library.common.framework.logic;

import l.o.c;

/**
 * Same contract as IRetryHandler, with dependsOn as a suspending call.
 */
public interface IRetryHandlerKt<S, D> {

    boolean needRetry(final S response);

    Object dependsOn(c<? super D> continuation);

    boolean dependsOnSuccess(final D response);

}
