/* Part of the image loader replacement (see ImageLoader): the placeholder and error images. */
package unnamed;

public class ImageOptions {
    public int placeholder, error;

    public ImageOptions placeholder(int resId) {
        placeholder = resId;
        return this;
    }

    public ImageOptions error(int resId) {
        error = resId;
        return this;
    }
}
