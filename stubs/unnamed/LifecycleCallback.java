/*
 * Plain stand-in for the ad SDK's lifecycle callback: one event handed to the app's
 * ActivityLifecycleCallbacks. The two names mean the same thing; each forwards to the other, so a
 * class overrides one of them and answers to both.
 */
package unnamed;

import android.app.Application;

interface LifecycleCallback {
    default void dispatchActivityCreated(Application.ActivityLifecycleCallbacks callbacks) {
        setupWith(callbacks);
    }

    default void setupWith(Application.ActivityLifecycleCallbacks callbacks) {
        dispatchActivityCreated(callbacks);
    }
}
