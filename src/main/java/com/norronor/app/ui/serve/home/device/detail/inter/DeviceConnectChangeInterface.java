/*
 * Declares two callbacks that pass a connection flag, one for Wi-Fi and one for BLE.
 */
package com.norronor.app.ui.serve.home.device.detail.inter;

public interface DeviceConnectChangeInterface {

    void setWifiConnectState(boolean isConnect);


    void setBleConnectState(boolean isConnect);
}
