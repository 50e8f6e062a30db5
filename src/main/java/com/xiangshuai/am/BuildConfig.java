package com.xiangshuai.am;

/** Build constants of the app (what Android's build would generate). */
public final class BuildConfig {
  public static final String APPLICATION_ID = "com.xiangshuai.am";
}
