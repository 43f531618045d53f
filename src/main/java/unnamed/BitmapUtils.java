/*
 * Static helpers for the editing screens: they turn an image URI into an upright bitmap of bounded
 * size, resize and mask bitmaps, style text and convert dp. decodeScaledBitmap reads the bounds
 * first, then decodes with a power-of-two sample size, then rotates and scales down. The private
 * open decides how a URI is read, and getRealPath finds the file whose EXIF data gives the
 * rotation.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Typeface;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TypefaceSpan;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Bitmap decoding, scaling and masking for the editing screens.
 */
public class BitmapUtils {

    /**
     * Decodes the image at the URI, turned as its EXIF orientation says, with its longer side
     * scaled down to maxSide; a smaller image keeps its size. Null when the data is no image.
     */
    public static Bitmap decodeScaledBitmap(Uri uri, Context context, int maxSide) throws IOException {
        BitmapFactory.Options bounds = getBitmapOptions(uri, context);
        // When the bounds could not be read the sizes are not positive, so the loop below stops at
        // once and the decode runs with a sample size of 1.
        int longer = Math.max(bounds.outWidth, bounds.outHeight);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        options.inSampleSize = 1;
        // Doubles the sample size while the decoded longer side would still be at least maxSide:
        // for 3000 and maxSide 1000, 3000/2 = 1500 passes and 3000/4 = 750 does not, so the sample
        // is 2.
        while (longer / (options.inSampleSize * 2) >= maxSide) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap;
        // try-with-resources closes the stream even when the decode throws.
        try (InputStream in = open(uri, context)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        // The rotation comes from the EXIF data of the file that the URI resolves to.
        int rotation = ExifHelper.getRotation(getRealPath(uri, context));
        matrix.postRotate(rotation);
        // Continuing the example, the 1500 decode gives a scale of 1000/1500 ≈ 0.667 and a final
        // longer side of 1000.
        float scale = (float) maxSide / Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (scale < 1f) {
            matrix.postScale(scale, scale);
        }
        // A decode that needs neither turning nor shrinking is returned as is, with no extra copy.
        if (rotation == 0 && scale >= 1f) {
            return bitmap;
        }
        // Filtering smooths the result of the rotation and the scaling.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** Scales the bitmap to fit inside width x height, keeping its aspect ratio. */
    public static Bitmap resize(Bitmap bitmap, int width, int height) {
        // The smaller ratio fits both sides: 400×200 into 100×100 gives scale 0.25 and a 100×50
        // result.
        float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        // Each side is at least 1 pixel, as createScaledBitmap rejects a size of zero, which a
        // very thin image could round to.
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }

    public static Bitmap loadDrawable(Context context, int resId) {
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }

    /** The drawable decoded and stretched to width x height. */
    public static Bitmap loadScaledDrawable(Context context, int resId, int width, int height) {
        // Stretches to the exact size given, whatever the resource's own aspect ratio.
        return Bitmap.createScaledBitmap(loadDrawable(context, resId), width, height, true);
    }

    /** The original's pixels where the mask has alpha, at the original's size. */
    public static Bitmap applyMask(Bitmap original, Bitmap mask) {
        // The result is ARGB_8888 so it can hold the transparency the mask brings in.
        Bitmap result = Bitmap.createBitmap(original.getWidth(), original.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(original, 0, 0, null);
        Paint paint = new Paint();
        // DST_IN keeps what is already drawn, weighted by the mask's alpha: an opaque mask pixel
        // keeps the original, a clear one removes it, half alpha halves it. The mask is drawn
        // unscaled at the origin, so it lines up pixel for pixel only at the original's size.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(mask, 0, 0, paint);
        return result;
    }

    public static CharSequence applyTypeface(Context context, Typeface typeface, String text) {
        SpannableString spannable = new SpannableString(text);
        if (typeface != null) {
            spannable.setSpan(new TypefaceSpan(typeface), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    public static int dpToPx(Context context, int dp) {
        // Example: 16 dp at density 2.5 gives 40 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** The image's size only (outWidth, outHeight); -1 when it can't be read. */
    public static BitmapFactory.Options getBitmapOptions(Uri uri, Context context) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the size is read; no pixel memory is allocated.
        options.inJustDecodeBounds = true;
        try (InputStream in = open(uri, context)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return options;
    }

    /** A URI without a scheme (Uri.parse of a file path) is read as that file. */
    private static InputStream open(Uri uri, Context context) throws IOException {
        // A URI with no scheme, such as Uri.parse of a plain path, is opened as that file; all
        // others go through the ContentResolver.
        return uri.getScheme() == null ? new FileInputStream(uri.getPath())
                : context.getContentResolver().openInputStream(uri);
    }

    /** The file path behind a file or media URI. */
    public static String getRealPath(Uri uri, Context context) {
        // Only content URIs are looked up in MediaStore for their DATA column.
        if ("content".equals(uri.getScheme())) {
            try (Cursor cursor = context.getContentResolver().query(uri,
                    new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                    return cursor.getString(0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Used for any other scheme and whenever the lookup gives nothing; for a content URI this
        // is the URI's path, not necessarily a file.
        return uri.getPath();
    }
}
