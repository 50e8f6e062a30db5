package library.common.framework.logic;

import i.b.l_2;

/**
 * Says when a response needs a dependency request before trying again.
 */
public interface IRetryHandler<S, D> {

    boolean needRetry(final S response);

    l_2<? extends D> dependsOn();

    boolean dependsOnSuccess(final D response);

}
