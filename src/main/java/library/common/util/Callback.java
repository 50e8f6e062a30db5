/*
 * Single-method callback that receives one value of type T.
 */
package library.common.util;

public interface Callback<T> {

    void call(T value);
}
