package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Pinch and drag on the eraser's canvas. (Skeleton: it comes with the eraser issue.)
 */
public class ZoomTouchListener implements View.OnTouchListener {
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return false;
    }
}
