/*
 * Classifies banner records as picture, video or VR; each kind pairs a string code matched against
 * a record's form with an int value that BannerAdapter uses as its view type.
 */
package com.norronor.app.base.api.responses;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 轮播图类型枚举
 */
public enum BannerTypeEnum {
  /**
   * 图片
   */
  Picture("p", 0),
  /**
   * 视频
   */
  Video("v", 1),
  /**
   * VR
   */
  VR("vr", 2);

  BannerTypeEnum(String type, int value) {
    this.type = type;
    this.value = value;
  }

  public final String type;
  /**
   * Distinct per constant (0, 1, 2), so it can serve as a RecyclerView view type.
   */
  public final int value;

  public final String getType() {
    return type;
  }

  public final int getValue() {
    return value;
  }

  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    /**
     * Scans the constants in order for one whose code equals the string; null or an unknown code
     * such as "x" falls back to Picture instead of failing.
     */
    @NotNull
    public final BannerTypeEnum of(@Nullable String type) {
      for (BannerTypeEnum bte : BannerTypeEnum.values()) {
        if (Intrinsics.areEqual(bte.getType(), type)) {
          return bte;
        }
      }
      return Picture;
    }
  }

  @NotNull
  public static final Companion Companion = new Companion(null);
}
