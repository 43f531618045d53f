/* Plain stand-in for Facebook Audience Network's native banner view: see NativeAdView. */
package com.facebook.ads;

public class NativeBannerAdView extends NativeAdView {
}
