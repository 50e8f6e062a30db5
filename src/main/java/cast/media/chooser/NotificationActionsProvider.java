/*
 * Binder interface that supplies the notification actions and the indices of those shown in
 * compact view.
 */
package cast.media.chooser;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface NotificationActionsProvider extends IInterface {
    List getNotificationActions() throws RemoteException;

    int[] getCompactViewIndices() throws RemoteException;
}
