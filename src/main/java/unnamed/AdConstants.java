/*
 * Gathers the default ad ids and the static calls the screens use to show ads. Interstitials go
 * through one shared dialog: loadInterstitialAd builds it only when AdState has promoted apps, and
 * showAds shows it once and then clears it. Banners are passed to NativeAdLoader with the screen's
 * own container and placeholder views.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixbevia.photocutoutfree.R;
import com.startapp.android.publish.adsCommon.StartAppSDK;

/**
 * The default ad ids and the calls the screens make to show ads.
 */
public class AdConstants {
    public static final String admobAppId = "YOUR_ADMOB_APP_ID";
    public static final String admobNativeId = "YOUR_ADMOB_NATIVE_ID";
    public static final String startAppId = "YOUR_STARTAPP_APP_ID";
    /** The native ad format NativeAdLoader asks AdMob for. */
    public static final int adType = 1;

    /** The house-ad interstitial prepared for the next showAds. */
    public static InterstitialAdDialog interstitial;

    public static void initAds(Activity activity) {
        StartAppSDK.init(activity, startAppId);
    }

    /** Prepares a house-ad interstitial when there is a promoted app to show. */
    public static void loadInterstitialAd(Activity activity) {
        if (AdState.interstitialAppList.isEmpty() && AdState.allAppList.isEmpty()) {
            return;
        }
        final InterstitialAdDialog dialog = new InterstitialAdDialog(activity,
                android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
        // Closing the ad dismisses the dialog it sits in.
        dialog.setAdListener(new AdCloseListener() {
            @Override
            public void onClose() {
                dialog.dismiss();
            }
        });
        interstitial = dialog;
    }

    /** Shows the prepared interstitial, preparing one first when there is none. */
    public static void showAds(Activity activity) {
        // A dialog prepared for a different activity is rebuilt for this one before showing.
        if (interstitial == null || interstitial.context != activity) {
            loadInterstitialAd(activity);
        }
        if (interstitial != null) {
            interstitial.show();
            // Cleared after showing, so each prepared dialog appears only once and the next call
            // prepares a fresh one.
            interstitial = null;
        }
    }

    /** Fills the screen's banner container with a native banner ad. */
    public static void showBannerAd(Activity activity) {
        // The layout must hold banner_container as a ViewGroup and banner_placeholder as an
        // ImageView, or these casts fail.
        NativeAdLoader.showNativeBannerAd(activity,
                (ViewGroup) activity.findViewById(R.id.banner_container),
                (ImageView) activity.findViewById(R.id.banner_placeholder));
    }
}
