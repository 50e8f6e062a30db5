/*
 * Turns a request's error into the value that sendRequest delivers instead of the Throwable.
 */
package library.common.framework.logic;

public interface ErrorConsumer<T> {
    T onError(Throwable e);
}
