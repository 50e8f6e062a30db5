// Stand-in for Media3's AIDL interface androidx.media3.session.IMediaController (media3-session; not served by a reachable registry): only Stub.asInterface.
package androidx.media3.session;

import android.os.IBinder;
import android.os.IInterface;

public interface IMediaController extends IInterface {
    String DESCRIPTOR = "androidx.media3.session.IMediaController";

    abstract class Stub extends android.os.Binder implements IMediaController {
        public static IMediaController asInterface(IBinder binder) {
            if (binder == null) return null;
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            // A remote binder gives null here; AIDL returns a Proxy.
            return local instanceof IMediaController ? (IMediaController) local : null;
        }
    }
}
