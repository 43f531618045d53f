/*
 * Wraps one TextView, built in code as the only child, that shows the headline of the
 * NativeAdContent passed in; a style set here is stored but never applied to the view.
 */
package com.ixbevia.photocutoutfree.NewAdsCode;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import unnamed.AdStyles;
import unnamed.NativeAdContent;

/**
 * Shows a native ad's headline in the given styles.
 */
public class TemplateView extends FrameLayout {
    public AdStyles styles;
    public final TextView headline;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The headline view is made in the constructor rather than inflated, so setNativeAd can be
        // called as soon as construction ends.
        headline = new TextView(context);
        addView(headline);
    }

    public void setStyles(AdStyles styles) {
        this.styles = styles;
    }

    public void setNativeAd(NativeAdContent ad) {
        // Only the headline is shown; nothing else from the ad is read.
        headline.setText(ad.getHeadline());
    }
}
