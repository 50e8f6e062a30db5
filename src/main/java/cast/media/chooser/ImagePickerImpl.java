/*
 * Adapts an ImageSelector to the image picker binder interface. ImagePickerStub decodes incoming
 * transactions and calls these methods, and each one forwards to the selector.
 */
package cast.media.chooser;

import androidx.annotation.Nullable;

import app.play.services.sdk.wrapper.RemoteObject;
import app.play.services.sdk.wrapper.RemoteObjectWrapper;

import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.media.ImageHints;
import com.google.android.gms.common.images.WebImage;

public final class ImagePickerImpl extends ImagePickerStub {
    public final ImageSelector picker;

    public ImagePickerImpl(ImageSelector picker) {
        this.picker = picker;
    }

    @Override // cast.media.chooser.ImagePicker
    public final RemoteObject getWrappedPicker() {
        // Every call builds a new wrapper around the same selector.
        return new RemoteObjectWrapper<>(this.picker);
    }

    @Override // cast.media.chooser.ImagePicker
    @Nullable
    public final WebImage getThumbnailForMetadata(MediaMetadata mediaMetadata, int i) {
        // The int argument is not passed on, so the selector sees only the metadata.
        return this.picker.selectImage(mediaMetadata);
    }

    @Override // cast.media.chooser.ImagePicker
    @Nullable
    public final WebImage getThumbnailForMetadataAndHints(MediaMetadata mediaMetadata, ImageHints imageHints) {
        // The hints reach the selector unchanged, and a null result goes back to the caller as is.
        return this.picker.selectImageWithHints(mediaMetadata, imageHints);
    }
}
