/*
 * Base class for the serving side of the cast context interface, plus the helper that turns any
 * binder into that interface, local or remote.
 */
package app.cast.framework;

import android.os.IBinder;
import android.os.IInterface;

import app.cast.internal.BinderStub;

public abstract class CastContextStub extends BinderStub implements CastContextInterface {

  /**
   * Returns null for a null binder, the local object when the descriptor matches in this process,
   * otherwise a new CastContextProxy.
   */
  public static CastContextInterface asCastContextInterface(final IBinder iBinder) {
    if (iBinder == null) {
      return null;
    }

    IInterface iInterface = iBinder.queryLocalInterface("com.google.android.gms.cast.framework.ICastContext");
    if (iInterface instanceof CastContextInterface) {
      return (CastContextInterface) iInterface;
    }
    return new CastContextProxy(iBinder);
  }

  protected CastContextStub() {
    super(null);
  }
}
