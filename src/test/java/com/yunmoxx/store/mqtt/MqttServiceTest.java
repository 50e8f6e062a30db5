/*
 * Each test starts an embedded Moquette broker on a free local port and sets its address as the
 * mqtt.serverUri system property. It then subscribes the MqttManager to one team topic, with a
 * listener that records each message as "topic message", and starts MqttService and waits until
 * its running flag is set. One test publishes through the service and expects the listener to
 * receive that message. The other has the broker drop the client, then expects running to fall and
 * rise again before a publish still arrives. The await helper polls on both the Robolectric main
 * looper and real time, because the broker works on its own threads.
 */
package com.yunmoxx.store.mqtt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import io.moquette.BrokerConstants;
import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import kotlin.Unit;
import lib.mqtt.core.manager.MqttManager;
import mqtt.MqttSubscribeMessage;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

/** Team and chat messages through the app's MQTT service, against a real (embedded) broker. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MqttServiceTest {
  /**
   * The service receives this as its "clientId" extra, and the reconnect test asks the broker to
   * drop the client with this same id, so the two must match.
   */
  private static final String CLIENT_ID = "13800000000";
  private static final String TOPIC = "sampleapp/travel_team/7/update_info";

  private Server broker;
  private ServiceController<MqttService> controller;
  /**
   * This list is concurrent, so the listener can add entries while await reads the list on the
   * test thread. JUnit builds a new instance for each test, so each test starts with an empty
   * list.
   */
  private final List<String> received = new CopyOnWriteArrayList<>();

  @Before
  public void startBrokerAndService() throws Exception {
    // Binding port 0 lets the OS pick a free port. The socket is closed again before the broker
    // binds that port.
    int port;
    try (ServerSocket socket = new ServerSocket(0)) {
      port = socket.getLocalPort();
    }
    Properties props = new Properties();
    props.setProperty(BrokerConstants.HOST_PROPERTY_NAME, "127.0.0.1");
    props.setProperty(BrokerConstants.PORT_PROPERTY_NAME, String.valueOf(port));
    // The websocket listener is disabled so the broker binds only the TCP port. Persistence is off
    // so no broker state is kept between runs, and anonymous clients may connect without
    // credentials.
    props.setProperty(BrokerConstants.WEB_SOCKET_PORT_PROPERTY_NAME, BrokerConstants.DISABLED_PORT_BIND);
    props.setProperty(BrokerConstants.PERSISTENCE_ENABLED_PROPERTY_NAME, "false");
    props.setProperty(BrokerConstants.ALLOW_ANONYMOUS_PROPERTY_NAME, "true");
    broker = new Server();
    broker.startServer(new MemoryConfig(props));
    System.setProperty("mqtt.serverUri", "tcp://127.0.0.1:" + port);

    // The subscription and the listener are registered before the service is started.
    MqttManager.INSTANCE.subscribeTopic(new MqttSubscribeMessage(TOPIC));
    // A Kotlin function type called from Java has to return Unit, hence Unit.INSTANCE.
    MqttManager.INSTANCE.addMessageListener((topic, message) -> {
      received.add(topic + " " + message);
      return Unit.INSTANCE;
    });
    // startCommand(0, 1) passes flags 0 and start id 1, as the system would for a first start.
    controller = Robolectric.buildService(MqttService.class, new Intent().putExtra("clientId", CLIENT_ID))
        .create().startCommand(0, 1);
    // The test reads the service's running field directly. Setup fails here if the field is still
    // false after await's rounds.
    await(() -> controller.get().running);
  }

  @After
  public void stop() {
    // The service is destroyed before the broker stops.
    controller.destroy();
    broker.stopServer();
  }

  @Test
  public void publishedMessageReachesListener() {
    controller.get().publish(TOPIC, "{\"teamName\":\"Riders\"}");
    await(() -> !received.isEmpty());
    // The listener joins topic and payload with one space, so the expected entry is the topic, a
    // space, and the JSON exactly as published.
    assertEquals(TOPIC + " {\"teamName\":\"Riders\"}", received.get(0));
  }

  @Test
  public void droppedConnectionReconnects() {
    MqttService service = controller.get();
    // The assertion requires that the broker had a client with this id and dropped it.
    assertTrue(broker.disconnectClient(CLIENT_ID));
    // Waiting first for running to go false, then true, shows that the connection really dropped
    // and came back, rather than never being lost.
    await(() -> !service.running);
    await(() -> service.running);
    service.publish(TOPIC, "again");
    await(() -> !received.isEmpty());
    assertEquals(TOPIC + " again", received.get(0));
  }

  /**
   * The helper runs up to 200 rounds while the condition is false. Each round advances the main
   * looper by 200 ms of virtual time, then sleeps 50 ms of real time. The worst case is therefore
   * about 10 s of real time and 40 s of looper time, after which the final assert fails the test.
   */
  private static void await(BooleanSupplier condition) {
    for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
      try {
        Thread.sleep(50);
      } catch (InterruptedException e) {
        throw new RuntimeException(e);
      }
    }
    assertTrue(condition.getAsBoolean());
  }
}
