/*
 * Runs on the operator's reconnect timer, calling connectSocket each tick until isConnected holds.
 * It then cancels and clears that timer so that a new one can be started.
 */
package app.network.wifi;

import java.util.TimerTask;

/**
 * 重连任务
 */
public class ReconnectTask extends TimerTask {

    public final NetworkOperator operator;
    public ReconnectTask(NetworkOperator operator){
        this.operator = operator;
    }

    @Override
    public void run() {
        if (operator.isConnected()){
            // 如果已经处于连接状态，直接结束
            operator.reconnectTimer.purge();
            operator.reconnectTimer.cancel();
            operator.reconnectTimer = null;

        }else {
            operator.connectSocket();
        }
    }
}
