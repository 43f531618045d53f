/*
 * Captures an activity and its saved-state bundle, then replays them as an onActivityCreated call
 * on whichever ActivityLifecycleCallbacks is passed to dispatch.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivityCreatedNotifier implements LifecycleCallback {
    public final Activity activity;
    public final Bundle savedState;

    public ActivityCreatedNotifier(ActivityCallbacksHolder holder, Activity activity, Bundle savedState) {
        this.activity = activity;
        this.savedState = savedState;
    }

    @Override
    public final void dispatch(Application.ActivityLifecycleCallbacks callbacks) {
        callbacks.onActivityCreated(activity, savedState);
    }
}
