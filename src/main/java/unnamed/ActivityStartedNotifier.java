/*
 * Holds one activity and, when dispatched to an activity lifecycle callbacks object, reports that
 * activity to it as started. The holder argument is not kept.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

public final class ActivityStartedNotifier implements LifecycleCallback {
    public final Activity activity;

    public ActivityStartedNotifier(ActivityCallbacksHolder holder, Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void dispatch(Application.ActivityLifecycleCallbacks lifecycleCallbacks) {
        lifecycleCallbacks.onActivityStarted(this.activity);
    }
}
