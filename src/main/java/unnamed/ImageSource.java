/*
 * Holds exactly one of a bitmap or a URI, with the other null; the private constructor leaves the
 * two static factories as the only way to build one.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;

/**
 * What SubsamplingScaleImageView shows: a bitmap, or an image that it loads from a URI.
 */
public class ImageSource {
    public final Bitmap bitmap;
    public final Uri uri;

    private ImageSource(Bitmap bitmap, Uri uri) {
        this.bitmap = bitmap;
        this.uri = uri;
    }

    public static ImageSource bitmap(Bitmap bitmap) {
        return new ImageSource(bitmap, null);
    }

    public static ImageSource uri(Uri uri) {
        return new ImageSource(null, uri);
    }
}
