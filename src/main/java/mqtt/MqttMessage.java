/*
 * A topic and payload message with a qos and a retained flag, where a bit mask can replace either
 * value with a default.
 */
package mqtt;

public class MqttMessage {
    public final String topic;
    public final String payload;
    public final int qos;
    public final boolean retained;

    /**
     * Bit 4 forces qos 2 and bit 8 forces retained to false, whatever the arguments; for example,
     * mask 12 gives qos 2 and not retained.
     */
    public MqttMessage(String topic, String payload, int qos, boolean retained, int defaultsMask) {
        // 掩码位4/8表示qos与retained使用默认值
        int actualQos = (defaultsMask & 4) != 0 ? 2 : qos;
        boolean actualRetained = (defaultsMask & 8) != 0 ? false : retained;
        this.topic = topic;
        this.payload = payload;
        this.qos = actualQos;
        this.retained = actualRetained;
    }
}
