// Plain stand-in for the ad SDK's service locator: answers with stand-in services.
package unnamed;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

final class ServiceLocator {
    private static final ServiceLocator INSTANCE = new ServiceLocator();
    private final MessageSender messageSender = new MessageSender();
    private final AdSessionManager adSessionManager = new AdSessionManager();

    static void initialize() {
    }

    static ServiceLocator getInstance() {
        return INSTANCE;
    }

    static AdSessionManager adSessionManager() {
        return INSTANCE.adSessionManager;
    }

    static WebViewFactory webViewFactory() {
        return new WebViewFactory();
    }

    MessageSender getMessageSender() {
        return messageSender;
    }
}

final class MessageSender {
}

final class AdSessionManager {
    boolean isAvailable(Context context) {
        return true;
    }

    AdSession createSession(String version, WebView webView, String customReferenceData,
                            String impressionOwner, String mediaEventsOwner) {
        return new AdSession();
    }

    void registerAdView(AdSession session, View view) {
    }

    void start(AdSession session) {
    }
}
