package app.cast.framework;

import android.os.RemoteException;
import app.wrapper.ObjectWrapper;

/** Stands in for a class of the Cast/GMS SDK (play-services-cast-framework and the GMS/datatransport libraries it brings), which no reachable registry serves: only the members the Cast copies call, doing nothing. */
public interface SessionManager {
    void addSessionManagerListener(SessionManagerListener listener) throws RemoteException;
    ObjectWrapper getSessionContext() throws RemoteException;
    ObjectWrapper getWrappedContext() throws RemoteException;
    void removeSessionManagerListener(SessionManagerListener listener) throws RemoteException;
    void setAutoResume(boolean autoResume, boolean flag) throws RemoteException;
}
