// Plain stand-in for the ad SDK's GMSG listener: gets the reference and the message params.
package unnamed;

import java.util.Map;

interface GmsgListener<T> {
    void onMessage(T reference, Map<String, String> params);
}
