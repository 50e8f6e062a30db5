/*
 * Checks that DeviceSharedPreferenceManager keeps one BLE config per device id and replaces it
 * when the same id is stored again. It also checks that WiFi configs are looked up apart from BLE
 * ones.
 */
package com.norronor.app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import com.norronor.app.model.bean.DeviceBleConfig;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The paired devices' configs that the BLE and WiFi jobs read back by device id. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceSharedPreferenceManagerTest {
  @Test
  public void storedConfigIsUpsertedById() {
    // init must run before getInstance; it is given the Robolectric application.
    DeviceSharedPreferenceManager.Companion.init(RuntimeEnvironment.getApplication());
    DeviceSharedPreferenceManager manager = DeviceSharedPreferenceManager.Companion.getInstance();
    assertNull(manager.getDeviceBleConfigByDeviceId("d1"));
    manager.putDeviceBleConfig(new DeviceBleConfig("d1", "TBOX-1", "ssid", "old"));
    manager.putDeviceBleConfig(new DeviceBleConfig("d2", "TBOX-2", "ssid2", "p2"));
    // d1 is stored a second time, so this put must replace the earlier one, not add a second
    // entry, and d2 must be left alone.
    manager.putDeviceBleConfig(new DeviceBleConfig("d1", "TBOX-1", "ssid", "new"));
    assertEquals("new", manager.getDeviceBleConfigByDeviceId("d1").getPass());
    assertEquals("p2", manager.getDeviceBleConfigByDeviceId("d2").getPass());
    // Only a BLE config was stored for d1, so the WiFi lookup stays null.
    assertNull(manager.getDeviceWifiConfigByDeviceId("d1"));
  }
}
