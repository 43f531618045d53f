/*
 * Sets the Eras_Demi_ITC.ttf asset as the typeface in every constructor, so the font holds whether
 * the view is built in code or inflated from XML.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView in the app's font, the asset Eras_Demi_ITC.ttf.
 */
public class BaseTextView extends TextView {
    public BaseTextView(Context context) {
        super(context);
        // Every instance loads the font from the assets again; createFromAsset throws when the
        // asset cannot be found.
        setTypeface(Typeface.createFromAsset(context.getAssets(), "Eras_Demi_ITC.ttf"));
    }

    public BaseTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.createFromAsset(context.getAssets(), "Eras_Demi_ITC.ttf"));
    }

    public BaseTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setTypeface(Typeface.createFromAsset(context.getAssets(), "Eras_Demi_ITC.ttf"));
    }
}
