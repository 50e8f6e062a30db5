package com.google.android.gms.cast.framework.media.widget;

import android.widget.ImageView;
import android.widget.TextView;
import lib.services.platform.sdk.cast.session.media.MediaClient;

/** Stands in for a class of the Cast/GMS SDK (play-services-cast-framework and the GMS/datatransport libraries it brings), which no reachable registry serves: only the members the Cast copies call, doing nothing. */
public class ExpandedControllerActivity extends android.app.Activity {
    public ImageView D;
    public TextView E;
    public android.view.View G;
    public boolean M;
    public TextView u;
    public static MediaClient f(com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity a0) { return null; }
    public static void g(Object a0, Object a1) {}
    public static void h(com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity a0) {}
    public static void i(com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity a0) {}
    public static void j(com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity a0) {}
    public MediaClient k() { return null; }
    public void n() {}
    public void p() {}
}
