/*
 * Working replacement for the image loading library's generated API (ImageLoader, ImageRequest,
 * ImageOptions): loads a URL off the main thread, decodes it and sets the bitmap on the main
 * thread; the placeholder shows first and the error image on failure.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

public class ImageLoader {
    public final Context context;

    public ImageLoader(Context context) {
        this.context = context;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    public ImageRequest<Bitmap> asBitmap() {
        return new ImageRequest<>();
    }
}
