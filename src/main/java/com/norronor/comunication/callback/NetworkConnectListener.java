/*
 * Connection callback with four hooks that do nothing, for network connections where a
 * ConnectCallback is required but no reaction is wanted.
 */
package com.norronor.comunication.callback;

public class NetworkConnectListener extends ConnectCallback{

    @Override
    public void onStartConnect(String connectTips) {

    }

    @Override
    public void onConnectSuccess(String connectTips) {

    }

    @Override
    public void onConnectFail(String errInf) {

    }

    @Override
    public void onDisConnected(String errTips) {

    }
}
