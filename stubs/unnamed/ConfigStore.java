// Plain stand-in for the ad SDK's config store, built from a context and preferences.
package unnamed;

import android.content.Context;

public class ConfigStore {
    public ConfigStore(Context context, Preferences preferences) {
    }
}
