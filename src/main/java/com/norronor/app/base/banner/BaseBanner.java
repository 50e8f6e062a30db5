/*
 * Carousel view typed to the app's banner records and BannerAdapter, built from layout attributes;
 * it turns auto-looping off on construction, so looping runs only once a caller such as
 * BannerFacade switches it on.
 */
package com.norronor.app.base.banner;

import android.content.Context;
import android.util.AttributeSet;

import com.youth.banner.Banner;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * 基类轮播图
 */
public class BaseBanner extends Banner<com.norronor.app.base.api.responses.Banner, BannerAdapter> {
  public BaseBanner(@NotNull Context context, @NotNull AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public BaseBanner(@NotNull Context context, @NotNull AttributeSet attrs, int defaultStyleAttr) {
    super(context, attrs, defaultStyleAttr);
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(attrs, "attrs");
    isAutoLoop(false);
  }
}
