/*
 * Shows an ImageSource through the plain ImageView, taking the source's in-memory bitmap when it
 * has one and otherwise loading its URI.
 */
package com.ixbevia.photocutoutfree.scale;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import unnamed.ImageSource;

/**
 * Shows an ImageSource, fitted to the view.
 */
public class SubsamplingScaleImageView extends ImageView {
    public SubsamplingScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImage(ImageSource source) {
        // When the source has both, the bitmap is used and the URI ignored.
        if (source.bitmap != null) {
            setImageBitmap(source.bitmap);
        } else {
            setImageURI(source.uri);
        }
    }
}
