/*
 * A subscription request, identified by its topic and qos. It builds the base message with the
 * topic, a null payload and mask 8, so retained is always false. Equality, hashing and the text
 * form use only subscribeTopic and subscribeQos.
 */
package mqtt;

import java.util.Objects;

public final class MqttSubscribeMessage extends MqttMessage {
    public final String subscribeTopic;
    public final int subscribeQos;

    public MqttSubscribeMessage(String subscribeTopic) {
        // Passes mask 2, so the qos becomes 2 and the 0 given here is ignored.
        this(subscribeTopic, 0, 2);
    }

    public MqttSubscribeMessage(String subscribeTopic, int subscribeQos, int defaultsMask) {
        // 掩码位2表示qos使用默认值
        super(subscribeTopic, null, (defaultsMask & 2) != 0 ? 2 : subscribeQos, false, 8);
        // The parameter is overwritten so that the field matches the qos already handed to super.
        if ((defaultsMask & 2) != 0) {
            subscribeQos = 2;
        }
        this.subscribeTopic = subscribeTopic;
        this.subscribeQos = subscribeQos;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // A plain MqttMessage with the same topic is never equal, because only this subclass
        // passes the check.
        if (!(other instanceof MqttSubscribeMessage)) {
            return false;
        }
        MqttSubscribeMessage message = (MqttSubscribeMessage) other;
        if (!Objects.equals(subscribeTopic, message.subscribeTopic)) {
            return false;
        }
        return subscribeQos == message.subscribeQos;
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, combined with multiplier 31, so equal messages hash
        // alike.
        return subscribeTopic.hashCode() * 31 + subscribeQos;
    }

    @Override
    public String toString() {
        return "MqttSubscribeMessage(subscribeTopic=" + subscribeTopic + ", subscribeQos=" + subscribeQos + ')';
    }
}
