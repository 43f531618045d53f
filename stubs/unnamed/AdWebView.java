// Plain stand-in for the ad SDK's ad web view: a plain View; loads, scripts and events go nowhere.
package unnamed;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import java.util.Map;

class AdWebView {
    private final View view;

    AdWebView(Context context) {
        this.view = new View(context);
    }

    View getView() {
        return view;
    }

    WebView getWebView() {
        return null;
    }

    AdWebViewClient getWebViewClient() {
        return new AdWebViewClient();
    }

    void sendEvent(String name, Map params) {
    }

    void setAdSession(AdSession session) {
    }

    void registerMessageHandler(String path, GmsgListener<? super AdWebView> listener) {
    }

    void runScript(String script) {
    }

    boolean isAlive() {
        return false;
    }

    void destroy() {
    }
}

class AdWebViewClient {
    void setLoadedCallback(LoadedCallback callback) {
    }
}
