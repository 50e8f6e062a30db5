// Stands in, on the Robolectric host only (compiled with the tests, ahead of the aar's class on
// the test classpath), for Tencent's MMKV, whose storage is a native library built for Android
// devices that the host JVM cannot load. Same members the app calls, kept in SharedPreferences.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

public class MMKV {
  private static Context context;
  private final SharedPreferences prefs;

  private MMKV(SharedPreferences prefs) {
    this.prefs = prefs;
  }

  public static String initialize(Context ctx) {
    context = ctx.getApplicationContext();
    return context.getFilesDir() + "/mmkv";
  }

  public static MMKV defaultMMKV() {
    if (context == null) {
      throw new IllegalStateException("You should Call MMKV.initialize() first.");
    }
    return new MMKV(context.getSharedPreferences("mmkv.default", Context.MODE_PRIVATE));
  }

  public String getString(String key, String defaultValue) {
    return prefs.getString(key, defaultValue);
  }

  /**
   * Returns the committed prefs editor, not itself as MMKV does; puts chained on it stay unsaved
   * until committed.
   */
  public SharedPreferences.Editor putString(String key, String value) {
    return commit(prefs.edit().putString(key, value));
  }

  public boolean getBoolean(String key, boolean defaultValue) {
    return prefs.getBoolean(key, defaultValue);
  }

  public SharedPreferences.Editor putBoolean(String key, boolean value) {
    return commit(prefs.edit().putBoolean(key, value));
  }

  public long getLong(String key, long defaultValue) {
    return prefs.getLong(key, defaultValue);
  }

  public SharedPreferences.Editor putLong(String key, long value) {
    return commit(prefs.edit().putLong(key, value));
  }

  public void removeValueForKey(String key) {
    prefs.edit().remove(key).commit();
  }

  private static SharedPreferences.Editor commit(SharedPreferences.Editor editor) {
    editor.commit();
    return editor;
  }
}
