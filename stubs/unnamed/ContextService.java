// Plain stand-in for the ad SDK's context service, built from its four dependencies.
package unnamed;

import android.content.Context;

class ContextService {
    ContextService(Context context, Configuration configuration, ApiClient client, EventLogger logger) {
    }
}
