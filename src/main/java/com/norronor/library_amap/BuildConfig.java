package com.norronor.library_amap;

/** Build constants of the map module (what Android's build would generate). */
public final class BuildConfig {
  /** Navigation runs for real on a device; elsewhere it is simulated. */
  public static final boolean IS_REAL_MACHINE = false;
}
