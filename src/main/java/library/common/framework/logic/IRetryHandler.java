/*
 * Decides whether a response needs a prerequisite request, and whether that request succeeded,
 * before sendRequest subscribes to the original again.
 */
package library.common.framework.logic;

import io.reactivex.Observable;

public interface IRetryHandler<S, D> {

    boolean needRetry(final S response);

    Observable<? extends D> dependsOn();

    boolean dependsOnSuccess(final D response);

}
