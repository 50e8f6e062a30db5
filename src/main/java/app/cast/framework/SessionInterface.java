/*
 * Declares the remote calls on one cast session: reading its state, connection, resume and end
 * flags, setting volume, route and device flags, and fetching a wrapped context.
 */
package app.cast.framework;

import android.os.IInterface;
import android.os.RemoteException;

import app.wrapper.ObjectWrapper;

public interface SessionInterface extends IInterface {

  int getSessionState() throws RemoteException;

  void setVolume(int volume) throws RemoteException;

  boolean isConnected() throws RemoteException;

  void setRouteId(int routeId) throws RemoteException;

  boolean isResumed() throws RemoteException;

  void setDeviceFlags(int flags) throws RemoteException;

  boolean isEnded() throws RemoteException;

  ObjectWrapper getContextWrapper() throws RemoteException;

  int getPendingCount() throws RemoteException;
}
