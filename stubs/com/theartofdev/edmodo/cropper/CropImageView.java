/*
 * Part of the cropper replacement (see unnamed.ImageCropper): the cropper's view is the project's
 * own crop view, with guidelines and the crop result type.
 */
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

public class CropImageView extends com.ixbevia.photocutoutfree.crop.CropImageView {
    public enum Guidelines { OFF, ON_TOUCH, ON }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A crop's outcome: g() the cropped image's URI, c() the error. */
    public static class b {
        public final Uri uri;
        public final Exception error;

        public b(Uri uri, Exception error) {
            this.uri = uri;
            this.error = error;
        }

        public Uri g() {
            return uri;
        }

        public Exception c() {
            return error;
        }
    }
}
