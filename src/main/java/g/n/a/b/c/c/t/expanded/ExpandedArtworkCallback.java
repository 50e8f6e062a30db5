/*
 * Places a loaded artwork bitmap on the expanded controller activity. It hides the activity's E
 * text view and shows its D image view.
 */
package g.n.a.b.c.c.t.expanded;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity;

import lib.services.platform.sdk.cast.session.media.images.BitmapCallback;

public final class ExpandedArtworkCallback implements BitmapCallback {

    public final ExpandedControllerActivity activity;

    public ExpandedArtworkCallback(ExpandedControllerActivity activity) {
        this.activity = activity;
    }

    @TargetApi(23)
    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        // A null bitmap leaves both views as they were.
        if (bitmap != null) {
            TextView textView = activity.E;
            // Either view may be null, and each is handled on its own. The bitmap is set only when
            // D exists.
            if (textView != null) {
                textView.setVisibility(View.GONE);
            }
            ImageView imageView = activity.D;
            if (imageView != null) {
                imageView.setVisibility(View.VISIBLE);
                activity.D.setImageBitmap(bitmap);
            }
        }
    }
}
