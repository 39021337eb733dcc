// Stand-in for the station gateways (devices on the stations): takes each control command the app
// publishes on DOWNDATA/<station_number>, applies it to that station's equipment in the server
// replacement and reports on UPDATA/<station_number>, so the app re-fetches the equipment.
package stubs.gateway;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.nio.charset.StandardCharsets;

import stubs.server.StubServer;

public final class StationGateway implements MqttCallback {
  private static StationGateway current;
  private final MqttAsyncClient client;

  private StationGateway(String brokerUrl) throws MqttException {
    client = new MqttAsyncClient(brokerUrl, "station-gateway-" + System.nanoTime(), new MemoryPersistence());
    client.setCallback(this);
    MqttConnectOptions options = new MqttConnectOptions();
    options.setAutomaticReconnect(true);
    client.connect(options).waitForCompletion();
    client.subscribe("DOWNDATA/#", 1).waitForCompletion();
  }

  /** Connects once per JVM to the broker at brokerUrl. */
  public static synchronized StationGateway start(String brokerUrl) throws MqttException {
    if (current == null) current = new StationGateway(brokerUrl);
    return current;
  }

  /**
   * Applies {"Body":[{"Module","Status","Reg_Val"}],...} and answers with the same message, each
   * Status 1 if the station took the command, 0 if not.
   */
  @Override
  public void messageArrived(String topic, MqttMessage message) throws MqttException {
    String station = topic.substring(topic.indexOf('/') + 1), json = new String(message.getPayload(), StandardCharsets.UTF_8);
    StubServer server = StubServer.current();
    if (server == null) return;  // a gateway of another test sandbox, whose server is not serving
    boolean applied = server.applyEquipmentCommand(station, json) != null;
    JsonObject report;
    try {
      report = JsonParser.parseString(json).getAsJsonObject();
      for (JsonElement body : report.getAsJsonArray("Body")) body.getAsJsonObject().addProperty("Status", applied ? 1 : 0);
    } catch (RuntimeException e) {
      return;  // not a command
    }
    client.publish("UPDATA/" + station, report.toString().getBytes(StandardCharsets.UTF_8), 0, false);
  }

  @Override
  public void connectionLost(Throwable cause) {}

  @Override
  public void deliveryComplete(IMqttDeliveryToken token) {}
}
