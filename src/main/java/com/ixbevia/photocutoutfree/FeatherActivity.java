/*
 * Shows the cut-out from the eraser screen over a background drawable picked by
 * EraserActivity.backgroundIndex, lets the user soften its edges with a seek bar, and saves it to
 * DCIM as PNG or JPEG at a size chosen in a dialog. onCreate reads the cut-out, the source image
 * URI and the sizes from static fields of EraserActivity. Releasing the seek bar runs applyTexture
 * on a worker thread: it blurs the cut-out's alpha, makes shrunk and expanded copies with
 * shrinkBitmap and expandBitmap, and fills the result with the source photo. Saving goes
 * showSaveDialog, then showResolutionDialog, then saveImage, whose worker thread calls savePng or
 * saveJpg. Those rebuild the image at the chosen size, may retry smaller after running out of
 * memory, and restore currentBitmap for the editor. When the progress dialog is dismissed,
 * ShareActivity or an error alert opens.
 */
package com.ixbevia.photocutoutfree;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import unnamed.BitmapUtils;

public class FeatherActivity extends Activity implements View.OnClickListener {

    public ImageView backgroundImageView, mainImageView;
    public Typeface typeface;
    /**
     * Source photo decoded in onCreate through BitmapUtils.decodeScaledBitmap, limited by the
     * larger of the eraser's image width and height. applyTexture overwrites it with a copy scaled
     * to each bitmap it processes, so later calls start from the last scaled size. onDestroy
     * recycles it.
     */
    public Bitmap textureBitmap;
    public SeekBar seekBar;

    /**
     * shareEnabled decides the progress message and whether ShareActivity or the error alert
     * appears after a save. pngFormat picks the file extension and the writer, and is passed to
     * ShareActivity as showTbg.
     */
    public boolean shareEnabled = true, pngFormat = true;
    public String savedPath;
    /**
     * Static, so the worker threads in saveImage and processImage can replace it. It holds what
     * mainImageView shows and is the input that savePng and saveJpg scale up and mask.
     */
    public static Bitmap currentBitmap;

    /**
     * Starts as the screen width and is overwritten with each requested save size in saveImage.
     */
    public static int outputSize;

    /**
     * Drawn into the bottom-right corner of JPEG saves unless ads are disabled. It is recycled
     * after each JPEG write and again in onDestroy.
     */
    public Bitmap watermark = null;
    public SharedPreferences prefs;

    public RelativeLayout mainLayout;

    /**
     * All three are reset to true whenever the save dialog opens. A resolution button gets a
     * listener only while its flag is true, and each click clears its own flag, so a resolution
     * dialog reopened after a failure leaves the used choice inert. A false showNormalResolution
     * is also what allows the out-of-memory retry.
     */
    public boolean showMaxResolution, showHighResolution, showNormalResolution;

    /**
     * canvasHeight is the display height minus 105dp reserved for the editor controls. Together
     * with screenWidth it is the target size for the background drawable.
     */
    public int screenWidth;
    public int canvasHeight;



    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Read later in saveJpg for the isAdsDisabled flag.
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        // Window features must be requested before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_feather);

        backgroundImageView = (ImageView) findViewById(R.id.tbg_img);
        mainImageView = (ImageView) findViewById(R.id.main_img);

        mainLayout = (RelativeLayout) findViewById(R.id.main_rel);

        try {
            // The decode bound is the longer of the eraser's image dimensions, so the photo
            // matches the cut-out's working size.
            textureBitmap = BitmapUtils.decodeScaledBitmap(EraserActivity.imageUri, this, EraserActivity.imageWidth > EraserActivity.imageHeight ? EraserActivity.imageWidth : EraserActivity.imageHeight);
            currentBitmap = EraserActivity.savedBitmap;

            DisplayMetrics displaymetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

            int height = displaymetrics.heightPixels;
            screenWidth = displaymetrics.widthPixels;
            int editorLayoutHeight = BitmapUtils.dpToPx(this, 105);
            canvasHeight = height - editorLayoutHeight;
            outputSize = screenWidth;

            // Indexes 1 to 6 map to tbg through tbg5. Any other value keeps the default tbg.
            int tBackground = R.drawable.tbg;
            if (EraserActivity.backgroundIndex == 1) {
                tBackground = R.drawable.tbg;
            } else if (EraserActivity.backgroundIndex == 2) {
                tBackground = R.drawable.tbg1;
            } else if (EraserActivity.backgroundIndex == 3) {
                tBackground = R.drawable.tbg2;
            } else if (EraserActivity.backgroundIndex == 4) {
                tBackground = R.drawable.tbg3;
            } else if (EraserActivity.backgroundIndex == 5) {
                tBackground = R.drawable.tbg4;
            } else if (EraserActivity.backgroundIndex == 6) {
                tBackground = R.drawable.tbg5;
            }

            // Copied to a final local because the anonymous Runnable below can only capture
            // effectively final values.
            final int bgRes = tBackground;

           // Posted to the layout's message queue, so the images load only after onCreate returns.
           // A failure there shows the same import error and closes the screen.
           mainLayout.post(new Runnable() {
               @Override
               public void run() {
                   try {
                       backgroundImageView.setImageBitmap(BitmapUtils.loadScaledDrawable(FeatherActivity.this, bgRes, screenWidth, canvasHeight));
                       mainImageView.setImageBitmap(currentBitmap);
                   } catch (Error | Exception e) {
                       e.printStackTrace();
                       Toast.makeText(getApplicationContext(), getResources().getString(R.string.import_error), Toast.LENGTH_SHORT).show();
                       finish();
                   }
               }
           });

            seekBar = (SeekBar) findViewById(R.id.seekbar);

            // Progress 0 means no softening. Work happens only when the thumb is released, so
            // dragging does not start a thread for every step.
            seekBar.setProgress(0);
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                public void onProgressChanged(SeekBar mSeekBar, int progress, boolean fromUser) {

                }

                public void onStartTrackingTouch(SeekBar mSeekBar) {
                }

                public void onStopTrackingTouch(SeekBar mSeekBar) {

                    // Each pass starts again from EraserActivity.savedBitmap rather than the
                    // already softened currentBitmap, so effects never stack. Returning to 0
                    // restores the original cut-out without any processing.
                    if (mSeekBar.getProgress() == 0) {
                        currentBitmap = EraserActivity.savedBitmap;
                        mainImageView.setImageBitmap(currentBitmap);
                    } else {
                        processImage(EraserActivity.savedBitmap, mSeekBar.getProgress());
                    }

                }
            });

        } catch (Error | Exception e) {
            // Any decode or view failure here, including OutOfMemoryError, shows the import error
            // and closes the activity.
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.import_error), Toast.LENGTH_SHORT).show();
            finish();
        }


    }

    @Override
    public void onDestroy() {

        // Releases the bitmaps' pixel memory right away instead of waiting for garbage collection,
        // and nulls the fields so nothing reuses a recycled bitmap.
        if (textureBitmap != null) {
            textureBitmap.recycle();
            textureBitmap = null;
        }

        if (watermark != null) {
            watermark.recycle();
            watermark = null;
        }

        if (currentBitmap != null) {
            currentBitmap.recycle();
            currentBitmap = null;
        }

        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen at once, with no confirmation and no save.
        finish();
    }

    @Override
    public void onClick(View mView) {

        switch (mView.getId()) {
            case R.id.btn_back:
                finish();
                break;

            case R.id.save_image_btn:
                showSaveDialog();
                break;
        }
    }

    public final void showSaveDialog() {

        // Reset so each new save flow offers all three resolutions and shows the share screen or
        // error alert afterwards.
        showMaxResolution = true;
        showHighResolution = true;
        showNormalResolution = true;
        shareEnabled = true;

        final Dialog dialog = new Dialog(this);
        // The title bar must be removed before setContentView, for the same reason as in onCreate.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_save);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // Starts from the dialog's own attributes and overrides only the size. The copy is applied
        // after show() below.
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        TextView save = (TextView) dialog.findViewById(R.id.btn_save_png);
        save.setTypeface(typeface);
        save.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                showResolutionDialog();
                // Assigned after the resolution dialog opens. This is enough because the save only
                // starts later, when a resolution button is clicked.
                pngFormat = true;
            }
        });

        lp.dimAmount = 0.7f;
        lp.windowAnimations = dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_;
        dialog.show();
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    public void showResolutionDialog() {

        try {
            // outWidth and outHeight give the source's full size. For a 4000x3000 source, the max
            // button shows 4000 x 3000 and saves at 4000, and the high button shows 2400 x 1800
            // and saves at 2400.
            BitmapFactory.Options mBitmapOptions = BitmapUtils.getBitmapOptions(EraserActivity.imageUri, this);
            final int width = mBitmapOptions.outWidth;
            final int height = mBitmapOptions.outHeight;
            final int highWidth = (int) (mBitmapOptions.outWidth * 0.6F), highHeight = (int) (mBitmapOptions.outHeight * 0.6F);
            final int normalWidth = mBitmapOptions.outWidth, normalHeight = mBitmapOptions.outHeight;

            final Dialog dialog = new Dialog(this);
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.layout_resolution);

            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

            TextView maxResolutionBtn = (TextView) dialog.findViewById(R.id.btn_add_bg);
            maxResolutionBtn.setText(getResources().getString(R.string.max_resol) + "\n" + width + " x " + height);
            maxResolutionBtn.setTypeface(typeface);
            if (showMaxResolution) {
                maxResolutionBtn.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // saveImage receives the longer side, not a width, matching how the save
                        // methods decode by one bound.
                        saveImage(width > height ? width : height);
                        showMaxResolution = false;
                    }
                });
            }

            TextView highResolutionBtn = (TextView) dialog.findViewById(R.id.btn_save_png);
            highResolutionBtn.setText(getResources().getString(R.string.high_resol) + "\n" + highWidth + " x " + highHeight);
            highResolutionBtn.setTypeface(typeface);
            if (showHighResolution) {
                highResolutionBtn.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        saveImage(highWidth > highHeight ? highWidth : highHeight);
                        showHighResolution = false;
                    }
                });
            }

            TextView normalResolutionBtn = (TextView) dialog.findViewById(R.id.btn_save_jpg);
            normalResolutionBtn.setText(getResources().getString(R.string.normal_resol));
            normalResolutionBtn.setTypeface(typeface);
            if (showNormalResolution) {
                normalResolutionBtn.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // Saves at the same size as the high choice. Clearing showNormalResolution
                        // is what lets savePng and saveJpg retry smaller after an
                        // OutOfMemoryError.
                        saveImage(highWidth > highHeight ? highWidth : highHeight);
                        showNormalResolution = false;
                    }
                });
            }

            lp.dimAmount = 0.7f;
            lp.windowAnimations = dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_;
            dialog.show();
            dialog.getWindow().setAttributes(lp);
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } catch (Exception e) {
            // If the source bounds cannot be read, no dialog is shown and the flow ends quietly.
            e.printStackTrace();
        }
    }

    public void saveImage(final int IMAGE_WIDTH) {
        outputSize = IMAGE_WIDTH;



        // Cleared before the worker starts, because the dismiss listener below decides between
        // sharing and the error alert from this flag.
        saveSucceeded = false;
        String msg = shareEnabled ? getResources().getString(R.string.save_image_) : getResources().getString(R.string.processing_image);
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage(BitmapUtils.applyTypeface(FeatherActivity.this, typeface, msg));
        dialog.setIndeterminate(false);
        dialog.setCancelable(false);
        dialog.show();

        // Decoding, masking and compressing run off the UI thread. The progress dialog cannot be
        // cancelled, so the user waits for the result.
        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    File f = new File(
                            Environment
                                    .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                            "/Simple Photo Cut");
                    // The target folder sits under the public DCIM directory and is created if
                    // missing.
                    if (f.exists() || f.mkdirs()) {
                        // The name uses the current time in milliseconds, e.g. Photo_<millis>.png,
                        // so repeated saves do not overwrite each other.
                        String timeStamp = "Photo_" + System.currentTimeMillis();
                        String filename = pngFormat ? timeStamp + ".png" : timeStamp + ".jpg";
                        savedPath = f.getPath() + File.separator + filename;
                        File file = new File(savedPath);
                        if (pngFormat) {
                            savePng(file, IMAGE_WIDTH);
                            // Dismissing from this worker thread is posted to the UI thread, so
                            // the dismiss listener runs there.
                            dialog.dismiss();
                        } else {
                            saveJpg(file, IMAGE_WIDTH);
                            dialog.dismiss();
                        }
                        // After the pause, the second dismiss has no effect if the dialog is
                        // already gone.
                        Thread.sleep(1000);
                        dialog.dismiss();
                    } else {
                        Log.d("", "Can't create directory to save image.");
                        // Toasts must be shown on the UI thread. This dismiss fires the listener
                        // with saveSucceeded still false, which brings up the error alert.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getApplicationContext(), "Can't create directory to save image.", Toast.LENGTH_LONG).show();
                                dialog.dismiss();
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
        // Installed after the thread starts. This still works because dismissals from the worker
        // are queued behind this method, which runs on the UI thread.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                // The share screen receives the written file path and whether the result was a
                // PNG.
                if (saveSucceeded) {
                    //check to show share screen
                    if (shareEnabled) {
                        Intent intent = new Intent(FeatherActivity.this, ShareActivity.class);
                        intent.putExtra("path", savedPath);
                        intent.putExtra("showTbg", pngFormat);
                        startActivity(intent);
                    }
                } else {
                    if (shareEnabled) {

                        // Uses the device-default dialog theme on Ice Cream Sandwich and later,
                        // and the old dialog theme before it.
                        AlertDialog.Builder builder = new AlertDialog.Builder(FeatherActivity.this, Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH ? android.R.style.Theme_DeviceDefault_Dialog : android.R.style.Theme_Dialog);
                        builder.setTitle(getResources().getString(R.string.resolution_error_title))
                                .setMessage(getResources().getString(R.string.rsolution_error_msg))
                                .setCancelable(false)
                                .setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                                    @TargetApi(Build.VERSION_CODES.M)
                                    public void onClick(DialogInterface dialog, int which) {
                                        // OK reopens the resolution choices. Because of the
                                        // cleared flags, the choice that just failed no longer
                                        // responds.
                                        showResolutionDialog();
                                    }
                                });
                         AlertDialog alert = builder.create();
                        alert.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_;
                        alert.show();
                    }
                }
            }
        });
    }

    // Save the scaled png, called recursively in case of OutOfMemoryError
    public boolean saveSucceeded = false;

    /**
     * Decodes the source at the requested longer side and scales currentBitmap to exactly that
     * size before BitmapUtils.applyMask combines the two. It writes a PNG, for which the quality
     * argument is ignored, and then asks the media scanner to index the file. saveSucceeded
     * becomes true only after the stream has been written and closed.
     */
    public void savePng(File file, int IMAGE_WIDTH){
        Bitmap originalBitmap = null;
        boolean outOfMemory = false;
        Log.i("texting","In savePNGImage "+ IMAGE_WIDTH );

        try {
            originalBitmap = BitmapUtils.decodeScaledBitmap(EraserActivity.imageUri, this, IMAGE_WIDTH);
            // Scaling to the decoded size gives applyMask two bitmaps of equal dimensions.
            currentBitmap = Bitmap.createScaledBitmap(currentBitmap, originalBitmap.getWidth(), originalBitmap.getHeight(), true);
            currentBitmap = BitmapUtils.applyMask(originalBitmap, currentBitmap);

            // Recycled early to free memory before compressing. Recycling it again in finally has
            // no effect on an already recycled bitmap.
            originalBitmap.recycle();

            if (!file.exists()) {
                file.createNewFile();
            }
            try (FileOutputStream out = new FileOutputStream(file)) {
                currentBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
            }

            saveSucceeded = true;

            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri contentUri = Uri.fromFile(file);
            mediaScanIntent.setData(contentUri);
            this.sendBroadcast(mediaScanIntent);
        } catch (OutOfMemoryError e) {
            // Caught apart from other failures, so only running out of memory can lead to a retry.
            outOfMemory = true;
            e.printStackTrace();
            Log.i("texting","In OutOfMemoryError "+ e.getMessage());
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            try {
                Log.i("texting","In Finally");
                if (originalBitmap != null) {
                    originalBitmap.recycle();
                }
                // currentBitmap was replaced by the full-size masked result. It is reset to
                // savedBitmap, or re-textured on this worker thread at the current seek bar radius,
                // so the editor keeps showing the working-size image.
                if (seekBar.getProgress() == 0) {
                    currentBitmap = EraserActivity.savedBitmap;
                } else {
                    currentBitmap = applyTexture(EraserActivity.savedBitmap, seekBar.getProgress());
                }

                // retry with a smaller size until the image fits in memory
                if (outOfMemory && !showNormalResolution && !saveSucceeded) {
                    // Only the normal-resolution choice clears showNormalResolution, so only that
                    // path retries, and only after an OutOfMemoryError. Each retry asks for 90% of
                    // the previous size until a save succeeds, e.g. 2400 → 2160 → 1944.
                    savePng(file, (int) (IMAGE_WIDTH * 0.9F));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // Save the scaled jpg, called recursively in case of OutOfMemoryError
    public void saveJpg(File file, int IMAGE_WIDTH) {
        // Builds the same masked image as savePng, then draws it over a white fill, because JPEG
        // has no alpha and transparent areas would otherwise come out black. If decoding throws
        // IOException, originalBitmap stays null, a later dereference throws, the Throwable
        // handler catches it, and the save ends unsuccessful without a retry.
        Bitmap originalBitmap = null;
        boolean outOfMemory = false;
        Log.i("texting","In saveJPGImage "+ IMAGE_WIDTH );

        try {
            try {
                originalBitmap = BitmapUtils.decodeScaledBitmap(EraserActivity.imageUri, this, IMAGE_WIDTH);
            } catch (IOException e) {
                e.printStackTrace();
            }

            float wmWidth = watermark.getWidth();
            float wmHeight = watermark.getHeight();
            float imageWidth = originalBitmap.getWidth();
            float imageHeight = originalBitmap.getHeight();
            // ratio is used when the height is capped and invertRatio when the width is capped.
            // For example, a 400x100 watermark on a 300px-wide image becomes 300x75.
            float ratio = wmWidth / wmHeight;
            float invertRatio = wmHeight / wmWidth;

            currentBitmap = Bitmap.createScaledBitmap(currentBitmap, originalBitmap.getWidth(), originalBitmap.getHeight(), true);
            currentBitmap = BitmapUtils.applyMask(originalBitmap, currentBitmap);

            originalBitmap.recycle();

            // The width check wins. The height is capped only when the watermark already fits the
            // width.
            if (wmWidth > imageWidth) {
                wmWidth = imageWidth;
                wmHeight = invertRatio * imageWidth;

                watermark = Bitmap.createScaledBitmap(watermark, (int) wmWidth, (int) wmHeight, false);

            } else if (wmHeight > imageHeight) {
                wmHeight = imageHeight;
                wmWidth = ratio * imageHeight;

                watermark = Bitmap.createScaledBitmap(watermark, (int) wmWidth, (int) wmHeight, false);
            }

            // Same size and config as the masked image, filled white before the cut-out is drawn
            // on top.
            Bitmap b = Bitmap.createBitmap(currentBitmap.getWidth(), currentBitmap.getHeight(), currentBitmap.getConfig());
            Canvas c = new Canvas(b);
            c.drawColor(Color.WHITE);

            c.drawBitmap(currentBitmap, 0, 0, null);

            // With ads disabled the watermark is skipped. Otherwise its bottom-right corner meets
            // the image's bottom-right corner.
            if(!(prefs.getBoolean("isAdsDisabled", false))) {
                c.drawBitmap(watermark, (imageWidth - watermark.getWidth()), (imageHeight - watermark.getHeight()), null);
            }
            if (!file.exists()) {
                file.createNewFile();
            }
            try (FileOutputStream out = new FileOutputStream(file)) {
                b.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
            }
            b.recycle();
            // Recycled after every JPEG, so it does not survive to a second JPEG save.
            watermark.recycle();

            saveSucceeded = true;

            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri contentUri = Uri.fromFile(file);
            mediaScanIntent.setData(contentUri);
            this.sendBroadcast(mediaScanIntent);
        } catch (OutOfMemoryError e) {
            outOfMemory = true;
            e.printStackTrace();
            Log.i("texting","In OutOfMemoryError "+ e.getMessage());
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            try {
                Log.i("texting","In Finally");
                if (originalBitmap != null) {
                    originalBitmap.recycle();
                }
                if (seekBar.getProgress() == 0) {
                    currentBitmap = EraserActivity.savedBitmap;
                } else {
                    currentBitmap = applyTexture(EraserActivity.savedBitmap, seekBar.getProgress());
                }

                // retry with a smaller size until the image fits in memory
                if (outOfMemory && !showNormalResolution && !saveSucceeded) {
                    // Same retry rule as savePng: only after an OutOfMemoryError on the normal
                    // choice, each time at 90% of the last size.
                    saveJpg(file, (int) (IMAGE_WIDTH * 0.9F));
                }

            } catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Blurs the alpha channel of originalBitmap. Drawing the alpha-only bitmap with a Paint paints
     * the Paint's colour, black by default, through that alpha, so only the blurred silhouette's
     * alpha matters. Returns the shrunk copy at index 0 and the expanded copy at index 1, both the
     * size of the input.
     */
    public Bitmap[] createMaskLayers(Bitmap originalBitmap,  int blurRadius) {

        Bitmap mBlurBitmap = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), originalBitmap.getConfig());
        Bitmap mAlphaBitmap = originalBitmap.extractAlpha();

        Canvas c = new Canvas();
        c.setBitmap(mBlurBitmap);

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL));

        c.drawBitmap(mAlphaBitmap, 0, 0, paint);

        Bitmap mShrinkedBitmap = shrinkBitmap(mBlurBitmap, blurRadius);
        Bitmap mExpandedBitmap = expandBitmap(mBlurBitmap, blurRadius);

        Bitmap[] mArray = new Bitmap[2];
        mArray[0] = mShrinkedBitmap;
        mArray[1] = mExpandedBitmap;

        return mArray;
    }

    public Bitmap shrinkBitmap(Bitmap original, int pixelToAdd) {
        // Scales down by the radius on each side and centres the result. For example, 500x400 with
        // radius 10 becomes 480x380 drawn at (10,10), pulling the soft edge inward. A radius of
        // half the width or height gives a size createScaledBitmap rejects with an exception.
        Bitmap shrinkedBitmap = Bitmap.createBitmap(original.getWidth(), original.getHeight(), original.getConfig());
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(original, original.getWidth() - (pixelToAdd * 2), original.getHeight() - (pixelToAdd*2), true);

        Canvas c = new Canvas();
        c.setBitmap(shrinkedBitmap);
        c.drawBitmap(scaledBitmap, pixelToAdd, pixelToAdd, null);

        return shrinkedBitmap;
    }

    public Bitmap expandBitmap(Bitmap original, int pixelToAdd) {
        // Scales up by the radius on each side and draws at a negative offset, so the canvas crops
        // it back to the input size. For example, 500x400 with radius 10 becomes 520x420 drawn at
        // (-10,-10), pushing the edge outward.
        Bitmap expandedBitmap = Bitmap.createBitmap(original.getWidth(), original.getHeight(), original.getConfig());
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(original, original.getWidth() + (pixelToAdd * 2), original.getHeight() + (pixelToAdd*2), true);

        Canvas c = new Canvas();
        c.setBitmap(expandedBitmap);
        c.drawBitmap(scaledBitmap, -pixelToAdd, -pixelToAdd, null);

        return expandedBitmap;
    }

    /**
     * Paints the photo texture only where the expanded mask has alpha, then, with SRC_IN, keeps
     * that result only where the shrunk mask has alpha. The output alpha is therefore roughly the
     * product of the two masks: where the shrunk mask is 128 and the expanded mask 255, the pixel
     * shows the photo at about half opacity. Any failure, including OutOfMemoryError, makes it
     * return null.
     */
    public Bitmap applyTexture(Bitmap originalBitmap, int blurRadius) {

        try {
            Bitmap mBlurBitmap = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), originalBitmap.getConfig());
            // Scaled to the input size so the SRC_IN draws line up pixel for pixel. The field
            // keeps this copy.
            textureBitmap = Bitmap.createScaledBitmap(textureBitmap,originalBitmap.getWidth(), originalBitmap.getHeight(), false);
            Bitmap mMergedBitmap = textureBitmap;

            Bitmap[] mArray = createMaskLayers(originalBitmap,  blurRadius);

            Canvas c = new Canvas();
            c.setBitmap(mBlurBitmap);

            Paint paint = new Paint();
            paint.setAntiAlias(true);
            c.drawBitmap(mArray[1], 0, 0, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            c.drawBitmap(mMergedBitmap, 0, 0, paint);

            Bitmap b = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), originalBitmap.getConfig());
            Canvas c1 = new Canvas();
            c1.setBitmap(b);
            Paint paint1 = new Paint();
            paint1.setAntiAlias(true);
            c1.drawBitmap(mArray[0], 0, 0, paint1);
            paint1.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            c1.drawBitmap(mBlurBitmap, 0, 0, paint1);

            // The two mask layers are only needed while compositing, so their memory is released
            // before returning.
            mArray[0].recycle();
            mArray[1].recycle();

            return b;

        } catch (OutOfMemoryError | Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the input bitmap right away, not the softened one. The result reaches mainImageView
     * and currentBitmap only in the dismiss listener, and may be null if applyTexture failed.
     */
    public Bitmap processImage(final Bitmap bitmap, final int radius) {
        String msg = getResources().getString(R.string.processing_image);
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage(BitmapUtils.applyTypeface(FeatherActivity.this, typeface, msg));
        dialog.setIndeterminate(false);
        dialog.setCancelable(false);
        dialog.show();

        // A one-element array lets the worker's Runnable hand its result out, because captured
        // locals must be final.
        final Bitmap results[] = new Bitmap[1];
        Thread thread = new Thread(new Runnable() {
            public void run() {
                results[0] = applyTexture(bitmap,  radius);

                dialog.dismiss();
            }
        });
        thread.start();
        // Set after the thread starts. The worker's dismiss is queued to the UI thread, so this
        // listener is already in place when it runs.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                mainImageView.setImageBitmap(results[0]);
                currentBitmap = results[0];
            }
        });

        return bitmap;
    }


}
