// Plain stand-in for the ad SDK's ad configuration: tracking off, no tracking settings.
package unnamed;

import org.json.JSONObject;

class AdConfiguration {
    boolean trackingEnabled;
    JSONObject trackingSettings = new JSONObject();
}
