/*
 * Toggles playback on the expanded controller activity's media client when its G button is
 * clicked.
 */
package g.n.a.b.c.c.t.expanded;

import android.view.View;

import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity;

import lib.services.platform.sdk.cast.session.media.MediaClient;
import lib.services.platform.sdk.cast.session.media.PlaybackToggleRequest;
import lib.services.platform.sdk.common.util.ThreadChecks;

public final class ExpandedPlayPauseListener implements View.OnClickListener {

    public final ExpandedControllerActivity activity;

    public ExpandedPlayPauseListener(ExpandedControllerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View button) {
        // A click while G reports itself as not clickable is ignored.
        if (activity.G.isClickable()) {
            MediaClient client = activity.k();
            if (client != null) {
                // The click must arrive on the main thread. The check runs before the media state
                // is read.
                ThreadChecks.checkMainThread("Must be called from the main thread.");
                // With no active media, a failed request is reported instead of the toggle being
                // sent. A null client does nothing at all.
                if (!client.hasActiveMedia()) {
                    MediaClient.failedRequest(17, null);
                } else {
                    MediaClient.submit(new PlaybackToggleRequest(client));
                }
            }
        }
    }
}
