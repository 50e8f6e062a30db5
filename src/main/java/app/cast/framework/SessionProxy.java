/*
 * Client-side binder proxy for a single cast session. Getters send an empty request and read one
 * int, boolean or strong binder from the reply before recycling it; setters write one int and send
 * it with transact. The integer codes are fixed per method and must match what the remote side
 * expects.
 */
package app.cast.framework;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.cast.internal.BinderProxy;
import app.cast.internal.ParcelUtils;

import app.wrapper.ObjectWrapper;

public final class SessionProxy extends BinderProxy implements SessionInterface {

  public SessionProxy(final IBinder iBinder) {
    // The descriptor is checked remotely against this string.
    super(iBinder, "com.google.android.gms.cast.framework.ISession");
  }

  @Override public final int getSessionState() throws RemoteException {
    Parcel parcel = transactForResult(18, obtainParcel());

    // The state is a raw int passed through unchanged.
    int outVal = parcel.readInt();
    parcel.recycle();
    return outVal;
  }

  @Override public final void setVolume(final int volume) throws RemoteException {
    Parcel parcel = obtainParcel();
    // The value is written unclamped, so any range check is left to the remote side.
    parcel.writeInt(volume);
    transact(13, parcel);
  }

  @Override public final boolean isConnected() throws RemoteException {
    Parcel parcel = transactForResult(6, obtainParcel());

    // ParcelUtils.readBoolean decodes the reply's boolean; isResumed and isEnded read theirs the
    // same way.
    boolean outVal = ParcelUtils.readBoolean(parcel);
    parcel.recycle();
    return outVal;
  }

  @Override public final void setRouteId(final int routeId) throws RemoteException {
    Parcel parcel = obtainParcel();
    // Route id and device flags, like volume, are sent as a single int each.
    parcel.writeInt(routeId);
    transact(12, parcel);
  }

  @Override public final boolean isResumed() throws RemoteException {
    Parcel parcel = transactForResult(9, obtainParcel());

    boolean outVal = ParcelUtils.readBoolean(parcel);
    parcel.recycle();
    return outVal;
  }

  @Override public final void setDeviceFlags(final int flags) throws RemoteException {
    Parcel parcel = obtainParcel();
    parcel.writeInt(flags);
    transact(15, parcel);
  }

  @Override public final boolean isEnded() throws RemoteException {
    Parcel parcel = transactForResult(5, obtainParcel());

    boolean outVal = ParcelUtils.readBoolean(parcel);
    parcel.recycle();
    return outVal;
  }

  @Override public final ObjectWrapper getContextWrapper() throws RemoteException {
    Parcel parcel = transactForResult(1, obtainParcel());

    // A null binder in the reply is handed to asInterface as is.
    ObjectWrapper outVal = ObjectWrapper.CREATOR.asInterface(parcel.readStrongBinder());
    parcel.recycle();
    return outVal;
  }

  @Override public final int getPendingCount() throws RemoteException {
    Parcel parcel = transactForResult(17, obtainParcel());

    // Code 17 returns a count as a plain int, with no bounds check here.
    int outVal = parcel.readInt();
    parcel.recycle();
    return outVal;
  }
}
