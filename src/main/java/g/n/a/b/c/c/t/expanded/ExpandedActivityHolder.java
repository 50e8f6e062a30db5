/*
 * Holds a single final reference to an expanded controller activity, set once at construction.
 */
package g.n.a.b.c.c.t.expanded;

import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity;

public final class ExpandedActivityHolder {

    public final ExpandedControllerActivity activity;

    public ExpandedActivityHolder(ExpandedControllerActivity activity) {
        this.activity = activity;
    }
}
