/*
 * Plain stand-in for the ad SDK's URL helper: parse gives a URI's query parameters;
 * mainHandler posts to the main thread.
 */
package unnamed;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

final class UrlParams {
    static final Handler mainHandler = new Handler(Looper.getMainLooper());

    static Map<String, String> parse(Uri uri) {
        Map<String, String> params = new HashMap<>();
        for (String name : uri.getQueryParameterNames()) {
            params.put(name, uri.getQueryParameter(name));
        }
        return params;
    }
}
