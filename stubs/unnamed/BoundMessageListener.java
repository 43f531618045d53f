// Plain stand-in for the ad SDK's script host listener bound to its web view adapter.
package unnamed;

import java.util.Map;

class BoundMessageListener implements GmsgListener<AdWebView> {
    BoundMessageListener(WebViewAdapter adapter, GmsgListener<? super ScriptHost> listener) {
    }

    @Override
    public void onMessage(AdWebView reference, Map<String, String> params) {
    }
}
