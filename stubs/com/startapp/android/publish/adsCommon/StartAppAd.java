/* Plain stand-in for StartApp's ad switches (an ad service, not rebuilt): it remembers them. */
package com.startapp.android.publish.adsCommon;

public class StartAppAd {
    /**
     * These flags are only recorded; StartApp's calls turn off its automatic interstitials and
     * splash ad.
     */
    public static boolean autoInterstitialDisabled, splashDisabled;

    public static void disableAutoInterstitial() {
        autoInterstitialDisabled = true;
    }

    public static void disableSplash() {
        splashDisabled = true;
    }
}
