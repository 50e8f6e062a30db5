/*
 * Builds tinted copies of drawable resources for widgets. Both helpers go through
 * createTintedDrawable. It tints either from a given color state list or from a single color,
 * which it turns into an enabled color and a half-alpha disabled color.
 */
package g.n.a.b.c.c.t.expanded;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.graphics.drawable.DrawableCompat;

import lib.services.platform.sdk.cast.logging.Logger;

public final class WidgetUtil {

    public static final Logger LOG = new Logger("WidgetUtil", null);

    public static Drawable getWhiteTintedDrawable(Context context, int colorStateListId, @DrawableRes int drawableId) {
        // Passing attrId 0 makes the white color resource the fallback whenever colorStateListId
        // is 0.
        return createTintedDrawable(context, colorStateListId, drawableId, 0, android.R.color.white);
    }

    public static Drawable getForegroundTintedDrawable(Context context, int colorStateListId, @DrawableRes int drawableId) {
        // colorId is 0 here, so the fallback is always the theme's colorForeground.
        return createTintedDrawable(context, colorStateListId, drawableId, android.R.attr.colorForeground, 0);
    }

    /**
     * The tint source is chosen in this order: a nonzero colorStateListId wins, then a nonzero
     * attrId resolved from the context's theme, then the colorId resource.
     */
    public static Drawable createTintedDrawable(Context context, int colorStateListId, @DrawableRes int drawableId, @AttrRes int attrId, @ColorRes int colorId) {
        int color;
        ColorStateList colorStateList;
        // mutate gives this drawable its own state, so tinting it does not change other drawables
        // loaded from the same resource.
        Drawable wrap = DrawableCompat.wrap(context.getResources().getDrawable(drawableId).mutate());
        // SRC_IN keeps the drawable's shape and alpha but replaces its colors with the tint.
        DrawableCompat.setTintMode(wrap, PorterDuff.Mode.SRC_IN);
        if (colorStateListId != 0) {
            colorStateList = ContextCompat.getColorStateList(context, colorStateListId);
        } else {
            if (attrId != 0) {
                TypedArray obtainStyledAttributes = context.obtainStyledAttributes(new int[]{attrId});
                // An attribute the theme does not resolve yields 0, a fully transparent tint.
                // recycle returns the array once the color has been read.
                color = obtainStyledAttributes.getColor(0, 0);
                obtainStyledAttributes.recycle();
            } else {
                color = ContextCompat.getColor(context, colorId);
            }
            // disabled state uses the same color at half alpha
            colorStateList = new ColorStateList(new int[][]{{android.R.attr.state_enabled}, {-android.R.attr.state_enabled}}, new int[]{color, ColorUtils.setAlphaComponent(color, 128)});
        }
        // With white, enabled views get 0xFFFFFFFF and disabled views get 0x80FFFFFF. The enabled
        // state is listed first because a ColorStateList uses the first state set that matches.
        DrawableCompat.setTintList(wrap, colorStateList);
        return wrap;
    }
}
