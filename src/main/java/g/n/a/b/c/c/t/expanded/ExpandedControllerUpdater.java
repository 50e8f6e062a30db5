/*
 * Passes each update callback to the static h method of the expanded controller activity, using
 * the activity given at construction.
 */
package g.n.a.b.c.c.t.expanded;

import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity;

import lib.services.platform.sdk.cast.callbacks.UpdateCallback;

public final class ExpandedControllerUpdater extends UpdateCallback {

    public final ExpandedControllerActivity activity;

    public ExpandedControllerUpdater(ExpandedControllerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onUpdate() {
        ExpandedControllerActivity.h(activity);
    }
}
