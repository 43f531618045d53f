/*
 * Shows a saved image full screen under banner, interstitial and native ads, and lets the user
 * share it, go home or go back. onCreate reads the path and flags from the intent, shows the saved
 * dialog unless shareOnly is set, and decodes the image into the zoomable view after layout. The
 * decode first passes the screen width as the target size and falls back to a plain file decode.
 * Sharing builds an ACTION_SEND intent on a worker thread behind a progress dialog.
 * saveWithProgress writes the composed image through saveBitmapToFile on a worker thread, then
 * reports the result and reloads the file into the same bitmap field that onDestroy recycles.
 */
package com.ixbevia.photocutoutfree;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.ixbevia.photocutoutfree.scale.SubsamplingScaleImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import unnamed.AdConstants;
import unnamed.BitmapUtils;
import unnamed.ImageSource;
import unnamed.NativeAdLoader;

public class ShareActivity extends Activity implements OnClickListener {
	/**
	 * Read from the intent; makes saveBitmapToFile write FeatherActivity.currentBitmap as it is
	 * instead of composing it over the source image.
	 */
	public boolean fromAddBackground = false;
	public RelativeLayout mainRelative;
	public String filePath;
	public SubsamplingScaleImageView imageView;
	public RelativeLayout shareButton;
	public Typeface typeface;
	public ImageButton homeButton;
	/**
	 * When true and the main image decodes, the tbg1 drawable is scaled into tbg_img behind it.
	 */
	public boolean showTbg = false;
	/**
	 * Written by the save thread and read by the dismiss listener; reset to false before each save
	 * so any failed or thrown save reports an error.
	 */
	public boolean saved = false;
	public SharedPreferences defaultPrefs;
	public SharedPreferences prefs;
	/**
	 * Display copy of the image; replaced after a save and recycled in onDestroy.
	 */
	public Bitmap bitmap;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_share);
		AdConstants.showBannerAd(this);
		AdConstants.loadInterstitialAd(ShareActivity.this);
		ImageView squareImage = (ImageView) findViewById(R.id.img_square);
		FrameLayout mainContainer = (FrameLayout) findViewById(R.id.MainContainer);
		NativeAdLoader.showNativeAdWithPlaceholder(this, mainContainer, squareImage);

		this.prefs = this.getSharedPreferences("SimpleBackgroundChangerPrefs",
				MODE_PRIVATE);
		prefs.edit();
		this.defaultPrefs = PreferenceManager
				.getDefaultSharedPreferences(this.getApplicationContext());
		imageView = (SubsamplingScaleImageView) findViewById(R.id.image);

		RelativeLayout tbg = (RelativeLayout) findViewById(R.id.tbg);

		this.homeButton = (ImageButton) findViewById(R.id.btn_home);
		this.shareButton = (RelativeLayout) findViewById(R.id.btn_share);
		TextView headerText = (TextView) findViewById(R.id.headertext);

		TextView textSave = (TextView) findViewById(R.id.txt_toolbar);
		textSave.setTypeface(typeface, Typeface.BOLD);

		Intent intent = getIntent();
		// Used as a URI string for decoding, as a File for sharing and as the save target.
		filePath = intent.getStringExtra("path");

		showTbg = intent.getBooleanExtra("showTbg", false);
		boolean shareOnly = intent.getBooleanExtra("shareOnly", false);
		fromAddBackground = intent.getBooleanExtra("fromAddBackground", false);
		// Without shareOnly the caller has just saved, so the dialog shows the saved path.
		if (!shareOnly) {
			showSuccessDialog(filePath);
		}
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		final int width = displaymetrics.widthPixels;
		mainRelative = (RelativeLayout) findViewById(R.id.main_rel);
		// Runs on the UI thread after onCreate returns; on a 1080 px wide screen, 1080 is passed
		// as the target width.
		mainRelative.post(new Runnable() {

			@Override
			public void run() {
				try {
					bitmap = BitmapUtils.decodeScaledBitmap(Uri.parse(filePath),
							ShareActivity.this, width);
				} catch (IOException | NullPointerException e) {
					e.printStackTrace();
				}
				if (bitmap != null) {
					imageView.setImage(ImageSource.bitmap(bitmap));
					if (showTbg) {
						final ImageView tImageView = (ImageView) findViewById(R.id.tbg_img);
						// Posted so tbg_img has been laid out and getWidth and getHeight give real
						// sizes to scale the drawable to.
						tImageView.post(new Runnable() {

							@Override
							public void run() {
								try {
									Bitmap bit = BitmapUtils
											.loadScaledDrawable(ShareActivity.this,
													R.drawable.tbg1,
													tImageView.getWidth(),
													tImageView.getHeight());
									tImageView.setImageBitmap(bit);
								} catch (Error er) {
									er.printStackTrace();
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						});

					}
				} else {
					// Fallback: decodes the file directly at full size in ARGB_8888, with
					// exceptions and OutOfMemoryError only logged.
					try {
						BitmapFactory.Options options = new BitmapFactory.Options();
						options.inPreferredConfig = Bitmap.Config.ARGB_8888;
						bitmap = BitmapFactory.decodeFile(filePath, options);
						imageView.setImage(ImageSource.bitmap(bitmap));
					} catch (Exception e) {
						e.printStackTrace();
					} catch (OutOfMemoryError e) {
						e.printStackTrace();
					}
				}
			}
		});

		findViewById(R.id.btn_back).setOnClickListener(
				new OnClickListener() {
					public void onClick(View v) {
						finish();
					}
				});

		homeButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent homeIntent = new Intent(getApplicationContext(),
						MainActivity.class);
				// Together with SINGLE_TOP, this reuses an existing MainActivity and removes the
				// activities above it instead of stacking a new one.
				homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				homeIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(homeIntent);
				finish();
			}
		});
		shareButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				
					// The non-cancelable dialog blocks input while the worker thread builds and
					// starts the share chooser.
					final ProgressDialog progressBar = ProgressDialog.show(
							ShareActivity.this, "", getString(R.string.plzwait),
							true);
					progressBar.setCancelable(false);
					new Thread(new Runnable() {
						public void run() {
							try {
								Intent emailIntent = new Intent(Intent.ACTION_SEND);
								File mainFileCopy = new File(filePath);
								emailIntent.setType("image/*");

								emailIntent.putExtra(Intent.EXTRA_SUBJECT,
										getResources().getString(
												R.string.app_name));
								emailIntent
										.putExtra(
												Intent.EXTRA_TEXT,
												getResources().getString(
														R.string.sharetext)
														+ " "
														+ getResources()
																.getString(
																		R.string.app_name)
														+ ". "
														+ getResources()
																.getString(
																		R.string.sharetext1)
														+ "\n\nhttps://play.google.com/store/apps/details?id="
														+ getPackageName());
								// getUriForFile needs a FileProvider registered under this
								// authority that covers the file's folder. Otherwise it throws,
								// the catch below skips the share, and the dialog is still
								// dismissed.
								Uri uri = FileProvider
										.getUriForFile(getApplicationContext(), getApplicationContext()
												.getPackageName() + ".provider",
												mainFileCopy);

								List<ResolveInfo> resInfoList = getPackageManager()
										.queryIntentActivities(emailIntent,
												PackageManager.MATCH_DEFAULT_ONLY);
								for (ResolveInfo resolveInfo : resInfoList) {
									grantUriPermission(
											resolveInfo.activityInfo.packageName,
											uri,
											Intent.FLAG_GRANT_WRITE_URI_PERMISSION
													| Intent.FLAG_GRANT_READ_URI_PERMISSION);
								}
								emailIntent.putExtra(Intent.EXTRA_STREAM, uri);
								startActivity(Intent.createChooser(
										emailIntent,
										BitmapUtils.applyTypeface(ShareActivity.this,
												typeface, getString(R.string.shareusing).toString())));
							}
							catch (Exception e) {

							}

							// Reached after success and after any exception, so the dialog always
							// closes.
							progressBar.dismiss();
						}
					}).start();

					progressBar
							.setOnDismissListener(new OnDismissListener() {
								@Override
								public void onDismiss(DialogInterface dialog) {
									if (defaultPrefs.getBoolean("isAdsDisabled",
											false)) {

									}

								}
							});

				
			}
		});

	}

	@Override
	public void onDestroy() {
		// Frees the display bitmap's pixel memory. Nulling it means later code sees no recycled
		// bitmap.
		if (bitmap != null) {
			bitmap.recycle();
			bitmap = null;
		}
		System.gc();
		Runtime.getRuntime().gc();
		super.onDestroy();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A successful return from request 1906 saves the image when the isAdsDisabled preference
		// is true.
		if (resultCode == Activity.RESULT_OK && requestCode == 1906) {
			if (defaultPrefs.getBoolean("isAdsDisabled", false)) {
				saveWithProgress();
			}
		}
	}

	/**
	 * Shows a blocking dialog and runs saveBitmapToFile off the UI thread. On dismiss it shows a
	 * toast with the outcome and, on success, reloads the written file into the view.
	 */
	public final void saveWithProgress() {
		final ProgressDialog progressBar = ProgressDialog.show(
				ShareActivity.this, "", getString(R.string.save_image_), true);
		progressBar.setCancelable(false);
		saved = false;
		new Thread(new Runnable() {
			public void run() {
				try {
					saved = saveBitmapToFile();
					// Keeps the dialog up at least one second after the write.
					Thread.sleep(1000);
				} catch (Exception e) {
				}
				// Dismissing fires the listener below, which reads saved.
				progressBar.dismiss();
			}
		}).start();
		progressBar.setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {

				if (!saved) {
					Toast.makeText(
							getApplicationContext(),
							getResources().getString(R.string.error_on_save),
							Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(
							getApplicationContext(),
							getResources().getString(R.string.saved)
									.toString() + " " + filePath,
							Toast.LENGTH_SHORT).show();
					try {
						// Re-decodes the written file at the previous bitmap's width so the view
						// shows what was saved.
						bitmap = BitmapUtils.decodeScaledBitmap(Uri.parse(filePath),
								ShareActivity.this, bitmap.getWidth());
					} catch (IOException e) {
						e.printStackTrace();
					}
					if (bitmap != null) {
						imageView.setImage(ImageSource.bitmap(bitmap));
					} else {
						try {
							imageView.setImage(ImageSource.uri(Uri
									.fromFile(new File(filePath))));
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

				}

			}
		});

	}

	/**
	 * Draws the current FeatherActivity bitmap over the image at EraserActivity.imageUri, flattens
	 * the result onto white and writes it as a PNG to filePath; from the add-background flow it
	 * writes a copy of that bitmap as it is. Returns false on OutOfMemoryError or on any write
	 * failure.
	 */
	public boolean saveBitmapToFile() {
		Bitmap op = null;
		if (!fromAddBackground) {
			// Works on a mutable copy so scaling and masking leave FeatherActivity.currentBitmap
			// untouched.
			Bitmap fg = FeatherActivity.currentBitmap.copy(
					FeatherActivity.currentBitmap.getConfig(), true);

			Bitmap originalBitmap = null;
			try {

				originalBitmap = BitmapUtils.decodeScaledBitmap(EraserActivity.imageUri,
						this, FeatherActivity.outputSize);

				// Scaled to the size of originalBitmap so both bitmaps match before they are combined.
				fg = Bitmap.createScaledBitmap(fg, originalBitmap.getWidth(),
						originalBitmap.getHeight(), true);
				fg = BitmapUtils.applyMask(originalBitmap, fg);

				// The source is recycled once masked, before the output bitmap is allocated.
				originalBitmap.recycle();
				// The output has the same size and config as the masked foreground.
				op = Bitmap.createBitmap(fg.getWidth(), fg.getHeight(),
						fg.getConfig());

				Canvas canvas = new Canvas(op);
				canvas.drawColor(Color.WHITE);
				canvas.drawBitmap(fg, 0, 0, null);

			} catch (OutOfMemoryError e) {
				try {
					e.printStackTrace();
					Log.i("texting", "In OutOfMemoryError " + e.getMessage());
					return false;
				} catch (Exception er) {
					er.printStackTrace();
					return false;
				}
			} catch (IOException e) {
				// op stays null here, so op.compress below throws, the outer catch handles it, and
				// false is returned.
				e.printStackTrace();
			}
		} else {
			// The add-background flow hands over its finished image, background included.
			op = FeatherActivity.currentBitmap.copy(
					FeatherActivity.currentBitmap.getConfig(), true);
		}

		File file = new File(filePath);
		try {
			if (!file.exists()) {
				file.createNewFile();
			}

			// try-with-resources closes the stream even if compress throws. PNG is lossless, so
			// the quality of 100 has no effect.
			try (FileOutputStream ostream = new FileOutputStream(file)) {
				op.compress(Bitmap.CompressFormat.PNG, 100, ostream);
				ostream.flush();
			}
			op.recycle();
			// Asks the media scanner to index the file so gallery apps list it.
			sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
					Uri.fromFile(file)));

		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;

	}

	/**
	 * Builds a cancelable, untitled dialog that shows the saved text above the given filename; OK
	 * or back closes it.
	 */
	public final void showSuccessDialog(String filename) {
		final Dialog dialog = new Dialog(ShareActivity.this,
				android.R.style.Theme_DeviceDefault_Dialog);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setCancelable(true);

		dialog.setContentView(R.layout.save_success_dialog);

		LayoutParams params = new LayoutParams();
		params.copyFrom(dialog.getWindow().getAttributes());
		params.width = LayoutParams.MATCH_PARENT;
		params.height = LayoutParams.WRAP_CONTENT;

		TextView txtFree = (TextView) dialog.findViewById(R.id.txt_free);
		txtFree.setText(getString(R.string.saved).toString() + "\n" + filename);
		Button okButton = (Button) dialog.findViewById(R.id.btn_ok);
		okButton.setTypeface(typeface);
		okButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();

			}
		});

		params.dimAmount = 0.7f;
		// The chained assignment sets the animation both on the window's current attributes and on
		// params.
		params.windowAnimations = dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_;
		dialog.show();
		// Applied once shown, giving the dialog full width, wrapped height and a 0.7 dim.
		dialog.getWindow().setAttributes(params);
		dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		}
	}

	@Override
	public void onBackPressed() {

		// Back closes the screen, as the toolbar back button does.
		finish();
	}

}
