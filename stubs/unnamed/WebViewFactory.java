// Plain stand-in for the ad SDK's web view factory: gives a stand-in AdWebView.
package unnamed;

import android.content.Context;

class WebViewFactory {
    static AdWebView create(Context context, WebViewSize size, String baseUrl, boolean b0, boolean b1,
                            AdSignals signals, VersionInfo versionInfo, Object o0, Object o1, Object o2,
                            SdkConfig config, Object o3, boolean b2) {
        return new AdWebView(context);
    }
}
