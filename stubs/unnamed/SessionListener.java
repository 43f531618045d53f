/*
 * Plain stand-in for the ad SDK's session listener type: a load listener built from a context,
 * version info, ad configuration and request info.
 */
package unnamed;

import android.content.Context;

public class SessionListener implements AdLoadListener {
    public SessionListener(Context context, VersionInfo versionInfo, AdConfiguration configuration,
                           AdRequestInfo requestInfo) {
    }
}
