/*
 * Robolectric tests for cropping on a 720x1280 screen. One test drives the start screen through
 * the image cropper and back: a square crop reaches the eraser, and an unreadable pick only raises
 * a failure toast. The others drive CropActivity's window by touch. They check the saved file's
 * size in photo pixels, the error dialog for an undecodable image, and the limits of the fixed 1:1
 * window.
 */
package com.ixbevia.photocutoutfree;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;

import com.ixbevia.photocutoutfree.crop.CropImageView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.file.Files;

import unnamed.ImageCropperActivity;

/**
 * w360dp-h640dp at xhdpi (density 2) gives the 720x1280 pixels that every coordinate below
 * assumes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CropTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private Uri jpeg(String name, int w, int h) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // A single flat colour keeps JPEG loss from mattering, since the tests check only sizes.
        bitmap.eraseColor(Color.rgb(40, 120, 200));
        File file = tmp.newFile(name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return Uri.fromFile(file);
    }

    private static Bitmap decode(Uri uri) throws Exception {
        try (FileInputStream in = new FileInputStream(uri.getPath())) {
            return BitmapFactory.decodeStream(in);
        }
    }

    private static void drag(View view, float x0, float y0, float x1, float y1) {
        // A single MOVE goes straight to the end point, so the view sees a jump rather than a
        // path.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x0, y0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x1, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    /** Start → pick in the cropper → Done (unless the pick failed) → the result reaches CropPhotoActivity. */
    private Activity pickAndCrop(Uri picked) {
        Activity crop = Robolectric.buildActivity(CropPhotoActivity.class).setup().get();
        crop.findViewById(R.id.btnstart).performClick();
        Intent start = shadowOf(crop).getNextStartedActivity();
        Activity cropper = Robolectric.buildActivity(ImageCropperActivity.class, start).setup().get();
        // The cropper asks for an image with GET_CONTENT as soon as it starts, and the test
        // answers that request itself.
        Intent pick = shadowOf(cropper).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(cropper).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        // A pick that can't be read finishes the cropper at once, so Done is pressed only while
        // the cropper is still open.
        if (!cropper.isFinishing()) {
            cropper.findViewById(R.id.cropper_done).performClick();
        }
        // Activities built separately don't pass results to each other, so the cropper's result
        // code and intent are handed to the start screen by hand.
        shadowOf(crop).receiveResult(start, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        return crop;
    }

    @Test
    public void pickAndCropOpensEraserWithSquareCrop() throws Exception {
        Activity crop = pickAndCrop(jpeg("photo.jpg", 300, 200));
        Intent eraser = shadowOf(crop).getNextStartedActivity();
        assertEquals(EraserActivity.class.getName(), eraser.getComponent().getClassName());
        Bitmap cropped = decode(Uri.parse(eraser.getStringExtra("image_Uri")));
        // Here a 300x200 photo gives a 200x200 square, whose side is the shorter dimension.
        assertEquals(200, cropped.getWidth());
        assertEquals(200, cropped.getHeight());
        assertEquals("Cropping successful", ShadowToast.getTextOfLatestToast());

        File bad = tmp.newFile("bad.jpg");
        Files.write(bad.toPath(), new byte[]{1, 2, 3});
        crop = pickAndCrop(Uri.fromFile(bad));
        assertNull(shadowOf(crop).getNextStartedActivity());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Cropping failed: java.lang.IllegalArgumentException: Not an image"));
    }

    /** 720x1280 screen less the 50dp bar: a 400x300 photo shows at 720x540, from y 320 in the view. */
    @Test
    public void cropActivitySavesTheWindowAndReturnsItsUri() throws Exception {
        CropActivity activity = Robolectric.buildActivity(CropActivity.class,
                new Intent().setData(jpeg("photo.jpg", 400, 300))).setup().get();
        CropImageView view = activity.cropImageView;
        // The photo's top-left corner is at view (0,320); dragging it to (150,420) puts the
        // window's corner at (150,100) of the displayed image.
        drag(view, 0, 320, 150, 420);
        // The bottom-right corner sits at y 860, which is 320 plus 540; dropping it at (600,700)
        // gives right 600 and bottom 380.
        drag(view, 720, 860, 600, 700);
        // Window 150,100 - 600,380 of 720x540 → (int)(x * 400 / 720f): 83,55 - 333,211 in the photo.
        assertEquals(new RectF(150, 100, 600, 380), view.getActualCropRect());
        activity.findViewById(R.id.btn_done).performClick();
        // Polls up to 200 times at 50ms, idling the main looper each time, until the activity
        // finishes.
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                "Simple Background Changer/.temp/croped_image.jpg");
        assertEquals(Uri.fromFile(saved), shadowOf(activity).getResultIntent().getData());
        Bitmap cropped = decode(Uri.fromFile(saved));
        assertEquals(250, cropped.getWidth());
        assertEquals(156, cropped.getHeight());
    }

    @Test
    public void cropActivityUndecodableImageShowsErrorDialogWhoseOkCloses() throws Exception {
        File bad = tmp.newFile("bad.jpg");
        Files.write(bad.toPath(), new byte[]{1, 2, 3});
        Activity activity = Robolectric.buildActivity(CropActivity.class,
                new Intent().setData(Uri.fromFile(bad))).setup().get();
        // The dialog is up right after setup, and the activity stays open until OK is pressed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(activity.isFinishing());
        dialog.findViewById(R.id.ok_btn).performClick();
        assertTrue(activity.isFinishing());
    }

    /** The 1:1 window keeps its ratio while resized and stays inside the image when dragged out. */
    @Test
    public void fixedWindowKeepsRatioAndStaysInsideImage() throws Exception {
        CropActivity activity = Robolectric.buildActivity(CropActivity.class,
                new Intent().setData(jpeg("photo.jpg", 400, 300))).setup().get();
        CropImageView view = activity.cropImageView;
        view.setFixedAspectRatio(true); // window 540x540 at x 90..630, y 320..860
        drag(view, 90, 590, 290, 590); // left edge in: 340x340, centred vertically
        // getActualCropRect is in displayed-image coordinates, so view y 420 reads as 100.
        RectF r = view.getActualCropRect();
        // Moving the left edge from 90 to 290 leaves the window 340 wide; the ratio forces it to
        // 340 tall, centred on image y 270, so it spans y 100 to 440.
        assertEquals(340, r.width(), 0.01);
        assertEquals(340, r.height(), 0.01);
        drag(view, 630, 760, 2000, 2000); // bottom-right corner far out: 430 wide is all the room
        r = view.getActualCropRect();
        // Right can't pass 720, so the width grows only to 720 − 290 = 430; with the top kept at
        // 100, the bottom follows to 530.
        assertEquals(new RectF(290, 100, 720, 530), r);
        drag(view, 500, 600, -2000, -2000); // moved far up-left: stops at the image's corner
        // The drag keeps the 430 size and clamps left and top at the image's 0.
        assertEquals(new RectF(0, 0, 430, 430), view.getActualCropRect());
    }
}
