/* Part of the image loader replacement (see ImageLoader): one load of a URL into an ImageView. */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

public class ImageRequest<T> {
    public String url;
    public ImageOptions options = new ImageOptions();

    public ImageRequest<T> load(String url) {
        this.url = url;
        return this;
    }

    public ImageRequest<T> apply(ImageOptions options) {
        this.options = options;
        return this;
    }

    /**
     * Each call starts its own thread and keeps no cache, and an earlier load into the same view
     * is never cancelled, unlike the library's into, which does both.
     */
    public void into(final ImageView view) {
        if (options.placeholder != 0) {
            view.setImageResource(options.placeholder);
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try (InputStream in = new URL(url).openStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final Bitmap loaded = bitmap;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (loaded != null) {
                            view.setImageBitmap(loaded);
                        } else if (options.error != 0) {
                            view.setImageResource(options.error);
                        }
                    }
                });
            }
        }).start();
    }
}
