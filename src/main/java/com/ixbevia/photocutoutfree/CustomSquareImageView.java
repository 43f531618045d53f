/*
 * Image view that runs normal measurement and then overrides the result so both sides take the
 * width value, whatever the image's aspect.
 */
package com.ixbevia.photocutoutfree;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CustomSquareImageView extends ImageView {

    public CustomSquareImageView(Context context) {
        super(context);
    }
    public CustomSquareImageView(Context context, AttributeSet attrs){
        super(context,attrs);
    }
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(widthMeasureSpec, widthMeasureSpec);
    }

}
