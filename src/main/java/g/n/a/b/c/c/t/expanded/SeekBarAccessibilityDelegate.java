/*
 * Makes the cast seek bar appear to accessibility services as a standard SeekBar and lets them
 * move it in steps. Events report the bar's maxProgress as the item count and its progress as the
 * current index. An enabled bar advertises forward and backward scrolling. A scroll action moves
 * the progress, then notifies the bar's f listener as if a touch had ended.
 */
package g.n.a.b.c.c.t.expanded;

import android.annotation.TargetApi;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.SeekBar;

import com.google.android.gms.cast.framework.media.widget.CastSeekBar;

public final class SeekBarAccessibilityDelegate extends View.AccessibilityDelegate {

    public final CastSeekBar seekBar;

    public SeekBarAccessibilityDelegate(CastSeekBar seekBar) {
        this.seekBar = seekBar;
    }

    @Override
    public final void onInitializeAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        super.onInitializeAccessibilityEvent(view, accessibilityEvent);
        accessibilityEvent.setClassName(SeekBar.class.getName());
        // The item count comes from a.maxProgress, so the index and the count share one scale.
        accessibilityEvent.setItemCount(seekBar.a.maxProgress);
        accessibilityEvent.setCurrentItemIndex(seekBar.getProgress());
    }

    @TargetApi(16)
    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo accessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
        accessibilityNodeInfo.setClassName(SeekBar.class.getName());
        // A disabled bar advertises no scroll actions, which matches the early return in
        // performAccessibilityAction.
        if (view.isEnabled()) {
            accessibilityNodeInfo.addAction(4096);
            accessibilityNodeInfo.addAction(8192);
        }
    }

    @TargetApi(16)
    @Override
    public final boolean performAccessibilityAction(View view, int accessibilityAction, Bundle bundle) {
        if (!view.isEnabled()) {
            return false;
        }
        // Any action that the base delegate handles stops here with true.
        if (super.performAccessibilityAction(view, accessibilityAction, bundle)) {
            return true;
        }
        // 4096 scrolls forward, 8192 scrolls backward
        if (accessibilityAction == 4096 || accessibilityAction == 8192) {
            CastSeekBar.a(seekBar);
            CastSeekBar castSeekBar = seekBar;
            // one step is a twentieth of the whole range
            int stepIncrement = castSeekBar.a.maxProgress / 20;
            int step;
            if (accessibilityAction == 8192) {
                step = - stepIncrement;
            } else {
                step = stepIncrement;
            }
            // The sum is passed to e without clamping here; for example, a progress of 2000 minus
            // a step of 5000 gives -3000.
            castSeekBar.e(castSeekBar.getProgress() + step);
            castSeekBar.b_3 = false;
            // b_3 is cleared first. The f listener is then told that tracking stopped, but only if
            // one is set.
            if (castSeekBar.f != null) {
                castSeekBar.f.onStopTrackingTouch(castSeekBar);
            }
            return false;
        }
        return false;
    }
}
