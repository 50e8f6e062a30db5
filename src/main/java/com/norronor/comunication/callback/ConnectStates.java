package com.norronor.comunication.callback;

/**
 * Connection lifecycle stages, one for each ConnectCallback method.
 */
public enum ConnectStates {
    ConnectStart,//开始连接
    ConnectSuccess,//连接成功
    ConnectFail,//连接失败
    ConnectDis//连接断开

}
