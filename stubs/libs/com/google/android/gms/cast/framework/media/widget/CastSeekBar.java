package com.google.android.gms.cast.framework.media.widget;

/** Stands in for a class of the Cast/GMS SDK (play-services-cast-framework and the GMS/datatransport libraries it brings), which no reachable registry serves: only the members the Cast copies call, doing nothing. */
public class CastSeekBar extends android.widget.FrameLayout {
    public Info a;
    public Object b_3;
    public Listener f;
    public CastSeekBar(android.content.Context context) { super(context); }
    public static void a(Object a0) {}
    public void e(int a0) {}
    /**
     * Always 0 here; the real bar reports its progress.
     */
    public int getProgress() { return 0; }
    public static class Info {
        public int maxProgress;
    }
    public static class Listener {
        public void onStopTrackingTouch(CastSeekBar seekBar) {}
    }
}
