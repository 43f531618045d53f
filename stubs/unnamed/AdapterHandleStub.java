// Plain stand-in for the ad SDK's adapter handle stub: no handle behind any binder.
package unnamed;

import android.os.IBinder;

final class AdapterHandleStub {
    static AdapterHandle asInterface(IBinder binder) {
        return null;
    }
}
