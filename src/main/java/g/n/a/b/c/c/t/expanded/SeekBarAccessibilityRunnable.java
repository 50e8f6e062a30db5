/*
 * Sends one accessibility event of type 4 from the held cast seek bar each time it runs.
 */
package g.n.a.b.c.c.t.expanded;

import com.google.android.gms.cast.framework.media.widget.CastSeekBar;

public final class SeekBarAccessibilityRunnable implements Runnable {

    public final CastSeekBar seekBar;

    public SeekBarAccessibilityRunnable(CastSeekBar seekBar) {
        this.seekBar = seekBar;
    }

    @Override
    public final void run() {
        seekBar.sendAccessibilityEvent(4);
    }
}
