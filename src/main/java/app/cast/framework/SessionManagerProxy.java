/*
 * Client-side binder proxy for the session manager: listener registration, auto-resume settings
 * and two getters that return a wrapped object. Each call fills a parcel, sends it under a fixed
 * code, and the getters decode a strong binder through ObjectWrapper.CREATOR before recycling the
 * reply.
 */
package app.cast.framework;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.cast.internal.BinderProxy;
import app.cast.internal.ParcelUtils;

import app.wrapper.ObjectWrapper;

public final class SessionManagerProxy extends BinderProxy implements SessionManager {

  public SessionManagerProxy(final IBinder iBinder) {
    // This descriptor is what the remote side matches before running any call.
    super(iBinder, "com.google.android.gms.cast.framework.ISessionManager");
  }

  @Override public final ObjectWrapper getSessionContext() throws RemoteException {
    Parcel parcel = transactForResult(1, obtainParcel());

    // The reply holds one strong binder, converted by ObjectWrapper.CREATOR.asInterface.
    ObjectWrapper outVal = ObjectWrapper.CREATOR.asInterface(parcel.readStrongBinder());
    parcel.recycle();
    return outVal;
  }

  @Override public final void addSessionManagerListener(final SessionManagerListener listener) throws RemoteException {
    Parcel parcel = obtainParcel();
    ParcelUtils.writeStrongInterface(parcel, listener);
    // Adding and removing write the listener the same way and differ only in code, 2 versus 3.
    transact(2, parcel);
  }

  @Override public final void removeSessionManagerListener(final SessionManagerListener listener) throws RemoteException {
    Parcel parcel = obtainParcel();
    ParcelUtils.writeStrongInterface(parcel, listener);
    transact(3, parcel);
  }

  @Override public final void setAutoResume(final boolean autoResume, final boolean flag) throws RemoteException {
    Parcel parcel = obtainParcel();
    int parcelFlags = ParcelUtils.PARCEL_FLAGS;
    // The first argument is written as an int.
    parcel.writeInt(autoResume ? 1 : 0);
    // The second flag is also an int, 1 or 0, following the first in the same order.
    parcel.writeInt(flag ? 1 : 0);
    transact(6, parcel);
  }

  @Override public final ObjectWrapper getWrappedContext() throws RemoteException {
    // Same decoding as getSessionContext, under code 7 instead of 1.
    Parcel parcel = transactForResult(7, obtainParcel());

    ObjectWrapper outVal = ObjectWrapper.CREATOR.asInterface(parcel.readStrongBinder());
    parcel.recycle();
    return outVal;
  }
}
