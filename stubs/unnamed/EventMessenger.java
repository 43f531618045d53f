// Plain stand-in for the ad SDK's event messenger: sends events and messages to the page.
package unnamed;

import java.util.Map;

import org.json.JSONObject;

interface EventMessenger {
    void sendRawMessage(String name, String message);

    void sendEvent(String name, Map params);

    void sendEventJson(String name, JSONObject event);

    void sendMessageJson(String name, JSONObject message);
}
