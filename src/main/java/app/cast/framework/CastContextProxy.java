/*
 * Client-side binder proxy for the cast context interface: each method fills a parcel from
 * obtainParcel, sends it under a fixed transaction code, and decodes any reply. The two manager
 * getters share one pattern: read a strong binder, return null for none, the local object when it
 * lives in this process, or a new proxy otherwise. Reply parcels are recycled once read.
 */
package app.cast.framework;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.cast.internal.BinderProxy;
import app.cast.internal.ParcelUtils;

public final class CastContextProxy extends BinderProxy implements CastContextInterface {

  public CastContextProxy(final IBinder iBinder) {
    // The descriptor must match the one the remote side checks, or its calls are rejected.
    super(iBinder, "com.google.android.gms.cast.framework.ICastContext");
  }

  @Override public final SessionManager getSessionManager() throws RemoteException {
    // transactForResult returns the reply parcel, which this method must recycle after reading.
    Parcel parcel = transactForResult(5, obtainParcel());

    SessionManager outVal;
    IBinder binder = parcel.readStrongBinder();
    if (binder == null) {
      outVal = null;
    } else {
      // queryLocalInterface returns the object itself only when the binder lives in this process,
      // which avoids a needless proxy.
      IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.cast.framework.ISessionManager");
      if (iInterface instanceof SessionManager) {
        outVal = (SessionManager) iInterface;
      } else {
        outVal = new SessionManagerProxy(binder);
      }
    }
    parcel.recycle();
    return outVal;
  }

  @Override public final void addCastStateListener(final CastStateListener listener) throws RemoteException {
    Parcel parcel = obtainParcel();
    ParcelUtils.writeStrongInterface(parcel, listener);
    // Uses transact rather than transactForResult, so no reply parcel is read or recycled here.
    transact(3, parcel);
  }

  @Override public final DiscoveryManager getDiscoveryManager() throws RemoteException {
    Parcel parcel = transactForResult(6, obtainParcel());

    DiscoveryManager outVal;
    IBinder binder = parcel.readStrongBinder();
    if (binder == null) {
      outVal = null;
    } else {
      IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.cast.framework.IDiscoveryManager");
      if (iInterface instanceof DiscoveryManager) {
        outVal = (DiscoveryManager) iInterface;
      } else {
        outVal = new DiscoveryManagerProxy(binder);
      }
    }
    parcel.recycle();
    return outVal;
  }

  @Override public final void setDiscoveryEnabled(final boolean enabled) throws RemoteException {
    Parcel parcel = obtainParcel();
    int parcelFlags = ParcelUtils.PARCEL_FLAGS;
    // The argument is written as an int, 1 for true and 0 for false.
    parcel.writeInt(enabled ? 1 : 0);
    // Code 14 carries the single int written above.
    transact(14, parcel);
  }

  @Override public final int getCastState() throws RemoteException {
    Parcel parcel = transactForResult(13, obtainParcel());

    // The state arrives as a raw int, returned without checking.
    int outVal = parcel.readInt();
    parcel.recycle();
    return outVal;
  }
}
