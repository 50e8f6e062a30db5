/*
 * Binds the youth Banner view to this app's Banner items and LinkBannerAdapter, and starts with
 * auto-looping off until something such as LinkBannerFacade enables it.
 */
package com.norronor.app.banner;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.youth.banner.Banner;

import kotlin.jvm.internal.Intrinsics;

public class LinkBaseBanner extends Banner<com.norronor.app.base.api.responses.Banner, LinkBannerAdapter> {
    public LinkBaseBanner(@NonNull Context context, @NonNull AttributeSet attrs) {
        // The XML constructor delegates with defStyleAttr 0.
        this(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
    }

    public LinkBaseBanner(@NonNull Context context, @NonNull AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
        isAutoLoop(false);
    }
}
