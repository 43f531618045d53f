package com.ixbevia.photocutoutfree.crop;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Shows a bitmap with a crop window. (Skeleton: the crop window comes with the crop issue.)
 */
public class CropImageView extends ImageView {
    public boolean fixedAspectRatio;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFixedAspectRatio(boolean fixed) {
        fixedAspectRatio = fixed;
    }

    public RectF getActualCropRect() {
        return new RectF();
    }

    public float getWidthh() {
        return 0;
    }

    public float getHeightt() {
        return 0;
    }
}
