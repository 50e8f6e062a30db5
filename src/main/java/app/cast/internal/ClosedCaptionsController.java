/*
 * Drives a closed-captions button from a Cast session's media state. Session callbacks enable or
 * disable the view, and updateButton inspects the current media's tracks to decide whether any
 * caption or audio choice exists. The button starts disabled, is disabled while a remote request
 * is being sent or after the session ends, and is enabled after a connect. Its content description
 * switches between the two strings loaded from resources in the constructor.
 */
package app.cast.internal;

import android.content.Context;
import android.view.View;

import app.cast.framework.CastResources;
import app.cast.framework.CastSession;
import cast.media.chooser.RemoteMediaClient;
import app.cast.framework.media.ui.UiController;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaTrack;

import java.util.Iterator;
import java.util.List;

public final class ClosedCaptionsController extends UiController {
    public final View view;
    /**
     * Spoken description used whenever updateButton enables the view.
     */
    public final String captionsDescription;
    /**
     * Spoken description used on every path where updateButton disables the view.
     */
    public final String unavailableDescription;

    public ClosedCaptionsController(View view, Context context) {
        this.view = view;
        this.captionsDescription = context.getString(CastResources.cast_closed_captions);
        this.unavailableDescription = context.getString(CastResources.cast_closed_captions_unavailable);
        // Disabled until a session connects, because there is no media client yet.
        this.view.setEnabled(false);
    }

    @Override
    public final void onMediaStatusUpdated() {
        updateButton();
    }

    @Override
    public final void onSendingRemoteMediaRequest() {
        // Disabled while a request is pending; the next status update re-enables it through
        // updateButton if tracks allow.
        this.view.setEnabled(false);
    }

    @Override
    public final void onSessionConnected(CastSession castSession) {
        // The superclass call comes first so that remoteMediaClient is set before updateButton
        // reads it.
        super.onSessionConnected(castSession);
        this.view.setEnabled(true);
        updateButton();
    }

    @Override
    public final void onSessionEnded() {
        this.view.setEnabled(false);
        // Clearing the client makes any later updateButton call fall through to the disabled
        // state.
        remoteMediaClient = null;
    }

    // Enables the button when the media offers a text track or more than one audio track.
    public final void updateButton() {
        // Read into a local once so every check below uses the same client.
        RemoteMediaClient client = remoteMediaClient;
        if (client != null && client.hasMediaSession()) {
            MediaInfo info = client.getMediaInfo();
            if (info != null) {
                List<MediaTrack> mediaTracks = info.getMediaTracks();
                if (mediaTracks != null && !mediaTracks.isEmpty()) {
                    boolean hasSelectableTrack = false;
                    int audioTrackCount = 0;
                    Iterator<MediaTrack> iterator = mediaTracks.iterator();
                    while (iterator.hasNext()) {
                        MediaTrack track = iterator.next();
                        // type 2: audio track, type 1: text track
                        if (track.getType() == 2) {
                            audioTrackCount++;
                            // Audio alone counts only at the second track: for [audio] the count
                            // stays 1 and the button stays disabled, while for [audio, audio] it
                            // reaches 2 and the loop stops.
                            if (audioTrackCount > 1) {
                                hasSelectableTrack = true;
                                break;
                            }
                        } else if (track.getType() == 1) {
                            hasSelectableTrack = true;
                            break;
                        }
                    }
                    // Even with a selectable track, the button stays disabled while an ad is
                    // playing.
                    if (hasSelectableTrack && !client.isPlayingAd()) {
                        this.view.setEnabled(true);
                        this.view.setContentDescription(this.captionsDescription);
                        return;
                    }
                }
            }
        }
        // Reached for no client, no media session, null info, an empty or null track list, no
        // selectable track, or an ad.
        this.view.setEnabled(false);
        this.view.setContentDescription(this.unavailableDescription);
    }
}
