/*
 * Decodes binder transactions for the image picker interface and dispatches them to the abstract
 * ImagePicker methods, writing each result to the reply parcel. Codes 1 and 4 read typed
 * arguments, check the request was fully consumed and call a thumbnail method. Code 2 returns the
 * wrapped picker as a binder, and code 3 answers with a fixed int without calling the
 * implementation. Any other code returns false, so the transaction stays unhandled.
 */
package cast.media.chooser;

import android.os.Parcel;
import android.os.RemoteException;

import app.play.services.sdk.internal.binder.BinderStub;
import app.play.services.sdk.internal.binder.ParcelHelper;
import app.play.services.sdk.wrapper.RemoteObject;

import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.media.ImageHints;
import com.google.android.gms.common.images.WebImage;

public abstract class ImagePickerStub extends BinderStub implements ImagePicker {

    public ImagePickerStub() {
        // Interface descriptor handed to BinderStub, naming the remote interface this stub
        // answers.
        super("com.google.android.gms.cast.framework.media.IImagePicker");
    }

    @Override // app.play.services.sdk.internal.binder.BinderStub
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // The nesting routes code 1 to the final block and code 2 past the inner if to the
        // wrapped-picker block. Codes 3 and 4 are handled inside the inner if, and any other code
        // returns false.
        if (i != 1) {
            if (i != 2) {
                if (i == 3) {
                    parcel2.writeNoException();
                    // Code 3 replies with this constant and never reaches the implementation.
                    parcel2.writeInt(12451000);
                    return true;
                } else if (i != 4) {
                    return false;
                } else {
                    MediaMetadata mediaMetadata = (MediaMetadata) ParcelHelper.readTypedObject(parcel, MediaMetadata.CREATOR);
                    ImageHints imageHints = (ImageHints) ParcelHelper.readTypedObject(parcel, ImageHints.CREATOR);
                    // Called only after both arguments are read, in the order metadata then hints.
                    ParcelHelper.checkFullyRead(parcel);
                    WebImage thumbnailForMetadataAndHints = getThumbnailForMetadataAndHints(mediaMetadata, imageHints);
                    parcel2.writeNoException();
                    ParcelHelper.writeTypedObject(parcel2, thumbnailForMetadataAndHints);
                    return true;
                }
            }
            // Reached only for code 2, because code 1 skips the outer block and codes 3 and 4
            // return inside it.
            RemoteObject wrappedPicker = getWrappedPicker();
            parcel2.writeNoException();
            ParcelHelper.writeBinder(parcel2, wrappedPicker);
            return true;
        }
        // Code 1 reads metadata and then a plain int, matching the parameters of
        // getThumbnailForMetadata.
        MediaMetadata mediaMetadata2 = (MediaMetadata) ParcelHelper.readTypedObject(parcel, MediaMetadata.CREATOR);
        int readInt = parcel.readInt();
        ParcelHelper.checkFullyRead(parcel);
        WebImage thumbnailForMetadata = getThumbnailForMetadata(mediaMetadata2, readInt);
        parcel2.writeNoException();
        ParcelHelper.writeTypedObject(parcel2, thumbnailForMetadata);
        return true;
    }
}
