/*
 * The same retry contract as IRetryHandler, with dependsOn in the form Java sees for a Kotlin
 * suspend function, taking a Continuation and returning Object.
 */
package library.common.framework.logic;

import kotlin.coroutines.Continuation;

public interface IRetryHandlerKt<S, D> {

    boolean needRetry(final S response);

    Object dependsOn(Continuation<? super D> continuation);

    boolean dependsOnSuccess(final D response);

}
