package cast.media.chooser;

import com.google.android.gms.common.images.WebImage;

/** Stands in for a class of the Cast/GMS SDK (play-services-cast-framework and the GMS/datatransport libraries it brings), which no reachable registry serves: only the members the Cast copies call, doing nothing. */
public class ImageSelector {
    public WebImage selectImage(com.google.android.gms.cast.MediaMetadata a0) { return null; }
    public WebImage selectImageWithHints(com.google.android.gms.cast.MediaMetadata a0, com.google.android.gms.cast.framework.media.ImageHints a1) { return null; }
}
