/*
 * Declares the remote calls of a cast context: fetching the session and discovery managers,
 * registering a cast-state listener, toggling discovery and reading the cast state.
 */
package app.cast.framework;

import android.os.IInterface;
import android.os.RemoteException;

public interface CastContextInterface extends IInterface {

  SessionManager getSessionManager() throws RemoteException;

  void addCastStateListener(CastStateListener listener) throws RemoteException;

  DiscoveryManager getDiscoveryManager() throws RemoteException;

  void setDiscoveryEnabled(boolean enabled) throws RemoteException;

  int getCastState() throws RemoteException;
}
