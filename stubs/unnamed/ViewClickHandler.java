// Plain stand-in for the ad SDK's click handler.
package unnamed;

import android.view.View;

interface ViewClickHandler {
    void handleClick(View view);
}
