/*
 * Callback interface extending IInterface, so it can be served across Android's Binder boundary,
 * and every method may throw RemoteException. Most notifications pass a name plus an optional
 * Bundle. notifyNamespace adds a sender string, and notifyProgress adds an int percentage.
 */
package app.cast.internal;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.Nullable;

public interface ICastSessionCallback extends IInterface {
    int getVersion() throws RemoteException;

    void notifyError(String namespace, @Nullable Bundle data) throws RemoteException;

    void notifyMediaChange(String namespace, @Nullable Bundle data) throws RemoteException;

    void notifyMetadata(String namespace, @Nullable Bundle data) throws RemoteException;

    void notifyNamespace(String containerName, String sender, @Nullable Bundle data) throws RemoteException;

    void notifyProgress(String containerName, @Nullable Bundle data, int progressPercent) throws RemoteException;

    void notifyStatus(String namespace, @Nullable Bundle data) throws RemoteException;
}
