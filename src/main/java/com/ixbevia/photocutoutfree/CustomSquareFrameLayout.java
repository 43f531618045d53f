/*
 * Frame layout that runs the normal measurement, so its children are laid out, then reports its
 * measured size and its size changes as square, using the width for both sides.
 */
package com.ixbevia.photocutoutfree;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CustomSquareFrameLayout extends FrameLayout {

    public CustomSquareFrameLayout(Context context) {
        super(context);
    }
    public CustomSquareFrameLayout(Context context, AttributeSet attrs) {
        super(context,attrs);
    }
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(widthMeasureSpec, widthMeasureSpec); // Keep the layout square using the width
    }
    @Override
    public void onSizeChanged(int width, int height, int oldw, int oldh) {
        super.onSizeChanged(width, width, oldw, oldh); // Report a square size
    }
}
