/*
 * Passes seek bar touch events to the host's progress controllers. When the user lets go, it turns
 * the bar position into a seek request on the media client. The bar value is an offset from the
 * start that the host's position helper reports, so both methods read that helper.
 */
package g.n.a.b.c.c.t.controls;

import com.google.android.gms.cast.framework.media.widget.CastSeekBar;

import lib.services.platform.sdk.cast.SeekOptions;
import lib.services.platform.sdk.cast.session.media.MediaClient;
import lib.services.platform.sdk.internal.ui.ProgressBarController;
import lib.services.platform.sdk.internal.ui.UiController;

import java.util.Set;

public final class SeekBarListener {

    public final MediaWidgetHost host;

    public SeekBarListener(MediaWidgetHost host) {
        this.host = host;
    }

    public final void onProgressChanged(CastSeekBar seekBar, int progress, boolean fromUser) {
        MediaWidgetHost host = this.host;
        if (fromUser) {
            // Every element of uiControllers must be a ProgressBarController or the cast throws.
            // Progress changes that do not come from the user skip this loop.
            for (UiController controller : (Set<UiController>) host.uiControllers) {
                host.positionHelper.getStartOffset();
                ((ProgressBarController) controller).update();
            }
        }
    }

    public final void onStopTrackingTouch(CastSeekBar seekBar) {
        MediaWidgetHost host = this.host;
        int progress = seekBar.getProgress();
        for (UiController controller : (Set<UiController>) host.uiControllers) {
            ProgressBarController progressController = (ProgressBarController) controller;
            // seekFinished is set before update on every controller, and the controllers update
            // even when no seek follows.
            progressController.seekFinished = true;
            progressController.update();
        }
        MediaClient client = host.getMediaClient();
        // Without a ready client the bar is released, but no seek is sent.
        if (client != null && client.isReady()) {
            // progress is relative to the start of the seekable range
            long position = host.positionHelper.getStartOffset() + progress;
            // With a start offset of 60000 and a progress of 15000, the seek goes to 75000. The
            // live-edge flag is raised only for a live stream whose helper reports that position
            // as the live edge.
            boolean seekToLiveEdge = client.isLiveStream() && host.positionHelper.isLiveEdge(position);
            client.seek(new SeekOptions(position, 0, seekToLiveEdge, null));
        }
    }
}
