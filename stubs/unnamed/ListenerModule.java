// Plain stand-in for the ad SDK's listener module: provides no listeners.
package unnamed;

import java.util.HashSet;
import java.util.Set;

class ListenerModule {
    Set<ListenerBinding<AdLoadListener>> provideListeners() {
        return new HashSet<>();
    }
}
