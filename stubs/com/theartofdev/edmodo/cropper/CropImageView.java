/*
 * Part of the cropper replacement (see unnamed.ImageCropper): the cropper's view is the project's
 * own crop view, with guidelines and the crop result type.
 */
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.util.AttributeSet;

public class CropImageView extends com.ixbevia.photocutoutfree.crop.CropImageView {
    /**
     * ON_TOUCH draws no lines in this stub, unlike the library, which shows guidelines while the
     * crop window is touched.
     */
    public enum Guidelines { OFF, ON_TOUCH, ON }

    private Guidelines guidelines = Guidelines.OFF;
    private final Paint line = new Paint();

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        line.setColor(0xAAFFFFFF);
        line.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public void setGuidelines(Guidelines guidelines) {
        this.guidelines = guidelines;
        invalidate();
    }

    /** With guidelines ON, lines split the window in thirds both ways. */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (guidelines == Guidelines.ON && getDrawable() != null) {
            for (int i = 1; i < 3; i++) {
                float x = window.left + window.width() * i / 3, y = window.top + window.height() * i / 3;
                canvas.drawLine(x, window.top, x, window.bottom, line);
                canvas.drawLine(window.left, y, window.right, y, line);
            }
        }
    }

    /** A crop's outcome: the cropped image's URI, or the error. */
    public static class CropResult {
        public final Uri uri;
        public final Exception error;

        public CropResult(Uri uri, Exception error) {
            this.uri = uri;
            this.error = error;
        }

        public Uri getUri() {
            return uri;
        }

        public Exception getError() {
            return error;
        }
    }
}
