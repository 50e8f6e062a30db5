/*
 * Passes media client events on to the expanded controller activity. Queue and metadata changes go
 * to its static i and j methods. A status change decides whether the activity refreshes or closes,
 * and sending a request shows a loading text. Ad break and preload changes are ignored.
 */
package g.n.a.b.c.c.t.expanded;

import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity;

import lib.services.platform.sdk.cast.session.CastStrings;
import lib.services.platform.sdk.cast.session.media.MediaClient;

public final class ExpandedSessionCallbacks implements MediaClient.Listener {

    public final ExpandedControllerActivity activity;

    public ExpandedSessionCallbacks(ExpandedControllerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onQueueChanged() {
        ExpandedControllerActivity.i(activity);
    }

    @Override
    public final void onMetadataChanged() {
        ExpandedControllerActivity.j(activity);
    }

    @Override
    public final void onStatusChanged() {
        MediaClient session = ExpandedControllerActivity.f(this.activity);
        // A ready client clears M before n and then p run.
        if (session != null && session.isReady()) {
            ExpandedControllerActivity activity = this.activity;
            activity.M = false;
            activity.n();
            this.activity.p();
            return;
        }
        // A missing or not-ready client closes the activity unless M is set.
        ExpandedControllerActivity activity = this.activity;
        if (!activity.M) {
            activity.finish();
        }
    }

    @Override
    public final void onRequestSending() {
        // The loading string is written into u as soon as a request is sent.
        activity.u.setText(activity.getResources().getString(CastStrings.cast_expanded_controller_loading));
    }

    @Override
    public final void onAdBreakChanged() {
    }

    @Override
    public final void onPreloadChanged() {
    }

}
