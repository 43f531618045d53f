/*
 * Lets the user cut an object out of a photo. The image named by the intent's "image_Uri" extra is
 * decoded, scaled to the space left under the toolbars, wrapped in a 42dp transparent border and
 * handed to an EditorView whose modes are erase, restore, threshold-based auto removal, lasso
 * cutting and zoom. onCreate binds the views and measures the screen, then after one second calls
 * importImage, which decodes on a worker thread behind a progress dialog; dismissing that dialog
 * either runs setupEditor or finishes the activity. Saving strips the border, restores the import
 * size, masks the result against originalBitmap and opens FeatherActivity, leaving the cut-out in
 * the static savedBitmap.
 */
package com.ixbevia.photocutoutfree;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import unnamed.AdConstants;
import unnamed.BitmapUtils;
import unnamed.EditorView;
import unnamed.ShaderView;
import unnamed.ZoomTouchListener;

/**
 * All tool buttons, the save, background, undo and redo buttons, and the two lasso-cut panels send
 * their clicks to onClick. The seek bar listeners forward values only once editorView exists, so
 * changes made before the import has finished are dropped.
 */
public class EraserActivity extends Activity implements View.OnClickListener {
    /**
     * Holds the masked cut-out built by the save button. It is static so it outlives this
     * instance, and it is recycled and cleared in onDestroy.
     */
    public static Bitmap savedBitmap = null;
    /**
     * The URI most recently passed to importImage. The worker thread decodes from this field
     * rather than from the method parameter.
     */
    public static Uri imageUri = null;
    /**
     * A repeating shader over the padded original image scaled to the view size. It is rebuilt on
     * every createOverlay call.
     */
    public static BitmapShader shader = null;
    /**
     * Full-resolution copy of the background drawable currently shown, replaced each time
     * changeBackground moves to the next background.
     */
    public static Bitmap backgroundBitmap = null;
    /**
     * Size of the imported image before the border is added. createOverlay and the save path use
     * it to locate and remove the padding.
     */
    public static int imageWidth, imageHeight;
    /**
     * Selects which of the six background drawables is shown (1 = tbg, 2..6 = tbg1..tbg5).
     * onCreate resets it to 1.
     */
    public static int backgroundIndex = 1;
    /**
     * Working bitmap during import: it is decoded, resized, padded, resized again, then given to
     * editorView and recycled at the end of setupEditor.
     */
    public Bitmap sourceBitmap = null;
    public ImageButton eraseButton, lassoButton, restoreButton, zoomButton, autoButton, backButton, undoButton, redoButton,
            saveButton, bgButton;
    public RelativeLayout mainLayout, canvasLayout, bottomButtonsLayout, offsetLayout;
    public RelativeLayout insideCutLayout, outsideCutLayout;
    public LinearLayout lassoLayout, offsetSeekLayout, thresholdSeekLayout;
    /**
     * Tool containers in the order auto, erase, restore, lasso, zoom, filled in bindViews.
     */
    public View[] buttonLayouts = new View[5];
    public SeekBar offsetSeekBar, radiusSeekBar, thresholdSeekBar;
    public EditorView editorView;
    public ShaderView shaderView;
    public SimpleFontTextview offsetText;
    public ImageView backgroundView, overlayView;
    public TextView undoText, redoText;
    public Typeface typeface;
    /**
     * Mutable copy of the imported image taken before the border is added. createOverlay draws
     * from it, and the save path uses it as the mask source.
     */
    public Bitmap originalBitmap;
    /**
     * Written by the import thread and read in the dismiss listener to choose between setupEditor
     * and finishing with an error toast.
     */
    public boolean importFailed = false;
    /**
     * Size of the drawing area in pixels: the full screen width, and the screen height minus the
     * toolbar space computed in onCreate.
     */
    public int screenWidth, viewHeight;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requesting the window feature and the fullscreen flags must happen before
        // setContentView, otherwise requestWindowFeature throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_eraserrre);
        AdConstants.initAds(EraserActivity.this);
        AdConstants.loadInterstitialAd(EraserActivity.this);
        AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
        AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);
        AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale_anim);
        typeface = Typeface.createFromAsset(this.getAssets(), "Eras_Demi_ITC.ttf");
        bindViews();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int height = dm.heightPixels;
        screenWidth = dm.widthPixels;
        // Reserves 130dp (48 + 18 + 18 + 46) for the toolbars. Example: a 1920px-tall screen at
        // density 3 loses 390px, so viewHeight is 1530.
        viewHeight = height - (BitmapUtils.dpToPx(EraserActivity.this, 48 + 18 + 18 + 46));
        backgroundIndex = 1;
        // The one-second delay runs on the UI thread after the layout has been inflated. It shows
        // the default background first and then starts the import.
        mainLayout.postDelayed(new Runnable() {

            @Override
            public void run() {
                backgroundView.setImageBitmap(BitmapUtils.loadScaledDrawable(EraserActivity.this, R.drawable.tbg, screenWidth, viewHeight));
                // backgroundBitmap is loaded at full size here, while the view gets a copy scaled
                // to screenWidth by viewHeight.
                backgroundBitmap = BitmapUtils.loadDrawable(EraserActivity.this, R.drawable.tbg);
                importImage(Uri.parse(getIntent().getStringExtra("image_Uri")));
            }
        }, 1000);
    }

    @Override
    public void onDestroy() {
        // Recycling the static savedBitmap here means FeatherActivity's copy of the reference
        // becomes unusable once this activity is destroyed.
        if (sourceBitmap != null) {
            sourceBitmap.recycle();
            sourceBitmap = null;
        }
        if (savedBitmap != null) {
            savedBitmap.recycle();
            savedBitmap = null;
        }

        // The loading dialog is dismissed only when the activity is not finishing. If the import
        // never reached setupEditor, editorView is null, and the NullPointerException catch
        // absorbs that case.
        try {
            if (!isFinishing())
                if (editorView.loadingDialog != null)
                    if (editorView.loadingDialog.isShowing())
                        editorView.loadingDialog.dismiss();

        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Shows a non-cancelable progress dialog and decodes on a background thread. The dialog's
     * dismissal is the single point where the result is acted on: a failure finishes the activity
     * with a toast, a success runs setupEditor on the UI thread.
     */
    public void importImage(Uri uri) {
        imageUri = uri;
        importFailed = false;
        String importingText = getResources().getString(R.string.importing_image);
        final ProgressDialog progressDialog = new ProgressDialog(
                EraserActivity.this);
        progressDialog.setMessage(BitmapUtils.applyTypeface(EraserActivity.this, typeface, importingText));

        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        progressDialog.show();
        Thread imageLoader = new Thread(new Runnable() {

            @Override

            public void run() {
                try {
                    // The decode bound is the larger of the two view dimensions. Example: 1080 by
                    // 1530 gives a bound of 1530.
                    sourceBitmap = BitmapUtils.decodeScaledBitmap(imageUri, EraserActivity.this, screenWidth > viewHeight ? screenWidth : viewHeight);

                    StringBuilder str = new StringBuilder();
                    // If the decode returned null, this getWidth call throws. The catch below then
                    // sets importFailed, so a null never reaches the padding code.
                    str.append(sourceBitmap.getWidth()).append(" ").append(screenWidth).append(" Resizing Image ");
                    // Only images no wider than screenWidth are resized here. The line after the
                    // inner block resizes them again to the view size; wider images keep their
                    // decoded size until the check after padding.
                    if (sourceBitmap.getWidth() <= screenWidth) {
                        if (sourceBitmap.getHeight() <= viewHeight) {
                            str.append(false);
                            str.append(" ").append(sourceBitmap.getHeight()).append(" ").append(viewHeight);
                            Log.i("texting", str.toString());
                            if (sourceBitmap.getWidth() > screenWidth || sourceBitmap.getHeight() > viewHeight) {
                                sourceBitmap = BitmapUtils.resize(sourceBitmap, screenWidth, viewHeight);
                            } else if (sourceBitmap.getWidth() < screenWidth && sourceBitmap.getHeight() < viewHeight) {
                                sourceBitmap = BitmapUtils.resize(sourceBitmap, screenWidth, viewHeight);
                            }
                        }
                        str.append(true).append(" ").append(sourceBitmap.getHeight()).append(" ").append(viewHeight);
                        Log.i("texting", str.toString());
                        sourceBitmap = BitmapUtils.resize(sourceBitmap, screenWidth, viewHeight);
                    }

                    if (sourceBitmap == null) {
                        importFailed = true;
                    } else {
                        // Copied before padding so that originalBitmap matches imageWidth by
                        // imageHeight exactly, which createOverlay and the save path rely on.
                        originalBitmap = sourceBitmap.copy(sourceBitmap.getConfig(), true);
                        // The border is 42dp on every side. Example: at density 3 that is 126px,
                        // so a 1000x1400 image becomes 1252x1652.
                        int padding = BitmapUtils.dpToPx(EraserActivity.this, 42);
                        imageWidth = sourceBitmap.getWidth();
                        imageHeight = sourceBitmap.getHeight();
                        // Surround the image with a transparent border
                        Bitmap tempBitmap = Bitmap.createBitmap(sourceBitmap.getWidth() + padding + padding,
                                sourceBitmap.getHeight() + padding + padding, sourceBitmap.getConfig());

                        Canvas canvas = new Canvas(tempBitmap);
                        canvas.drawColor(Color.TRANSPARENT);
                        // The image is drawn at (padding, padding), so its top-left corner sits
                        // exactly one border width in from each edge.
                        canvas.drawBitmap(sourceBitmap, padding, padding, null);
                        sourceBitmap = tempBitmap;
                        // The padded bitmap is fitted back to the view when it is larger on either
                        // side or smaller on both. Example: 1252x1652 exceeds 1080x1530 and is
                        // resized, so the border shrinks with the image.
                        if (sourceBitmap.getWidth() > screenWidth || sourceBitmap.getHeight() > viewHeight) {
                            sourceBitmap = BitmapUtils.resize(sourceBitmap, screenWidth, viewHeight);
                        } else if (sourceBitmap.getWidth() < screenWidth && sourceBitmap.getHeight() < viewHeight) {
                            sourceBitmap = BitmapUtils.resize(sourceBitmap, screenWidth, viewHeight);
                        }
                    }
                    // The worker sleeps before dismissing, which gives the UI thread time to
                    // attach the dismiss listener below; that listener is added only after the
                    // thread has started.
                    Thread.sleep(1000);

                } catch (Exception | OutOfMemoryError e) {
                    importFailed = true;
                    e.printStackTrace();
                }
                // Reached on success and on failure alike. The dismiss listener then reads
                // importFailed to decide what to do.
                progressDialog.dismiss();
            }
        });
        imageLoader.start();
        progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                if (importFailed) {
                    Toast.makeText(EraserActivity.this, getResources().getString(R.string.import_error), Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    // Any Error or Exception thrown while building the editor is handled the same
                    // way as a failed import: a toast, then finish.
                    try {
                        setupEditor();
                    } catch (Error e) {
                        e.printStackTrace();
                        Toast.makeText(EraserActivity.this, getResources().getString(R.string.import_error), Toast.LENGTH_SHORT).show();
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(EraserActivity.this, getResources().getString(R.string.import_error), Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }
            }
        });
    }

    /**
     * Must run after a successful import, since it reads sourceBitmap, originalBitmap, imageWidth
     * and imageHeight. It creates editorView, which is what lets onClick and the seek bar
     * listeners start acting.
     */
    public void setupEditor() {
        editorView = new EditorView(EraserActivity.this);
        overlayView = new ImageView(EraserActivity.this);
        editorView.setImageBitmap(sourceBitmap);
        // createOverlay also replaces the static shader as a side effect.
        overlayView.setImageBitmap(createOverlay(sourceBitmap));
        editorView.setTouchEnabled(false);
        editorView.setMODE(0);
        editorView.invalidate();
        // editorView is already assigned here, so these calls reach the listeners. Offset becomes
        // 225 - 150 = 75 and radius becomes 18 + 2 = 20. The threshold listener acts only on
        // onStopTrackingTouch, so setting its progress to 20 does not call setThreshold.
        offsetSeekBar.setProgress(225);
        radiusSeekBar.setProgress(18);
        thresholdSeekBar.setProgress(20);

        RelativeLayout parentLayout = (RelativeLayout) findViewById(R.id.main_rel_parent);

        // The ShaderView fills main_rel_parent and is connected to the editor through
        // setShaderView.
        shaderView = new ShaderView(EraserActivity.this);
        shaderView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        parentLayout.addView(shaderView);
        editorView.setShaderView(shaderView);
        // Clears any earlier children and resets the zoom scale to 1. overlayView is added before
        // editorView, so the overlay is drawn underneath it.
        mainLayout.removeAllViews();
        mainLayout.setScaleX(1f);
        mainLayout.setScaleY(1f);
        mainLayout.addView(overlayView);
        mainLayout.addView(editorView);
        // Setting the same layout params again requests a new layout pass for the views added
        // above.
        parentLayout.setLayoutParams(parentLayout.getLayoutParams());
        editorView.invalidate();
        // The green overlay stays hidden until the restore tool is chosen; showLayoutForTool
        // controls its visibility.
        overlayView.setVisibility(View.GONE);
        editorView.setUndoRedoListener(new EditorView.UndoRedoListener() {

            @Override
            public void onUndoChanged(boolean val, int count) {
                // An active undo or redo uses the normal icon; an inactive one uses the "_1"
                // drawable. The count is shown either way.
                if (val) {
                    updateButtonState(undoText, count, undoButton, R.drawable.ic_undo, val);
                } else {
                    updateButtonState(undoText, count, undoButton, R.drawable.ic_undo_1, val);
                }

            }

            @Override
            public void onRedoChanged(boolean val, int count) {
                if (val) {
                    updateButtonState(redoText, count, redoButton, R.drawable.ic_redo, val);
                } else {
                    updateButtonState(redoText, count, redoButton, R.drawable.ic_redo_1, val);
                }
            }
        });
        // sourceBitmap is no longer read in this class after this point.
        sourceBitmap.recycle();
    }

    /**
     * Posts to the UI thread, so EditorView may report undo or redo changes from any thread. The
     * button is enabled or disabled together with its icon.
     */
    public void updateButtonState(final TextView tv, final int count, final ImageView iv,
                                  final int res, final boolean val) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                iv.setBackgroundResource(res);
                iv.setEnabled(val);
                tv.setText(String.valueOf(count));
            }
        });
    }

    /**
     * Builds two padded copies of originalBitmap, both (imageWidth + 2 × padding) by (imageHeight
     * + 2 × padding). The first has a translucent green rectangle over the image area and is
     * returned scaled to the view for overlayView. The second is plain, scaled the same way, and
     * becomes the repeating static shader. sourceAlternate supplies only the bitmap config.
     */
    public Bitmap createOverlay(Bitmap sourceAlternate) {
        Paint paint = new Paint();
        paint.setColor(Color.GREEN);
        // setAlpha must come after setColor, because setColor also sets alpha to 255. With this
        // order the green fill uses alpha 80 out of 255.
        paint.setAlpha(80);
        int padding = BitmapUtils.dpToPx(EraserActivity.this, 42);
        Bitmap tempBitmap = Bitmap.createBitmap(imageWidth + padding + padding,
                imageHeight + padding + padding, sourceAlternate.getConfig());
        Canvas canvas = new Canvas(tempBitmap);
        canvas.drawColor(Color.TRANSPARENT);
        canvas.drawBitmap(originalBitmap, padding, padding, null);
        // The rectangle covers exactly the image area inside the border, so the transparent
        // padding remains untinted.
        canvas.drawRect(padding, padding, imageWidth + padding,
                imageHeight + padding, paint);

        Bitmap tempBitmap1 = Bitmap.createBitmap(imageWidth + padding + padding,
                imageHeight + padding + padding, sourceAlternate.getConfig());
        Canvas canvas1 = new Canvas(tempBitmap1);
        canvas1.drawColor(Color.TRANSPARENT);
        canvas1.drawBitmap(originalBitmap, padding, padding, null);
        Bitmap bit = BitmapUtils.resize(tempBitmap1, screenWidth, viewHeight);
        shader = new BitmapShader(bit,
                Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        return BitmapUtils.resize(tempBitmap, screenWidth, viewHeight);
    }

    /**
     * Looks up every view and connects the click and seek bar listeners. It must run after
     * setContentView. Undo and redo start disabled until EditorView reports that they are
     * available.
     */
    public final void bindViews() {
        offsetLayout = (RelativeLayout) findViewById(R.id.offset_seekbar_lay1);
        RelativeLayout autoRel = (RelativeLayout) findViewById(R.id.auto_btn_rel);
        RelativeLayout eraseRel = (RelativeLayout) findViewById(R.id.erase_btn_rel);
        RelativeLayout restoreRel = (RelativeLayout) findViewById(R.id.restore_btn_rel);
        RelativeLayout lassoRel = (RelativeLayout) findViewById(R.id.lasso_btn_rel);
        RelativeLayout zoomRel = (RelativeLayout) findViewById(R.id.zoom_btn_rel);
        offsetText = (SimpleFontTextview) findViewById(R.id.txt_offset);
        canvasLayout = (RelativeLayout) findViewById(R.id.main_rr);
        mainLayout = (RelativeLayout) findViewById(R.id.main_rel);
        thresholdSeekLayout = (LinearLayout) findViewById(R.id.lay_threshold_seek);
        offsetSeekLayout = (LinearLayout) findViewById(R.id.lay_offset_seek);
        lassoLayout = (LinearLayout) findViewById(R.id.lay_lasso_cut);
        insideCutLayout = (RelativeLayout) findViewById(R.id.inside_cut_lay);
        outsideCutLayout = (RelativeLayout) findViewById(R.id.outside_cut_lay);
        undoButton = (ImageButton) findViewById(R.id.btn_undo);
        redoButton = (ImageButton) findViewById(R.id.btn_redo);
        RelativeLayout rel_up_btns = (RelativeLayout) findViewById(R.id.rel_up_btns);
        bottomButtonsLayout = (RelativeLayout) findViewById(R.id.rel_down_btns);
        autoButton = (ImageButton) findViewById(R.id.auto_btn);
        eraseButton = (ImageButton) findViewById(R.id.erase_btn);
        restoreButton = (ImageButton) findViewById(R.id.restore_btn);
        lassoButton = (ImageButton) findViewById(R.id.lasso_btn);
        zoomButton = (ImageButton) findViewById(R.id.zoom_btn);
        backButton = (ImageButton) findViewById(R.id.btn_back);
        saveButton = (ImageButton) findViewById(R.id.save_image_btn);
        bgButton = (ImageButton) findViewById(R.id.btn_bg);
        backgroundView = (ImageView) findViewById(R.id.tbg_img);
        undoText = (TextView) findViewById(R.id.txt_undo);
        redoText = (TextView) findViewById(R.id.txt_redo);
        TextView eraseText = (TextView) findViewById(R.id.txt_erase);
        TextView autoText = (TextView) findViewById(R.id.txt_auto);
        TextView lassoText = (TextView) findViewById(R.id.txt_lasso);
        TextView restoreText = (TextView) findViewById(R.id.txt_restore);
        TextView zoomText = (TextView) findViewById(R.id.txt_zoom);
        backButton.setOnClickListener(this);
        undoButton.setOnClickListener(this);
        redoButton.setOnClickListener(this);
        undoButton.setEnabled(false);
        redoButton.setEnabled(false);
        saveButton.setOnClickListener(this);
        bgButton.setOnClickListener(this);
        eraseButton.setOnClickListener(this);
        autoButton.setOnClickListener(this);
        lassoButton.setOnClickListener(this);
        restoreButton.setOnClickListener(this);
        zoomButton.setOnClickListener(this);
        insideCutLayout.setOnClickListener(this);
        outsideCutLayout.setOnClickListener(this);
        buttonLayouts[0] = findViewById(R.id.auto_btn_lay);
        buttonLayouts[1] = findViewById(R.id.erase_btn_lay);
        buttonLayouts[2] = findViewById(R.id.restore_btn_lay);
        buttonLayouts[3] = findViewById(R.id.lasso_btn_lay);
        buttonLayouts[4] = findViewById(R.id.zoom_btn_lay);
        offsetSeekBar = (SeekBar) findViewById(R.id.offset_seekbar);
        offsetSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (editorView != null) {
                    // Maps progress to an offset centered at 150. Example: progress 225 gives
                    // offset 75, and progress 0 gives -150. showLayoutForTool applies the inverse,
                    // adding 150.
                    editorView.setOffset(progress - 150);
                    editorView.invalidate();
                }

            }
        });
        radiusSeekBar = (SeekBar) findViewById(R.id.radius_seekbar);
        radiusSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (editorView != null) {
                    // The +2 keeps the radius at 2 or more, even at progress 0.
                    editorView.setRadius(progress + 2);
                    editorView.invalidate();

                }

            }
        });
        thresholdSeekBar = (SeekBar) findViewById(R.id.threshold_seekbar);
        thresholdSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (editorView != null) {
                    // The threshold is applied only when the user releases the thumb, so dragging
                    // does not call applyThreshold at every step. Progress 20 gives a threshold of
                    // 30.
                    editorView.setThreshold(seekBar.getProgress() + 10);
                    editorView.applyThreshold();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Uses the device default dialog theme on API 14 and later, and the plain dialog theme
        // below that.
        final int theme = Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH ? android.R.style.Theme_DeviceDefault_Dialog : android.R.style.Theme_Dialog;
        final Dialog dialog = new Dialog(this, theme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.unsaved_work);
        // Copies the window attributes, widens them to full width and sets a 0.7 dim. They are
        // applied after show() so they take effect on the window that is displayed.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        ((TextView) dialog.findViewById(R.id.alertTitle)).setTypeface(typeface);
        ((TextView) dialog.findViewById(R.id.txt2)).setTypeface(typeface);
        Button buttonNo = (Button) dialog.findViewById(R.id.btn_no);
        buttonNo.setTypeface(typeface);
        buttonNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        Button buttonYes = (Button) dialog.findViewById(R.id.btn_yes);
        buttonYes.setTypeface(typeface);
        // "Yes" finishes the activity without saving; "No" only closes the dialog.
        buttonYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        lp.dimAmount = 0.7f;
        // The chained assignment sets the animation style on both the live window attributes and
        // the copy applied after show().
        lp.windowAnimations = dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_;
        dialog.show();
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * Switches the visible control panels for a tool. idLay is one of the five *_btn_lay ids; any
     * other value changes nothing except hiding the overlay and calling updateScale.
     */
    public void showLayoutForTool(int idLay) {
        if (idLay == R.id.erase_btn_lay) {
            // Moves the seek bar back to the editor's current offset. Example: offset 75 gives
            // progress 225, which the listener maps back to 75 unchanged.
            offsetSeekBar.setProgress(editorView.getOffset() + 150);
            offsetSeekLayout.setVisibility(View.VISIBLE);
            thresholdSeekLayout.setVisibility(View.GONE);
            lassoLayout.setVisibility(View.GONE);
            canvasLayout.setVisibility(View.VISIBLE);
            bottomButtonsLayout.setVisibility(View.VISIBLE);
            offsetText.setText(getResources().getString(R.string.erase));
        }
        if (idLay == R.id.auto_btn_lay) {
            offsetSeekBar.setProgress(editorView.getOffset() + 150);
            offsetSeekLayout.setVisibility(View.GONE);
            thresholdSeekLayout.setVisibility(View.VISIBLE);
            offsetLayout.setVisibility(View.VISIBLE);
            lassoLayout.setVisibility(View.GONE);
            canvasLayout.setVisibility(View.VISIBLE);
            bottomButtonsLayout.setVisibility(View.VISIBLE);
            offsetText.setText(getResources().getString(R.string.auto));
        }
        if (idLay == R.id.lasso_btn_lay) {
            offsetSeekBar.setProgress(editorView.getOffset() + 150);
            offsetSeekLayout.setVisibility(View.GONE);
            thresholdSeekLayout.setVisibility(View.GONE);
            lassoLayout.setVisibility(View.VISIBLE);
            canvasLayout.setVisibility(View.VISIBLE);
            // The lasso tool hides the bottom buttons and shows its own inside and outside cut
            // panel instead.
            bottomButtonsLayout.setVisibility(View.GONE);
            offsetText.setText(getResources().getString(R.string.lasso));
        }
        if (idLay == R.id.restore_btn_lay) {
            offsetSeekBar.setProgress(editorView.getOffset() + 150);
            offsetSeekLayout.setVisibility(View.VISIBLE);
            thresholdSeekLayout.setVisibility(View.GONE);
            lassoLayout.setVisibility(View.GONE);
            canvasLayout.setVisibility(View.VISIBLE);
            bottomButtonsLayout.setVisibility(View.VISIBLE);
            offsetText.setText(getResources().getString(R.string.restore));
        }
        // Zoom hides the canvas controls and every seek panel. It does not change
        // bottomButtonsLayout, which keeps the visibility set by the previous tool.
        if (idLay == R.id.zoom_btn_lay) {
            offsetSeekLayout.setVisibility(View.GONE);
            thresholdSeekLayout.setVisibility(View.GONE);
            offsetLayout.setVisibility(View.GONE);
            lassoLayout.setVisibility(View.GONE);
            canvasLayout.setVisibility(View.GONE);
            offsetText.setText(getResources().getString(R.string.zoom));
        }
        // The green overlay is shown only while restoring and is hidden for every other tool.
        if (idLay == R.id.restore_btn_lay) {
            overlayView.setVisibility(View.VISIBLE);
        } else {
            overlayView.setVisibility(View.GONE);
        }
        // For every tool except zoom, the editor receives mainLayout's current scale, which was
        // set while zooming.
        if (idLay != R.id.zoom_btn_lay) {
            editorView.updateScale(mainLayout.getScaleX());
        }
    }

    // Cycles through the transparency backgrounds
    public final void changeBackground() {
        // Each index moves to the next one and its drawable: 1 shows tbg1, then tbg2 to tbg5, and
        // 6 wraps back to tbg and index 1. Any index outside 1..6 leaves everything unchanged.
        // Clearing the view before setting the new bitmap detaches the old one first.
        if (backgroundIndex == 1) {
            backgroundIndex = 2;
            backgroundView.setImageBitmap(null);
            backgroundView.setImageBitmap(BitmapUtils.loadScaledDrawable(this,
                    R.drawable.tbg1, screenWidth, viewHeight));
            backgroundBitmap = BitmapUtils.loadDrawable(this, R.drawable.tbg1);
        } else if (backgroundIndex == 2) {
            backgroundIndex = 3;
            backgroundView.setImageBitmap(null);
            backgroundView.setImageBitmap(BitmapUtils.loadScaledDrawable(this,
                    R.drawable.tbg2, screenWidth, viewHeight));
            backgroundBitmap = BitmapUtils.loadDrawable(this, R.drawable.tbg2);
        } else if (backgroundIndex == 3) {
            backgroundIndex = 4;
            backgroundView.setImageBitmap(null);
            backgroundView.setImageBitmap(BitmapUtils.loadScaledDrawable(this,
                    R.drawable.tbg3, screenWidth, viewHeight));
            backgroundBitmap = BitmapUtils.loadDrawable(this, R.drawable.tbg3);
        } else if (backgroundIndex == 4) {
            backgroundIndex = 5;
            backgroundView.setImageBitmap(null);
            backgroundView.setImageBitmap(BitmapUtils.loadScaledDrawable(this,
                    R.drawable.tbg4, screenWidth, viewHeight));
            backgroundBitmap = BitmapUtils.loadDrawable(this, R.drawable.tbg4);
        } else if (backgroundIndex == 5) {
            backgroundIndex = 6;
            backgroundView.setImageBitmap(null);
            backgroundView.setImageBitmap(BitmapUtils.loadScaledDrawable(this,
                    R.drawable.tbg5, screenWidth, viewHeight));
            backgroundBitmap = BitmapUtils.loadDrawable(this, R.drawable.tbg5);
        } else {
            if (backgroundIndex == 6) {
                backgroundIndex = 1;
                backgroundView.setImageBitmap(null);
                backgroundView.setImageBitmap(BitmapUtils.loadScaledDrawable(this,
                        R.drawable.tbg, screenWidth, viewHeight));
                backgroundBitmap = BitmapUtils.loadDrawable(this, R.drawable.tbg);
            }
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onClick(final View v) {
        // Until setupEditor has created editorView, only the back button works; every other click
        // shows a warning toast and returns.
        if (editorView == null && v.getId() != R.id.btn_back) {
            Toast.makeText(EraserActivity.this, getResources().getString(R.string.import_img_warning), Toast.LENGTH_SHORT).show();
            return;
        }
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.auto_btn:
            case R.id.auto_btn_rel:
                showLayoutForTool(R.id.auto_btn_lay);
                editorView.setTouchEnabled(true);
                mainLayout.setOnTouchListener(null);
                // Editor modes used here: 0 zoom, 1 erase, 2 auto, 3 lasso, 4 restore. Choosing a
                // drawing tool enables touch and removes the zoom listener from mainLayout.
                editorView.setMODE(2);
                editorView.invalidate();
                break;
            case R.id.btn_redo:
                final String redoingString = getResources().getString(R.string.redoing);
                final ProgressDialog progressDialogredo = ProgressDialog.show(
                        EraserActivity.this, "", BitmapUtils.applyTypeface(EraserActivity.this, typeface, redoingString) + "...",
                        true);
                progressDialogredo.setCancelable(false);
                // The redo itself runs on the UI thread. The worker only sleeps about 500ms so the
                // progress dialog stays visible before it is dismissed.
                Thread at = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    editorView.redo();
                                }
                            });
                            Thread.sleep(500);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        progressDialogredo.dismiss();
                    }
                });
                at.start();

                break;
            case R.id.btn_undo:
                final String undoingString = getResources().getString(R.string.undoing);
                final ProgressDialog progressDialog = new ProgressDialog(
                        EraserActivity.this);
                progressDialog.setMessage(BitmapUtils.applyTypeface(EraserActivity.this, typeface, undoingString));
                progressDialog.setIndeterminate(false);
                progressDialog.setCancelable(false);
                progressDialog.show();
                // Works like redo: undo is posted to the UI thread, and the dialog is dismissed
                // after a 500ms pause.
                Thread t = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    editorView.undo();
                                }
                            });
                            Thread.sleep(500);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        progressDialog.dismiss();
                    }
                });
                t.start();
                break;
            case R.id.btn_bg:
                changeBackground();
                break;
            case R.id.erase_btn:
            case R.id.erase_btn_rel:
                showLayoutForTool(R.id.erase_btn_lay);
                editorView.setTouchEnabled(true);
                mainLayout.setOnTouchListener(null);
                editorView.setMODE(1);
                editorView.invalidate();
                break;
            case R.id.lasso_btn:
            case R.id.lasso_btn_rel:
                // The cut panel is made visible before showLayoutForTool, which shows the lasso
                // layout itself but not offsetLayout.
                offsetLayout.setVisibility(View.VISIBLE);
                showLayoutForTool(R.id.lasso_btn_lay);
                editorView.setTouchEnabled(true);
                mainLayout.setOnTouchListener(null);
                editorView.setMODE(3);
                editorView.invalidate();
                break;
            case R.id.inside_cut_lay:
                offsetLayout.setVisibility(View.VISIBLE);
                // true cuts inside the lasso and false cuts outside it. Both buttons then clear
                // any animation still running on them.
                editorView.cutLasso(true);
                insideCutLayout.clearAnimation();
                outsideCutLayout.clearAnimation();
                break;
            case R.id.outside_cut_lay:
                offsetLayout.setVisibility(View.VISIBLE);
                editorView.cutLasso(false);
                insideCutLayout.clearAnimation();
                outsideCutLayout.clearAnimation();
                break;
            case R.id.restore_btn:
            case R.id.restore_btn_rel:
                showLayoutForTool(R.id.restore_btn_lay);
                editorView.setTouchEnabled(true);
                mainLayout.setOnTouchListener(null);
                editorView.setMODE(4);
                editorView.invalidate();
                break;
            case R.id.zoom_btn:
            case R.id.zoom_btn_rel:
                // Zoom disables the editor's touch input and installs a fresh ZoomTouchListener on
                // mainLayout. That listener scales mainLayout, and showLayoutForTool later passes
                // the scale to the editor.
                editorView.setTouchEnabled(false);
                ZoomTouchListener touchListener = new ZoomTouchListener();
                mainLayout.setOnTouchListener(touchListener);
                showLayoutForTool(R.id.zoom_btn_lay);
                editorView.setMODE(0);
                editorView.invalidate();
                break;
            case R.id.save_image_btn:
                // A null final bitmap finishes the activity. An OutOfMemoryError during the steps
                // below leaves the user on this screen, and FeatherActivity is not started.
                savedBitmap = editorView.getFinalBitmap();
                if (savedBitmap != null) {
                    try {
                        int padding = BitmapUtils.dpToPx(EraserActivity.this, 42);
                        // getFinalBitmap comes back at view size, so it is first stretched back to
                        // the padded import size. Example: imageWidth 1000, imageHeight 1400 and
                        // padding 126 give 1252x1652.
                        savedBitmap = BitmapUtils.resize(savedBitmap, imageWidth + (padding + padding), imageHeight + (padding + padding));
                        // Crops the border from every side. Example: 1252x1652 minus 126 on each
                        // side gives 1000x1400.
                        savedBitmap = Bitmap.createBitmap(savedBitmap, padding, padding, savedBitmap.getWidth() - (padding + padding), savedBitmap.getHeight() - (padding + padding));
                        // Forces the size to exactly imageWidth by imageHeight so it matches
                        // originalBitmap for applyMask.
                        savedBitmap = Bitmap.createScaledBitmap(savedBitmap, imageWidth, imageHeight, true);
                        // The masked result stays in the static savedBitmap for FeatherActivity,
                        // which is started next.
                        savedBitmap = BitmapUtils.applyMask(originalBitmap, savedBitmap);
                        startActivity(new Intent(EraserActivity.this, FeatherActivity.class));
                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                    }
                } else {
                    finish();
                }
                break;
            default:
                break;
        }
    }
}
