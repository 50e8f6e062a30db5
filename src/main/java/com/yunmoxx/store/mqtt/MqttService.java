/*
 * Keeps one asynchronous Paho client and registers itself with MqttManager from onCreate until
 * onDestroy. onStartCommand builds the client once and starts a connect. Paho then reports back on
 * its own threads through connectComplete, messageArrived and connectionLost. Each of those moves
 * its work, whether resubscribing, delivering or retrying, onto a main-looper handler. disconnect
 * empties that handler before closing the link.
 */
package com.yunmoxx.store.mqtt;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import java.nio.charset.StandardCharsets;

import lib.mqtt.core.manager.MqttManager;
import mqtt.ClientSettings;
import mqtt.MqttMessage;
import mqtt.MqttMessageQueue;
import mqtt.ReconnectListener;
import mqtt.SubscribeListener;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

/**
 * Holds the app's one MQTT connection: connects with the "clientId" extra it is started with,
 * makes the subscriptions queued in MqttMessageQueue on every connect, hands arriving messages to
 * MqttManager on the main thread, and reconnects when the connection is lost.
 */
public class MqttService extends Service implements MqttCallbackExtended {
    /**
     * Pause between two reconnect attempts.
     */
    private static final long RETRY_DELAY = 3000L;

    /**
     * Created by the first onStartCommand and reused afterwards. It stays null until then, or when
     * construction threw.
     */
    public MqttAsyncClient mqttClient;
    /**
     * Attempts made by the reconnect under way; 0 while none runs.
     */
    public int retryCount;
    /**
     * True once a subscription took; a lost connection clears it.
     */
    public boolean running;

    /**
     * Main-looper handler that runs the retry loop, the resubscriptions and the message
     * deliveries. disconnect clears everything pending on it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final LocalBinder binder = new LocalBinder();

    public class LocalBinder extends Binder {
        public MqttService getService() {
            return MqttService.this;
        }
    }

    public static void reconnect(MqttService service) {
        service.reconnect();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        MqttManager.service = this;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The client is built only once. A later start with a different clientId extra reuses the
        // existing client and only connects if it is not connected.
        if (mqttClient == null) {
            ClientSettings settings = ClientSettings.COMPANION.getInstance();
            // A START_STICKY restart may deliver a null intent. A null intent or an empty or
            // absent extra falls back to the configured client id.
            String clientId = intent == null ? null : intent.getStringExtra("clientId");
            try {
                // The system property "mqtt.serverUri" names the broker a run uses instead of the configured one.
                mqttClient = new MqttAsyncClient(System.getProperty("mqtt.serverUri", settings.serverUri),
                        TextUtils.isEmpty(clientId) ? settings.clientId : clientId, new MemoryPersistence());
            } catch (MqttException e) {
                e.printStackTrace();
                // The client stays null, so the next start command tries to build it again.
                return START_STICKY;
            }
            mqttClient.setCallback(this);
        }
        if (!mqttClient.isConnected()) {
            connect();
        }
        return START_STICKY;
    }

    private void connect() {
        ClientSettings settings = ClientSettings.COMPANION.getInstance();
        MqttConnectOptions options = new MqttConnectOptions();
        options.setUserName(settings.username);
        options.setKeepAliveInterval(settings.keepAliveSeconds);
        options.setConnectionTimeout(settings.connectionTimeoutSeconds);
        try {
            mqttClient.connect(options, null, new ReconnectListener(this));
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    /**
     * Tries again every RETRY_DELAY until connected; a failed attempt of this loop starts no other.
     */
    private void reconnect() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Example: a loss at 0 s gives tries at 3, 6 and 9 s. If the link is up when the
                // tick at 12 s runs, retryCount goes from 3 back to 0 and the loop ends.
                if (mqttClient.isConnected()) {
                    retryCount = 0;
                    return;
                }
                retryCount++;
                connect();
                // The same Runnable reschedules itself, so only one tick of this loop is pending
                // at a time until it sees a connection.
                handler.postDelayed(this, RETRY_DELAY);
            }
        }, RETRY_DELAY);
    }

    public void subscribe(MqttMessage message) {
        try {
            mqttClient.subscribe(message.topic, message.qos, null, new SubscribeListener(this));
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends only while connected; otherwise the message is dropped.
     */
    public void publish(String topic, String message) {
        if (mqttClient == null || !mqttClient.isConnected()) {
            return;
        }
        MqttMessage mqttMessage = new MqttMessage(topic, message, 0, false, 12);
        try {
            // The text payload is sent as UTF-8 bytes, the same encoding messageArrived decodes
            // with.
            mqttClient.publish(mqttMessage.topic, mqttMessage.payload.getBytes(StandardCharsets.UTF_8),
                    mqttMessage.qos, mqttMessage.retained);
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    public void disconnect() {
        // Passing null removes every pending callback, which ends any retry loop and drops queued
        // resubscriptions and deliveries.
        handler.removeCallbacksAndMessages(null);
        try {
            if (mqttClient != null && mqttClient.isConnected()) {
                mqttClient.disconnect();
            }
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void connectComplete(boolean reconnect, String serverURI) {
        // With the default clean session of MqttConnectOptions, the broker forgets subscriptions
        // on each connect. Every queued request is therefore made again, on the main thread, after
        // the first connect as well as after later ones.
        handler.post(() -> {
            for (MqttMessage message : MqttMessageQueue.pendingMessages) {
                subscribe(message);
            }
        });
    }

    @Override
    public void connectionLost(Throwable cause) {
        running = false;
        reconnect();
    }

    @Override
    public void messageArrived(String topic, org.eclipse.paho.client.mqttv3.MqttMessage message) {
        String payload = new String(message.getPayload(), StandardCharsets.UTF_8);
        // The payload is decoded here on Paho's thread and delivered on the main thread, so
        // listeners get plain strings rather than Paho's message object.
        handler.post(() -> MqttManager.INSTANCE.deliver(topic, payload));
    }

    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {
    }

    @Override
    public void onDestroy() {
        disconnect();
        MqttManager.service = null;
        super.onDestroy();
    }
}
