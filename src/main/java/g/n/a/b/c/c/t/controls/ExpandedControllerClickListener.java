/*
 * Opens the expanded controller screen when its view is clicked. It reads the activity class name
 * from the Cast media options, which it gets from the session manager of the host activity.
 */
package g.n.a.b.c.c.t.controls;

import android.content.ComponentName;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.google.android.gms.cast.framework.media.CastMediaOptions;

import lib.services.platform.sdk.cast.session.CastManager;

public final class ExpandedControllerClickListener implements View.OnClickListener {
    public final MediaWidgetHost host;

    @Override
    public final void onClick(View v) {
        MediaWidgetHost host = this.host;
        CastMediaOptions castMediaOptions = CastManager.getInstance(host.activity).getOptions().getCastMediaOptions();
        // Nothing happens when the options are absent or name no class. The name is read twice:
        // once for the check and once to build the component.
        if (castMediaOptions != null && !TextUtils.isEmpty(castMediaOptions.getExpandedControllerActivityClassName())) {
            // The component binds the class name to the application's own package, so the class
            // must belong to this app.
            ComponentName componentName = new ComponentName(host.activity.getApplicationContext(),
                    castMediaOptions.getExpandedControllerActivityClassName());
            Intent intent = new Intent();
            intent.setComponent(componentName);
            host.activity.startActivity(intent);
        }
    }

    public ExpandedControllerClickListener(MediaWidgetHost host) {
        this.host = host;
    }
}
