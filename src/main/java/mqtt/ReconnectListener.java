/*
 * A Paho action listener for a connect attempt. Success is ignored, and a failure starts a
 * reconnect through the service only in one retry state.
 */
package mqtt;

import com.yunmoxx.store.mqtt.MqttService;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;

public final class ReconnectListener implements IMqttActionListener {
    public final MqttService service;

    public ReconnectListener(MqttService service) {
        this.service = service;
    }

    @Override
    public void onSuccess(IMqttToken asyncActionToken) {
    }

    @Override
    public void onFailure(IMqttToken asyncActionToken, Throwable tr) {
        // Calls the static reconnect only while service.retryCount is 0; with any other count,
        // this listener does nothing on failure.
        if (service.retryCount == 0) {
            MqttService.reconnect(service);
        }
    }
}
