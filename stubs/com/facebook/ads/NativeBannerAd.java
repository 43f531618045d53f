/* Plain stand-in for Facebook Audience Network's native banner ad: a NativeAd that never fills. */
package com.facebook.ads;

import android.content.Context;

public class NativeBannerAd extends NativeAd {
    public NativeBannerAd(Context context, String placementId) {
        super(context, placementId);
    }
}
