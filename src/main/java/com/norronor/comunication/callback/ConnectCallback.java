/*
 * Abstract listener for the start, success, failure and loss of a connection; each hook receives a
 * text message about the event.
 */
package com.norronor.comunication.callback;

public abstract class ConnectCallback {
    /**
     * Called when a connection attempt begins.
     */
    public abstract void onStartConnect(String connectTips);

    // 连接成功的操作
    public abstract void onConnectSuccess(String connectTips);

    // 连接失败操作
    public abstract void onConnectFail(String errInf);


    // 设备断连
    public abstract void onDisConnected(String errTips);
}
