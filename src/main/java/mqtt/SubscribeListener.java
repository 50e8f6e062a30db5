/*
 * A Paho listener for subscribe calls. Both callbacks turn the token's topic array into a list,
 * which stays null when the token or its array is null, and then build a message string that is
 * discarded. Only success changes service state, by setting running to true.
 */
package mqtt;

import com.yunmoxx.store.mqtt.MqttService;

import java.util.List;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;

public final class SubscribeListener implements IMqttActionListener {
    public final MqttService service;

    public SubscribeListener(MqttService service) {
        this.service = service;
    }

    @Override
    public void onSuccess(IMqttToken asyncActionToken) {
        // Stays null when the token is null or has no topic array, and StringBuilder then appends
        // the text "null".
        List<String> topics = null;
        if (asyncActionToken != null) {
            String[] topicArray = asyncActionToken.getTopics();
            if (topicArray != null) {
                topics = kotlin.collections.ArraysKt.asList(topicArray);
            }
        }
        // 拼接订阅结果信息(未输出)
        new StringBuilder("topic 订阅成功：").append(topics).toString();
        // Only success sets this flag; onFailure never resets it to false.
        service.running = true;
    }

    @Override
    public void onFailure(IMqttToken asyncActionToken, Throwable tr) {
        List<String> topics = null;
        if (asyncActionToken != null) {
            String[] topicArray = asyncActionToken.getTopics();
            if (topicArray != null) {
                topics = kotlin.collections.ArraysKt.asList(topicArray);
            }
        }
        // 拼接订阅结果信息(未输出)
        new StringBuilder("topic 订阅失败：").append(topics).toString();
    }
}
