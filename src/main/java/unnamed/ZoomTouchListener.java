/*
 * Moves and scales the view it listens to. ACTION_DOWN records the raw finger position and clears
 * pinching; a second finger records the start distance and scale. Moves then either rescale from
 * those values or drag by the change in raw position. Raw screen coordinates keep the view's own
 * movement and scaling out of the deltas.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Pinch and drag on the eraser's canvas: two fingers scale the view, one finger moves it.
 */
public class ZoomTouchListener implements View.OnTouchListener {
    private float lastX, lastY, startDistance, startScale;
    private boolean pinching;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pinching = false;
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // pinching stays set until the next ACTION_DOWN, so the finger left after a pinch
                // doesn't drag the view.
                pinching = true;
                startDistance = distance(event);
                startScale = view.getScaleX();
                break;
            case MotionEvent.ACTION_MOVE:
                if (pinching && event.getPointerCount() > 1) {
                    // The scale is relative to the pinch start: fingers 200px apart that spread to
                    // 400px take the scale from 1 to 2.
                    float scale = startScale * distance(event) / startDistance;
                    view.setScaleX(scale);
                    view.setScaleY(scale);
                } else if (!pinching) {
                    view.setTranslationX(view.getTranslationX() + event.getRawX() - lastX);
                    view.setTranslationY(view.getTranslationY() + event.getRawY() - lastY);
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                }
                break;
            default:
                break;
        }
        // Consuming every event keeps the rest of the gesture coming to this listener.
        return true;
    }

    /** The distance between the first two fingers on the screen. */
    private static float distance(MotionEvent event) {
        return (float) Math.hypot(event.getRawX(0) - event.getRawX(1), event.getRawY(0) - event.getRawY(1));
    }
}
