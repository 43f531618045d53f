// Plain stand-in for the ad SDK's remote mediation adapter.
package unnamed;

import android.os.IBinder;

final class MediationAdapterProxy implements MediationAdapter {
    MediationAdapterProxy(IBinder binder) {
    }
}
