// Plain stand-in for the ad SDK's wrapper of a script host listener for the web view.
package unnamed;

import java.util.Map;

class WrappedListener implements GmsgListener<AdWebView> {
    WrappedListener(GmsgListener<? super ScriptHost> listener) {
    }

    @Override
    public void onMessage(AdWebView reference, Map<String, String> params) {
    }
}
