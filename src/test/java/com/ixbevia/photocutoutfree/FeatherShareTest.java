/*
 * Drives the feather and share screens under Robolectric on a fixed 360x640 dp xhdpi screen. Each
 * test either seeds EraserActivity's static image fields through cutout() or sets
 * FeatherActivity.currentBitmap directly, because the activities read that static state when they
 * are built. It then builds the activity and clicks through the save dialogs. Background work is
 * awaited with waitFor, and started activities are read from the shadow application's queue. Saved
 * files are decoded again and checked by size and by chosen pixels.
 */
package com.ixbevia.photocutoutfree;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import unnamed.BitmapUtils;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FeatherShareTest {
    /**
     * A fresh folder for each test holds the source photo that EraserActivity.imageUri points at,
     * and JUnit deletes it after the test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The shadow records intents for started activities instead of launching them, so tests peek
     * at or pop the next one.
     */
    private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

    /** EraserActivity's statics as the eraser leaves them: a 600x400 photo and its oval cutout. */
    private Bitmap cutout() throws Exception {
        // Green field with an orange oval spanning (150,60)-(450,340): the centre (300,200) is
        // inside the oval, (5,5) is outside and (155,200) sits just inside its left edge.
        Bitmap photo = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(photo);
        canvas.drawColor(Color.rgb(40, 120, 60));
        Paint paint = new Paint();
        paint.setColor(Color.rgb(230, 80, 40));
        canvas.drawOval(150, 60, 450, 340, paint);
        // Lossless PNG at full quality, so pixels read back through imageUri equal photo's; the
        // failed-save test relies on saves reading this file, since deleting it makes them fail.
        File file = tmp.newFile("photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The mask draws the same opaque oval on a transparent canvas of the photo's size, so the
        // cutout keeps the oval and is clear elsewhere, as the later alpha checks expect.
        Bitmap mask = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
        new Canvas(mask).drawOval(150, 60, 450, 340, paint);
        EraserActivity.imageUri = Uri.fromFile(file);
        EraserActivity.imageWidth = 600;
        EraserActivity.imageHeight = 400;
        EraserActivity.backgroundIndex = 2;
        EraserActivity.savedBitmap = BitmapUtils.applyMask(photo, mask);
        // Returns the uncut photo so callers can compare inside-oval pixels of results against it.
        return photo;
    }

    /**
     * Polls every 50 ms for up to 15 s and fails with "timed out" after that. Idling the main
     * looper on each round runs callbacks posted by background work; without it the condition
     * could never turn true.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
    }

    /**
     * Gives null for an ImageView with no drawable; otherwise the cast assumes a BitmapDrawable
     * and throws ClassCastException for any other drawable type.
     */
    private static Bitmap shown(ImageView view) {
        return view.getDrawable() == null ? null : ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /**
     * The whole feather path: the cutout is shown first, releasing the bar at 10 produces a new
     * bitmap, a PNG save with add-background opens ShareActivity, and a progress of 0 brings the
     * cutout back.
     */
    @Test
    public void featherThenSavePng() throws Exception {
        Bitmap photo = cutout();
        FeatherActivity activity = Robolectric.buildActivity(FeatherActivity.class).setup().get();
        // setup() runs the activity through resume; idling afterwards runs whatever it posted
        // during creation before the views are read.
        shadowOf(getMainLooper()).idle();
        assertSame(EraserActivity.savedBitmap, shown(activity.mainImageView));
        assertNotNull(shown(activity.backgroundImageView));

        // setProgress does not call onStopTrackingTouch, so the release is delivered by hand
        // through the listener the shadow keeps.
        activity.seekBar.setProgress(10);
        shadowOf(activity.seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(activity.seekBar);
        // Feathering ends by replacing the static currentBitmap, so a change of identity from
        // savedBitmap marks completion.
        waitFor(() -> FeatherActivity.currentBitmap != EraserActivity.savedBitmap);
        Bitmap feathered = FeatherActivity.currentBitmap;
        assertSame(feathered, shown(activity.mainImageView));
        assertEquals(600, feathered.getWidth());
        // The centre is far from the edge, so feathering must leave it equal to the source photo's
        // pixel.
        assertEquals(photo.getPixel(300, 200), feathered.getPixel(300, 200));
        // Just inside the oval's edge: opaque in the cutout, softened after the feather step.
        assertEquals(255, Color.alpha(EraserActivity.savedBitmap.getPixel(155, 200)));
        // x=155 is 5 px inside the oval's left edge at x=150, on the centre row y=200.
        int edge = Color.alpha(feathered.getPixel(155, 200));
        assertTrue("edge alpha " + edge, edge < 200);

        // Each lookup takes the newest dialog, so the click order matters: save button, then PNG,
        // then add-background.
        activity.findViewById(R.id.save_image_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_save_png).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_add_bg).performClick();
        // The save finishes asynchronously; the ShareActivity intent appearing in the queue marks
        // it done.
        waitFor(() -> app.peekNextStartedActivity() != null);
        Intent share = app.getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertTrue(share.getBooleanExtra("showTbg", false));
        String path = share.getStringExtra("path");
        // The regex fixes both the folder, DCIM/Simple Photo Cut, and the name, Photo_ followed by
        // digits.
        assertTrue(path, path.matches(".*/DCIM/Simple Photo Cut/Photo_\\d+\\.png"));
        Bitmap saved = BitmapFactory.decodeStream(new FileInputStream(path));
        assertEquals(600, saved.getWidth());
        assertEquals(400, saved.getHeight());
        // Outside the oval the PNG keeps full transparency, and the 600x400 size shows the save
        // used the working resolution.
        assertEquals(0, Color.alpha(saved.getPixel(5, 5)));
        assertEquals(photo.getPixel(300, 200), saved.getPixel(300, 200));

        // Returning to 0 shows savedBitmap again synchronously, with no waitFor before the assert.
        activity.seekBar.setProgress(0);
        shadowOf(activity.seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(activity.seekBar);
        assertSame(EraserActivity.savedBitmap, shown(activity.mainImageView));
    }

    /**
     * The dialogs reuse the button ids btn_save_png, btn_save_jpg and btn_add_bg for different
     * choices, so each click acts on whichever dialog is newest.
     */
    @Test
    public void failedSaveOffersTheUntriedSizes() throws Exception {
        cutout();
        File photo = new File(EraserActivity.imageUri.getPath());
        // The photo's bytes are kept so the file can be restored before the last retry.
        byte[] bytes = Files.readAllBytes(photo.toPath());
        FeatherActivity activity = Robolectric.buildActivity(FeatherActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        activity.findViewById(R.id.save_image_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_save_png).performClick();
        // Deleting the source after the format is chosen makes the next save fail when it reads
        // imageUri.
        photo.delete();
        // A normal-resolution save that fails for want of the photo ends; it is not retried smaller.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_save_jpg).performClick();
        Dialog normal = ShadowDialog.getLatestDialog();
        waitFor(() -> !normal.isShowing());
        // The alert's positive button opens the dialog of resolution choices.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        Dialog resolutions = ShadowDialog.getLatestDialog();

        // The seek bar still works while the resolutions dialog waits, and it replaces
        // currentBitmap before the smaller attempt starts.
        activity.seekBar.setProgress(10);
        shadowOf(activity.seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(activity.seekBar);
        waitFor(() -> FeatherActivity.currentBitmap != EraserActivity.savedBitmap);
        resolutions.findViewById(R.id.btn_add_bg).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        waitFor(() -> !progress.isShowing());
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        // With the photo still missing, the smaller attempt fails too: the alert carries the
        // resolution-error title and no ShareActivity starts.
        assertEquals(activity.getString(R.string.resolution_error_title), shadowOf(alert).getTitle());
        assertNull(app.peekNextStartedActivity());

        Files.write(photo.toPath(), bytes);
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        Dialog sizes = ShadowDialog.getLatestDialog();
        // Both options already tried have lost their click listeners, leaving only btn_save_png.
        assertFalse(sizes.findViewById(R.id.btn_add_bg).hasOnClickListeners());
        assertFalse(sizes.findViewById(R.id.btn_save_jpg).hasOnClickListeners());
        sizes.findViewById(R.id.btn_save_png).performClick();
        waitFor(() -> app.peekNextStartedActivity() != null);
        Bitmap saved = BitmapFactory.decodeStream(new FileInputStream(app.getNextStartedActivity().getStringExtra("path")));
        // 360x240 is 0.6 of 600x400, the one size not yet tried.
        assertEquals(360, saved.getWidth());
        assertEquals(240, saved.getHeight());
        // The feathered cutout is back at the working size for the next save.
        assertEquals(600, FeatherActivity.currentBitmap.getWidth());
    }

    @Test
    public void saveWithoutItsFolderSaysSoAndEnds() throws Exception {
        cutout();
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        // A link to nowhere where the save folder should go: the folder can't be made.
        Files.createSymbolicLink(new File(dcim, "Simple Photo Cut").toPath(), new File(tmp.getRoot(), "gone").toPath());
        FeatherActivity activity = Robolectric.buildActivity(FeatherActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        activity.findViewById(R.id.save_image_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_save_png).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_add_bg).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        waitFor(() -> !progress.isShowing());
        // The failure is reported as this exact toast text, and no ShareActivity follows it.
        assertEquals("Can't create directory to save image.", ShadowToast.getTextOfLatestToast());
        assertNull(app.peekNextStartedActivity());
    }

    @Test
    public void addBackgroundFlowSavesTheFinishedImage() throws Exception {
        // The file is first written red, and currentBitmap is then repainted blue, so reading blue
        // back shows the file was overwritten from currentBitmap.
        File png = tmp.newFile("Photo_2.png");
        Bitmap image = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        new Canvas(image).drawColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(png)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        new Canvas(image).drawColor(Color.BLUE);
        FeatherActivity.currentBitmap = image;
        // The preference is committed before the activity is built, so it is in place when
        // ShareActivity is created.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("isAdsDisabled", true).commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class)
                .putExtra("path", png.getPath()).putExtra("shareOnly", true).putExtra("fromAddBackground", true);
        ShareActivity activity = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        // The result comes with no data intent; the save that follows runs behind a progress
        // dialog.
        activity.onActivityResult(1906, Activity.RESULT_OK, null);
        Dialog progress = ShadowDialog.getLatestDialog();
        waitFor(() -> !progress.isShowing());
        // The toast is the saved string and the file path joined by one space.
        assertEquals(activity.getString(R.string.saved) + " " + png.getPath(), ShadowToast.getTextOfLatestToast());
        Bitmap saved = BitmapFactory.decodeStream(new FileInputStream(png));
        assertEquals(200, saved.getWidth());
        assertEquals(Color.BLUE, saved.getPixel(100, 50));
    }

    @Test
    public void shareSavedPng() throws Exception {
        // As on a device, DCIM lies under the external storage root that the provider's paths name.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Simple Photo Cut");
        dir.mkdirs();
        File png = new File(dir, "Photo_1.png");
        Bitmap image = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
        new Canvas(image).drawColor(Color.RED);
        // One transparent corner pixel checks that the displayed image keeps its alpha.
        image.setPixel(0, 0, Color.TRANSPARENT);
        try (FileOutputStream out = new FileOutputStream(png)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class)
                .putExtra("path", png.getPath()).putExtra("showTbg", true);
        ShareActivity activity = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        Bitmap shown = shown(activity.imageView);
        assertEquals(600, shown.getWidth());
        assertEquals(0, Color.alpha(shown.getPixel(0, 0)));
        // With showTbg true, tbg_img is expected to carry a drawable.
        assertNotNull(shown((ImageView) activity.findViewById(R.id.tbg_img)));
        Dialog saved = ShadowDialog.getLatestDialog();
        // The saved dialog's text ends with a newline followed by the full path.
        assertTrue(((TextView) saved.findViewById(R.id.txt_free)).getText().toString().endsWith("\n" + png.getPath()));
        saved.findViewById(R.id.btn_ok).performClick();
        assertFalse(saved.isShowing());

        // Share wraps an ACTION_SEND in a chooser; the file goes out as a content URI from the
        // app's provider, with the DCIM path under external_files.
        activity.findViewById(R.id.btn_share).performClick();
        waitFor(() -> app.peekNextStartedActivity() != null);
        Intent chooser = app.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals("com.ixbevia.photocutoutfree.provider", stream.getAuthority());
        assertEquals("/external_files/DCIM/Simple Photo Cut/Photo_1.png", stream.getPath());

        // Home reopens MainActivity with CLEAR_TOP and finishes this screen.
        activity.findViewById(R.id.btn_home).performClick();
        Intent home = app.getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void customViews() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View layout = LayoutInflater.from(activity).inflate(R.layout.activity_eraserrre, null);
        // Identity is compared, not equality, so this passes only if both sides yield the same
        // Typeface object.
        assertSame(Typeface.createFromAsset(activity.getAssets(), "Eras_Demi_ITC.ttf"),
                ((TextView) layout.findViewById(R.id.txt_offset)).getTypeface());
        int width = View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY);
        // The square image view takes its height from its width: 300 wide with an exact height of
        // 100 still measures 300 tall.
        View image = new CustomSquareImageView(activity);
        image.measure(width, View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        assertEquals(300, image.getMeasuredHeight());
        View frame = new CustomSquareFrameLayout(activity);
        // The frame likewise measures 300 tall under an AT_MOST limit of 1000.
        frame.measure(width, View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST));
        assertEquals(300, frame.getMeasuredHeight());
    }
}
