// Plain stand-in for the ad SDK's thread check: true on the main looper's thread.
package unnamed;

import android.os.Looper;

final class ThreadUtils {
    static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
