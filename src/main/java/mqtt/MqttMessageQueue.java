/*
 * Static lists for pending messages and topic callbacks; addMessage appends in call order.
 */
package mqtt;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;

public final class MqttMessageQueue {
    public static final MqttMessageQueue INSTANCE = null;
    public static final List<Function2<String, String, String>> pendingTopics = new ArrayList<>();
    public static final List<MqttMessage> pendingMessages = new ArrayList<>();

    /**
     * Only appends; nothing in this class reads or removes entries.
     */
    public static void addMessage(MqttMessage mqttMessage) {
        pendingMessages.add(mqttMessage);
    }
}
