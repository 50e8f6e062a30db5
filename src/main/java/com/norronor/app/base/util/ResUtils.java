/*
 * Keeps the Application passed to init in a static field and routes most resource lookups through
 * its Resources. Because of that, init must run before getResources and every helper built on it;
 * before init they throw IllegalArgumentException. The drawable lookups that take a Context use
 * that context instead and do not need init. It also derives lighter or darker colours by scaling
 * RGB channels. It builds a device identifier as a lowercase hex MD5 of the package name, build
 * fields and ANDROID_ID.
 */
package com.norronor.app.base.util;

import android.app.Application;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.ArrayRes;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.annotation.StyleableRes;
import androidx.core.content.ContextCompat;

import java.security.MessageDigest;

/**
 * <pre>
 *     desc   : 资源相关工具类
 * </pre>
 */
public final class ResUtils {

    /**
     * Every member is static; constructing the class throws at runtime.
     */
    public ResUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static void init(Application application) {
        mApplication = application;
    }

    /**
     * Public, static and unsynchronised; getResources checks it for null on every call.
     */
    public static Application mApplication;

    public static Application getApplication() {
        return mApplication;
    }

    /**
     * Makes the same call as getDrawable, resolving against the given context's theme.
     */
    public static Drawable getVectorDrawable(Context context, @DrawableRes int id) {
        return context.getDrawable(id);
    }

    public static int getDimensionPixelSize(@DimenRes int id) {
        return getResources().getDimensionPixelSize(id);
    }

    public static int getDimensionPixelOffset(@DimenRes int id) {
        return getResources().getDimensionPixelOffset(id);
    }


    public static Drawable getDrawable(Context context, @DrawableRes int drawable) {
        return context.getDrawable(drawable);
    }

    /**
     * 根据 TypedArray 属性生成 drawable
     */
    public static Drawable getDrawableAttrRes(Context context, TypedArray typedArray, @StyleableRes int styleableRes) {
        // Only styleableRes is read here; the caller still owns typedArray and must recycle it
        // after reading.
        return typedArray.getDrawable(styleableRes);
    }

    /**
     * 获取资源
     */
    public static Resources getResources() {
        if (mApplication == null)
            throw new IllegalArgumentException("The mApplication must not be null, Please init it");
        return mApplication.getResources();
    }

    public static String getString(@StringRes int id) {
        return getResources().getString(id);
    }

    /**
     * 获取 ColorStateList
     */
    public static ColorStateList getColors(@ColorRes int id) {
        return getResources().getColorStateList(id);
    }

    public static float getDimens(@DimenRes int id) {
        return getResources().getDimension(id);
    }

    public static int getColor(@ColorRes int id) {
        return getResources().getColor(id);
    }

    public static String[] getStringArray(@ArrayRes int id) {
        return getResources().getStringArray(id);
    }

    public static int[] getIntArray(@ArrayRes int id) {
        return getResources().getIntArray(id);
    }

    public static Drawable[] getDrawableArray(Context context, @ArrayRes int id) {
        // The array's entries are read as resource references, and the TypedArray is recycled once
        // the loop ends.
        TypedArray typedArray = getResources().obtainTypedArray(id);
        Drawable[] drawables = new Drawable[typedArray.length()];
        for (int i = 0; i < typedArray.length(); i++) {
            int resId = typedArray.getResourceId(i, 0);
            // An entry that is not a resource reference yields id 0 and leaves a null slot, so the
            // result keeps the array's length and positions but can contain nulls.
            if (resId == 0) continue;
            drawables[i] = ContextCompat.getDrawable(context, resId);
        }
        typedArray.recycle();
        return drawables;
    }

    /**
     * 通过系统内部资源名称，获取尺寸像素值
     *
     * @param resId 资源名称
     * @return 未找到时返回 0
     */
    public static int getInternalDimensionPixelSize(String resId) {
        final Resources resources = getResources();
        // The name is looked up among the framework's own dimens in the android package; an
        // unknown name gives 0, and this method then returns 0.
        final int resourceId = resources.getIdentifier(resId, "dimen", "android");
        if (resourceId > 0)
            return resources.getDimensionPixelSize(resourceId);

        return 0;
    }

    public static boolean isRtl() {
        final Configuration configuration = getResources().getConfiguration();
        // The layout direction comes from the Application's configuration, not from any particular
        // view.
        return configuration.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /**
     * 使颜色变暗
     */
    public static int darker(int color, float factor){
        final int a = Color.alpha(color);
        final int r = Color.red(color);
        final int g = Color.green(color);
        final int b = Color.blue(color);

        // Each RGB channel is multiplied by factor and truncated, and alpha is kept. Example:
        // 0x804020 with factor 0.5 gives channels 64, 32 and 16.
        return Color.argb(a, Math.max((int) (r * factor), 0),
                Math.max((int) (g * factor), 0),
                Math.max((int) (b * factor), 0));
    }

    /**
     * 使颜色变亮
     */
    public static int lighter(int color, float factor){
        final int a = Color.alpha(color);
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);

        // Each channel is blended toward 255, that is r·(1−factor) + 255·factor. Example: r = 100
        // with factor 0.5 gives 177.5, truncated to 177; factor 0 leaves the colour unchanged and
        // factor 1 gives white.
        r = (int) ((r * (1 - factor) / 255 + factor) * 255);
        g = (int) ((g * (1 - factor) / 255 + factor) * 255);
        b = (int) ((b * (1 - factor) / 255 + factor) * 255);
        return Color.argb(a, r, g, b);
    }

    /**
     * 根据包名、设备信息和 ANDROID_ID 生成 MD5 形式的设备标识，失败时返回空字符串
     */
    public static String generateDeviceId() {
        try {
            final char[] HEX_CHAR = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
            // The inputs are joined in a fixed order, and any change to a field or to the order
            // yields a different id. A null ANDROID_ID is appended as the text "null" by string
            // concatenation.
            final String hex = getApplication().getPackageName() +
                    Build.MANUFACTURER +
                    Build.BRAND +
                    Build.DEVICE +
                    Build.SERIAL +
                    android.provider.Settings.Secure.getString(
                            getApplication().getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);

            final MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(hex.getBytes("UTF-8"));

            final byte[] digest = md.digest();

            final StringBuilder sb = new StringBuilder(digest.length << 1);
            for (int i = 0; i < digest.length; ++i) {
                // Each byte becomes two lowercase hex digits, high nibble first. The & 0x0f masks
                // off sign extension after shifting a negative byte, so the 16-byte digest gives
                // 32 characters.
                sb.append(HEX_CHAR[(digest[i] >> 4) & 0x0f]);
                sb.append(HEX_CHAR[digest[i] & 0x0f]);
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any exception, such as a missing MD5 provider or an Application that init never set, is
        // printed, and the method falls through to the empty string.
        return "";
    }
}
