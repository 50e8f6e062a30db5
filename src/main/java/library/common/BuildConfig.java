package library.common;

/** Build constants of the common library (what Android's build would generate). */
public final class BuildConfig {
  public static final boolean DEBUG = false;
}
