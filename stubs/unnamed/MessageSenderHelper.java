// Plain stand-in for the ad SDK's message sender helper; messages go nowhere.
package unnamed;

import java.util.Map;

import org.json.JSONObject;

final class MessageSenderHelper {
    static void sendRawMessage(EventMessenger messenger, String name, String message) {
    }

    static void sendEvent(EventMessenger messenger, String name, Map params) {
    }

    static void sendEventJson(EventMessenger messenger, String name, JSONObject event) {
    }

    static void sendMessageJson(EventMessenger messenger, String name, JSONObject message) {
    }
}
