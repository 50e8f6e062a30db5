/*
 * Binder interface through which a caller asks for a thumbnail WebImage, from metadata plus an int
 * or from metadata plus ImageHints, or gets the picker back as a RemoteObject.
 */
package cast.media.chooser;

import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import app.play.services.sdk.wrapper.RemoteObject;

import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.media.ImageHints;
import com.google.android.gms.common.images.WebImage;

public interface ImagePicker extends IInterface {
    RemoteObject getWrappedPicker() throws RemoteException;

    @Nullable
    WebImage getThumbnailForMetadata(MediaMetadata mediaMetadata, int i) throws RemoteException;

    @Nullable
    WebImage getThumbnailForMetadataAndHints(MediaMetadata mediaMetadata, ImageHints imageHints) throws RemoteException;
}
