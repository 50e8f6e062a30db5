// Stand-in for AndroidAutoSize (me.jessyan:autosize, served by no reachable registry).
package me.jessyan.autosize.utils;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

public class ScreenUtils {
    /** Width and height of the screen area apps draw in, in pixels. */
    public static int[] getScreenSize(Context context) {
        Point size = new Point();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getSize(size);
        return new int[]{size.x, size.y};
    }

    /** Width and height of the whole screen, system bars included, in pixels. */
    public static int[] getRawScreenSize(Context context) {
        Point size = new Point();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealSize(size);
        return new int[]{size.x, size.y};
    }
}
