package lib.mqtt.core.manager

import com.yunmoxx.store.mqtt.MqttService
import mqtt.MqttMessageQueue
import mqtt.MqttSubscribeMessage

/**
 * The screens' side of the MQTT module: queues the topics MqttService subscribes on every connect,
 * and keeps the callbacks that get each arriving message (topic, text) on the main thread.
 */
object MqttManager {
    /**
     * The running service; null while none is created.
     */
    @JvmField
    var service: MqttService? = null

    private val messageListeners = mutableListOf<(String, String) -> Unit>()

    fun subscribeTopic(request: MqttSubscribeMessage) {
        MqttMessageQueue.addMessage(request)
        if (service?.mqttClient?.isConnected == true) {
            service?.subscribe(request)
        }
    }

    fun mqttCallbackReceived(callback: (String, String) -> String) {
        MqttMessageQueue.pendingTopics.add(callback)
    }

    /** Returns the listener, for removeMessageListener when its screen closes. */
    fun addMessageListener(listener: (String, String) -> Unit): (String, String) -> Unit {
        messageListeners.add(listener)
        return listener
    }

    fun removeMessageListener(listener: (String, String) -> Unit) {
        messageListeners.remove(listener)
    }

    fun disconnect() {
        service?.disconnect()
    }

    fun deliver(topic: String, message: String) {
        MqttMessageQueue.pendingTopics.forEach { it(topic, message) }
        messageListeners.forEach { it(topic, message) }
    }
}
