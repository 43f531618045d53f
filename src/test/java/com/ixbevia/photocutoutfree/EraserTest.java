/*
 * Robolectric tests for the eraser screen. Each test starts it on a generated two-tone PNG and
 * waits for the editor view. It then drives erase, restore, lasso, auto fill, undo, redo, zoom and
 * the background button through clicks and synthetic touches. The checks cover pixel alpha in the
 * editor's final bitmap, the undo and redo counts shown, and the saved result passed on to
 * FeatherActivity.
 */
package com.ixbevia.photocutoutfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.SeekBar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The eraser screen on an imported 400x400 PNG, left half (200,0,0), right half (200,40,0).
 * On a 720x1020 view area it becomes a 720x720 editor bitmap with the image in 68..652.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class EraserTest {
    /**
     * This is the left half's colour; the right half differs only in green, by 40, which the
     * auto-fill threshold checks rely on.
     */
    private static final int RED = Color.rgb(200, 0, 0);
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private EraserActivity activity;

    private void start() throws Exception {
        Bitmap image = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        // The whole image is painted red, then the right half is painted over, so the 400px width
        // splits at x 200.
        canvas.drawColor(RED);
        Paint paint = new Paint();
        paint.setColor(Color.rgb(200, 40, 0));
        canvas.drawRect(200, 0, 400, 400, paint);
        File file = folder.newFile("photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EraserActivity.class)
                .putExtra("image_Uri", Uri.fromFile(file).toString());
        activity = Robolectric.buildActivity(EraserActivity.class, intent).setup().get();
        // The editor view isn't ready right after setup, so a second of looper time is followed by
        // polling until editorView is set.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        waitFor(() -> activity.editorView != null);
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 200 polls at 50ms each idle the main looper so posted work runs; the final assert
        // turns a timeout into a failure.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Clicks a button whose work ends with a dismissed progress dialog, and waits for that. */
    private void clickAndWait(int id) throws InterruptedException {
        activity.findViewById(id).performClick();
        // The latest dialog is taken to be the progress dialog that the clicked work shows.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** A finger stroke through the points (x, y pairs, editor coordinates). */
    private void stroke(float... xy) {
        for (int i = 0; i < xy.length; i += 2) {
            // The first pair is DOWN, the last is UP and any pairs between are MOVE; two equal
            // pairs make a tap.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xy.length - 2 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            activity.editorView.dispatchTouchEvent(MotionEvent.obtain(0, i, action, xy[i], xy[i + 1], 0));
        }
    }

    /**
     * 0 means erased and 255 untouched, read in editor coordinates.
     */
    private int alpha(int x, int y) {
        return Color.alpha(activity.editorView.getFinalBitmap().getPixel(x, y));
    }

    @Test
    public void importEraseSaveAndUndo() throws Exception {
        start();
        assertEquals(720, activity.editorView.getFinalBitmap().getWidth());
        activity.eraseButton.performClick();
        // The brush acts 75px (offset) above the finger.
        stroke(150, 375, 200, 375, 250, 375, 250, 375);
        // The stroke along y 375 erased y 300 above it, while the row under the finger keeps full
        // alpha.
        assertEquals(0, alpha(200, 300));
        assertEquals(255, alpha(200, 375));

        activity.saveButton.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FeatherActivity.class.getName(), next.getComponent().getClassName());
        // The saved bitmap is a static field on EraserActivity, sized to the unpadded image rather
        // than the 720px editor.
        Bitmap saved = EraserActivity.savedBitmap;
        assertEquals(EraserActivity.imageWidth, saved.getWidth());
        assertEquals(EraserActivity.imageHeight, saved.getHeight());
        // Editor (200, 300) is (200, 300) * 888 / 720 - 84 in the unpadded image.
        assertEquals(0, Color.alpha(saved.getPixel(163, 286)));
        // Image y 400 is editor y (400 + 84) × 720 / 888 ≈ 392, outside the erased band, so it
        // stays red.
        assertEquals(RED, saved.getPixel(163, 400));

        // Undo runs behind a progress dialog, so the test waits for the dialog to close before
        // reading pixels.
        clickAndWait(R.id.btn_undo);
        assertEquals(255, alpha(200, 300));
    }

    @Test
    public void restoreLassoAndAuto() throws Exception {
        start();
        activity.eraseButton.performClick();
        stroke(150, 375, 250, 375);
        activity.restoreButton.performClick();
        // Restoring along the same path brings back the original colour, not just the alpha.
        stroke(150, 375, 250, 375);
        assertEquals(RED, activity.editorView.getFinalBitmap().getPixel(200, 300));

        // Five points, with the last repeating the first, close a rectangle from x 150 to 300 and
        // y 275 to 575.
        float[] rectangle = {150, 275, 300, 275, 300, 575, 150, 575, 150, 275};
        activity.lassoButton.performClick();
        stroke(rectangle);
        activity.findViewById(R.id.inside_cut_lay).performClick();
        assertEquals(0, alpha(225, 350));
        assertEquals(255, alpha(450, 350));
        // Each lasso cut is undone so that both cuts start from the same image.
        activity.editorView.undo();
        stroke(rectangle);
        activity.findViewById(R.id.outside_cut_lay).performClick();
        assertEquals(255, alpha(225, 350));
        assertEquals(0, alpha(450, 350));
        activity.editorView.undo();

        // Threshold 30 (the bar at 20) keeps the right half, 40 away; 50 takes it too, in place
        // of the first fill's step.
        activity.autoButton.performClick();
        // A tap on the red left half: the fill spreads there and stops at the edge of the right
        // half.
        stroke(200, 475, 200, 475);
        waitFor(() -> !activity.editorView.loadingDialog.isShowing());
        assertEquals(0, alpha(100, 600));
        assertEquals(255, alpha(500, 400));
        // The three steps are the erase, the restore and the fill; both lasso cuts were undone.
        assertEquals("3", activity.undoText.getText().toString());
        activity.thresholdSeekBar.setProgress(40);
        // setProgress alone doesn't call onStopTrackingTouch, which reruns the fill, so the test
        // calls it directly.
        shadowOf(activity.thresholdSeekBar).getOnSeekBarChangeListener().onStopTrackingTouch(activity.thresholdSeekBar);
        waitFor(() -> !activity.editorView.loadingDialog.isShowing());
        assertEquals(0, alpha(500, 400));
        assertEquals("3", activity.undoText.getText().toString());
        activity.editorView.undo();
        // A single undo brings the left half back, so the rerun fill left no separate first-fill
        // step beneath it.
        assertEquals(255, alpha(200, 400));
    }

    @Test
    public void undoRedoCountsAndZoom() throws Exception {
        start();
        activity.eraseButton.performClick();
        stroke(150, 375, 250, 375);
        stroke(150, 475, 250, 475);
        // Each stroke is one undo step, and the redo side stays empty until something is undone.
        assertEquals("2", activity.undoText.getText().toString());
        assertTrue(activity.undoButton.isEnabled());
        assertFalse(activity.redoButton.isEnabled());
        clickAndWait(R.id.btn_undo);
        clickAndWait(R.id.btn_undo);
        assertEquals("0", activity.undoText.getText().toString());
        assertEquals("2", activity.redoText.getText().toString());
        assertFalse(activity.undoButton.isEnabled());
        assertTrue(activity.redoButton.isEnabled());
        clickAndWait(R.id.btn_redo);
        assertEquals("1", activity.undoText.getText().toString());
        assertEquals("1", activity.redoText.getText().toString());
        // Redo reapplies the first stroke, so y 300 under it is erased again.
        assertEquals(0, alpha(200, 300));
        stroke(150, 575, 250, 575);
        assertEquals("2", activity.undoText.getText().toString());
        // A new stroke made after undoing drops the redo steps.
        assertEquals("0", activity.redoText.getText().toString());
        assertFalse(activity.redoButton.isEnabled());

        // One finger moves the canvas, two fingers scale it; the brush then shrinks with the zoom.
        activity.zoomButton.performClick();
        touchCanvas(MotionEvent.ACTION_DOWN, 100, 100);
        touchCanvas(MotionEvent.ACTION_MOVE, 150, 130);
        touchCanvas(MotionEvent.ACTION_UP, 150, 130);
        assertEquals(50f, activity.mainLayout.getTranslationX(), 0.01f);
        assertEquals(30f, activity.mainLayout.getTranslationY(), 0.01f);
        touchCanvas(MotionEvent.ACTION_DOWN, 200, 300);
        touchCanvas(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 200, 300, 400, 300);
        touchCanvas(MotionEvent.ACTION_MOVE, 100, 300, 500, 300);
        touchCanvas(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 300, 500, 300);
        touchCanvas(MotionEvent.ACTION_UP, 100, 300);
        // Fingers 200px apart that spread to 400px double the scale; the translation stays at 50
        // because pinching blocks dragging.
        assertEquals(2f, activity.mainLayout.getScaleX(), 0.01f);
        assertEquals(50f, activity.mainLayout.getTranslationX(), 0.01f);
        activity.eraseButton.performClick();
        stroke(500, 437, 500, 437);
        // The tap at y 437 erased y 400, which is 37 above it, about half the 75px offset at scale
        // 2; y 385 stays untouched.
        assertEquals(0, alpha(500, 400));
        assertEquals(255, alpha(500, 385));
    }

    private void touchCanvas(int action, float... xy) {
        // One PointerProperties and one PointerCoords are built per x, y pair, with pointer ids 0
        // to n−1.
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // Events go to mainLayout rather than the editor, because the moves and scales checked
        // above act on that layout.
        activity.mainLayout.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, n, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    @Test
    public void backgroundCycleAndBack() throws Exception {
        start();
        // backgroundIndex is static; from 1, each click advances it up to 6, and the next click
        // wraps it to 1.
        for (int i = 2; i <= 6; i++) {
            activity.bgButton.performClick();
            assertEquals(i, EraserActivity.backgroundIndex);
        }
        activity.bgButton.performClick();
        assertEquals(1, EraserActivity.backgroundIndex);

        activity.backButton.performClick();
        // Back opens a confirmation dialog whose yes button finishes the activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        assertTrue(activity.isFinishing());
    }
}
