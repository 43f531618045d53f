/*
 * Shows the image from the launching intent's data URI in a free-aspect crop view and writes the
 * chosen region back out at the original image's resolution. onCreate decodes a screen-sized
 * preview and gives it to the crop view; if decoding returns null it shows an error dialog whose
 * button finishes the activity. The done button calls cropImage, which runs cropAtScale on a
 * worker thread. cropAtScale maps the preview selection onto the original's pixel grid, and
 * cropRegion decodes, cuts and saves it, retrying 0.1 smaller after each OutOfMemoryError.
 * saveBitmap sets the saved file's URI as the result, and dismissing the progress dialog finishes
 * the activity.
 */
package com.ixbevia.photocutoutfree;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.ixbevia.photocutoutfree.crop.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import unnamed.AdConstants;
import unnamed.ExifHelper;
import unnamed.BitmapUtils;

public class CropActivity extends Activity {
	public CropImageView cropImageView;
	public Bitmap bitmap = null;
	public ProgressDialog progressDialog;
	public Button backButton;
	public Typeface typeface;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.activity_crop);

		AdConstants.initAds(this);
		AdConstants.showAds(this);

		Intent intent = getIntent();

		backButton = (Button) findViewById(R.id.btn_backk);
		backButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// The usable area is the full display less 50dp of height; the larger of its two sides is
		// the decode limit passed below.
		int height = metrics.heightPixels - BitmapUtils.dpToPx(this, 50);
		int width = metrics.widthPixels;

		try {
			this.bitmap = BitmapUtils.decodeScaledBitmap(intent.getData(), this,
					width > height ? width : height);

			if (bitmap == null) {
				final Dialog dialog = new Dialog(CropActivity.this,
						android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);
				dialog.setContentView(R.layout.no_frame_dialog);
				dialog.setCancelable(false);

				WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
				lp.copyFrom(dialog.getWindow().getAttributes());
				lp.width = WindowManager.LayoutParams.MATCH_PARENT;
				lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

				TextView hedding = (TextView) dialog
						.findViewById(R.id.headertext);
				TextView descrp = (TextView) dialog.findViewById(R.id.txt1);
				hedding.setText(getResources().getString(R.string.title_error));
				descrp.setText(getResources().getString(R.string.import_error));
				hedding.setTypeface(typeface);
				descrp.setTypeface(typeface);

				Button ok_btn = (Button) dialog.findViewById(R.id.ok_btn);
				ok_btn.setTypeface(typeface);
				ok_btn.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						dialog.dismiss();
						CropActivity.this.finish();
					}
				});
				lp.dimAmount = 0.7f;
				// The chained assignment puts the animation style on both the dialog's current
				// attributes and lp; lp, with its full width and dim amount, replaces the
				// attributes only after show().
				lp.windowAnimations = dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_;
				dialog.show();
				dialog.getWindow().setAttributes(lp);
				dialog.getWindow().addFlags(
						WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			} else {

				// && binds tighter than ||, so the preview is resized when either side overflows
				// the area or both sides fall short of it. With an area of 1080x1870, 1200x900 is
				// resized (width over), 800x600 is resized (both under) and 1080x600 is kept as
				// is.
				if (bitmap.getWidth() > width || bitmap.getHeight() > height
						|| bitmap.getWidth() < width
						&& bitmap.getHeight() < height) {
					bitmap = BitmapUtils.resize(bitmap, width, height);
				}

				cropImageView = (CropImageView) findViewById(R.id.cropimage);
				cropImageView.setFixedAspectRatio(false);
				cropImageView.setImageBitmap(bitmap);
			}

			findViewById(R.id.btn_done).setOnClickListener(
					new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							cropImage();
						}
					});

		} catch (Exception | Error e) {
			// Any exception or error during setup, including a decode that throws instead of
			// returning null, closes the activity.
			e.printStackTrace();
			finish();
		}
	}

	public void cropImage() {
		String processingStr = getResources().getString(
				R.string.processing_image);
		// The non-cancelable dialog blocks input while the crop runs off the UI thread. The thread
		// dismisses it whether or not cropAtScale threw, and the dismiss listener then finishes
		// the activity with whatever result saveBitmap set.
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(BitmapUtils.applyTypeface(this, typeface, processingStr));
		progressDialog.setIndeterminate(false);
		progressDialog.setCancelable(false);
		progressDialog.show();
		new Thread(new Runnable() {
			public void run() {
				try {
					cropAtScale(1.0f);
				} catch (Exception e) {
					e.printStackTrace();
				}

				progressDialog.dismiss();
			}
		}).start();

		progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

			@Override
			public void onDismiss(DialogInterface arg0) {
				finish();
			}
		});
	}

	/**
	 * Tries to crop the selection at the given input scale. If fails then
	 * retries at smaller scale
	 * 
	 * @param scale
	 *            The scale of the output to original as 1
	 */
	public void cropAtScale(float scale) {
		// The crop rectangle is in preview-bitmap coordinates, so each edge is multiplied by the
		// ratio of the original's scaled size to the preview's size.
		RectF imagePos = cropImageView.getActualCropRect();
		float viewW = cropImageView.getBitmapWidth();
		float viewH = cropImageView.getBitmapHeight();
		String realPath = BitmapUtils.getRealPath(getIntent().getData(),
				this);
		// Only the original's bounds are used here, read through its real file path, together with
		// its EXIF rotation.
		BitmapFactory.Options options = BitmapUtils.getBitmapOptions(
				Uri.parse("file://" + realPath), this);
		int rotation = ExifHelper.getRotation(realPath);
		Log.i("texting", "Rotation " + rotation);

		Log.i("texting", "" + imagePos.left + " " + imagePos.top + " and "
				+ imagePos.right + " " + imagePos.bottom);
		// Example: a 4000x3000 original shown as a 1000x750 preview gives factors of 4 at scale
		// 1.0, so a left edge of 100 maps to 400; at scale 0.9 the factor is 3.6 and it maps to
		// 360.
		float scaledW = options.outWidth * scale;
		float scaledH = options.outHeight * scale;
		float pu_scale_w = scaledW / viewW;
		float pu_scale_h = scaledH / viewH;
		int l2 = (int) (imagePos.left * pu_scale_w);
		int t2 = (int) (imagePos.top * pu_scale_h);
		int r2 = (int) (imagePos.right * pu_scale_w);
		int b2 = (int) (imagePos.bottom * pu_scale_h);
		// Rotated images have width and height swapped
		if (rotation == 90 || rotation == 270) {

			// The first pass is overwritten: the factors and all four edges are recomputed with
			// outWidth and outHeight exchanged.
			scaledW = options.outHeight * scale;
			scaledH = options.outWidth * scale;
			pu_scale_w = scaledW / viewW;
			pu_scale_h = scaledH / viewH;
			l2 = (int) (imagePos.left * pu_scale_w);
			t2 = (int) (imagePos.top * pu_scale_h);
			r2 = (int) (imagePos.right * pu_scale_w);
			b2 = (int) (imagePos.bottom * pu_scale_h);
		}

		Log.i("texting", "" + l2 + " " + t2 + " and " + r2 + " " + b2);
		Log.i("texting", "" + viewW + " " + viewH + " and " + scaledW + " "
				+ scaledH);

		final Rect newRect = new Rect(l2, t2, r2, b2);
		// The longer scaled side becomes the size limit for the decode in cropRegion, the same
		// kind of value onCreate passes for the preview.
		float maxSide = scaledW > scaledH ? scaledW : scaledH;

		cropRegion(newRect, scale, (int) maxSide);

	}

	/*
	 * Crops the region out of the decoded image and saves it; on
	 * OutOfMemoryError retries at a smaller scale.
	 */
	public void cropRegion(Rect newRect, float scale, int maxSide) {
		try {
			// createBitmap takes the rectangle as its left and top plus a width and height worked
			// out from its edges. An IOException is only logged, so no result is set.
			saveBitmap(Bitmap
					.createBitmap(
							BitmapUtils.decodeScaledBitmap(getIntent().getData(),
									this, maxSide), newRect.left, newRect.top,
									newRect.right - newRect.left, newRect.bottom
									- newRect.top));
		} catch (IOException e) {
			e.printStackTrace();
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
			// Each OutOfMemoryError recomputes the rectangle for a smaller decode through
			// cropAtScale, stepping the scale 1.0, 0.9, 0.8 and so on.
			cropAtScale(scale - 0.1F);
		}
	}

	public final void saveBitmap(Bitmap bitmap) {

		// Output goes to a hidden .temp folder under the public DCIM directory. If it cannot be
		// created, a toast is posted to the UI thread, because this runs on the worker thread, and
		// nothing is saved.
		File root = new File(
				Environment
				.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
				"/Simple Background Changer/.temp");

		if (!root.exists()) {
			if (!root.mkdirs()) {
				Log.d("", "Can't create directory to save image.");
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(getApplicationContext(),
								"Can't create directory to save image.",
								Toast.LENGTH_LONG).show();
					}
				});
				return;
			}
		}

		String name = "croped_image";

		name = root.getPath() + File.separator + name;
		// The file name is fixed, so each crop overwrites the previous one with the same
		// extension. The extension and the compression format both follow isPng on the source URI.
		String name1 = isPng(getIntent().getData()) ? (name + ".png")
				: (name + ".jpg");

		File file = new File(name1);
		try {

			if (!file.exists()) {
				file.createNewFile();
			}
			try (FileOutputStream ostream = new FileOutputStream(file)) {

				if (isPng(getIntent().getData())) {
					bitmap.compress(Bitmap.CompressFormat.PNG, 100, ostream);
				} else {
					bitmap.compress(Bitmap.CompressFormat.JPEG, 100, ostream);
				}

				ostream.flush();
			}
			// The bitmap is recycled once written and must not be used after this point.
			bitmap.recycle();

			Uri uri = Uri.fromFile(file);

			Intent mediaScanIntent = new Intent(
					Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
			sendBroadcast(mediaScanIntent);

			Intent intent = new Intent();
			intent.setData(uri);
			// When the activity is embedded in a parent, the result has to be set on the parent.
			if (getParent() == null) {
				setResult(RESULT_OK, intent);
			} else {
				getParent().setResult(RESULT_OK, intent);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Any path not ending in jpeg or jpg, in all lower or all upper case, counts as PNG, so a
	 * .webp or .Jpg path gives true.
	 */
	public final boolean isPng(Uri uri) {
		String imagePath = uri.getPath();
		return !(imagePath.endsWith("jpeg") || imagePath.endsWith("JPEG")
				|| imagePath.endsWith("jpg") || imagePath.endsWith("JPG"));
	}
}
