/*
 * Plain stand-in for the ad SDK's lifecycle callback: one event handed to the app's
 * ActivityLifecycleCallbacks.
 */
package unnamed;

import android.app.Application;

interface LifecycleCallback {
    void dispatch(Application.ActivityLifecycleCallbacks callbacks);
}
