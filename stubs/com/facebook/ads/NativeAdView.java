/*
 * Plain stand-in for Facebook Audience Network's native ad views (NativeAdView and
 * NativeBannerAdView): render gives an empty view, with or without attributes, as no ad ever
 * loads.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeAdView {
    public enum Type { HEIGHT_120, HEIGHT_300 }

    /**
     * Returns a blank View and ignores the ad, type and attributes; Audience Network renders the
     * loaded ad.
     */
    public static View render(Context context, NativeAd ad, Type type) {
        return new View(context);
    }

    public static View render(Context context, NativeAd ad, Type type, NativeAdViewAttributes attributes) {
        return render(context, ad, type);
    }
}
