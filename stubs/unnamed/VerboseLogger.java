// Plain stand-in for the ad SDK's verbose logger: writes to android.util.Log at VERBOSE.
package unnamed;

import android.util.Log;

final class VerboseLogger {
    static void log(String message) {
        Log.v(LogUtil.TAG, message);
    }
}
