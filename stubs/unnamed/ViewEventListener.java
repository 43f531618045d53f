// Plain stand-in for the ad SDK's view event listener: a click listener that also hears start and stop.
package unnamed;

import android.view.View;

interface ViewEventListener extends View.OnClickListener {
    void onStart();

    void onStop();
}
