// Plain stand-in for the ad SDK's logger: writes to android.util.Log under one tag.
package unnamed;

import android.util.Log;

final class LogUtil {
    static final String TAG = "AdSdk";

    static boolean isLoggable(int level) {
        return Log.isLoggable(TAG, level);
    }

    static void error(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }
}
