/*
 * Base class for the serving side of the session interface, with a helper that maps a binder to
 * that interface, local or remote.
 */
package app.cast.framework;

import android.os.IBinder;
import android.os.IInterface;

import app.cast.internal.BinderStub;

public abstract class SessionStub extends BinderStub implements SessionInterface {

  /**
   * Null gives null; a binder from this process gives its own object; anything else gets a new
   * SessionProxy.
   */
  public static SessionInterface asSessionInterface(final IBinder iBinder) {
    if (iBinder == null) {
      return null;
    }

    IInterface iInterface = iBinder.queryLocalInterface("com.google.android.gms.cast.framework.ISession");
    if (iInterface instanceof SessionInterface) {
      return (SessionInterface) iInterface;
    }
    return new SessionProxy(iBinder);
  }

  protected SessionStub() {
    super(null);
  }
}
