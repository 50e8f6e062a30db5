// Stand-in for AndroidAutoSize (me.jessyan:autosize, served by no reachable registry).
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.DisplayMetrics;

import me.jessyan.autosize.utils.ScreenUtils;

/**
 * Makes every activity's density such that the screen is designWidthInDp wide: screenWidth /
 * designWidthInDp pixels per dp. init(Application) is called by InitProvider at start.
 */
public class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    private Application mApplication;
    private onAdaptListener mOnAdaptListener;
    private int mScreenWidth;
    private int mScreenHeight;
    /**
     * The design width starts at 360 and changes only through setDesignWidthInDp, while the
     * library reads it in init from the manifest's design_width_in_dp meta-data.
     */
    private int mDesignWidthInDp = 360;

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    public AutoSizeConfig init(Application application) {
        if (mApplication != null) return this;
        mApplication = application;
        int[] size = ScreenUtils.getScreenSize(application);
        mScreenWidth = size[0];
        mScreenHeight = size[1];
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                autoConvertDensity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                autoConvertDensity(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
        return this;
    }

    private void autoConvertDensity(Activity activity) {
        if (mOnAdaptListener != null) mOnAdaptListener.onAdaptBefore(activity, activity);
        if (mScreenWidth > 0 && mDesignWidthInDp > 0) {
            float density = mScreenWidth * 1.0f / mDesignWidthInDp;
            for (DisplayMetrics metrics : new DisplayMetrics[]{activity.getResources().getDisplayMetrics(),
                    mApplication.getResources().getDisplayMetrics()}) {
                metrics.scaledDensity = metrics.scaledDensity / metrics.density * density;
                metrics.density = density;
                metrics.densityDpi = (int) (density * 160);
            }
        }
        if (mOnAdaptListener != null) mOnAdaptListener.onAdaptAfter(activity, activity);
    }

    public AutoSizeConfig setOnAdaptListener(onAdaptListener listener) {
        mOnAdaptListener = listener;
        return this;
    }

    public int getScreenWidth() {
        return mScreenWidth;
    }

    public void setScreenWidth(int screenWidth) {
        mScreenWidth = screenWidth;
    }

    public int getScreenHeight() {
        return mScreenHeight;
    }

    public void setScreenHeight(int screenHeight) {
        mScreenHeight = screenHeight;
    }

    public int getDesignWidthInDp() {
        return mDesignWidthInDp;
    }

    public void setDesignWidthInDp(int designWidthInDp) {
        mDesignWidthInDp = designWidthInDp;
    }
}
