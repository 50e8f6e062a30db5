/*
 * Adds nothing to Android's IInterface and serves only as a type marker.
 */
package app.cast.framework;

import android.os.IInterface;

public interface CastServiceInterface extends IInterface {
}
