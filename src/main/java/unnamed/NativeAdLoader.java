/*
 * Fills a ViewGroup with a native ad, trying up to three sources in turn. Each method first shows
 * a locally built fallback view when the relevant AdState app lists are non-empty, then requests a
 * com.facebook.ads ad. If that ad loads, its rendered view replaces the container contents; if it
 * errors, a second request through AdFetcher starts, and its content goes into an inflated
 * TemplateView. If that also fails, the fallback is put back when the lists allow it. Every step
 * prints and swallows its exceptions, so callers never see a failure.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixbevia.photocutoutfree.NewAdsCode.TemplateView;
import com.ixbevia.photocutoutfree.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdViewAttributes;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;

public class NativeAdLoader {
    /**
     * Full-size variant: uses nativeAppList for the fallback, the HEIGHT_300 renderer for the
     * first source and the large template for the second. If both app lists are empty and both
     * sources fail, the container keeps whatever it held before the call.
     */
    public static void showNativeAd(final Context context, final ViewGroup viewGroup) {
        final AdConfig adConfig = new AdConfig(context);
        try {
            // Showing the fallback up front fills the container at once; it is replaced only when
            // one of the ad sources loads.
            if (AdState.nativeAppList.size() != 0 || AdState.allAppList.size() != 0) {
                try {
                    viewGroup.removeAllViews();
                    FallbackViewFactory fallbackViewFactory = new FallbackViewFactory();
                    // Any exception while building the fallback is printed, and the ad requests
                    // below still go ahead.
                    viewGroup.addView(fallbackViewFactory.createNativeFallbackView(context));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // nativeAd is final so the anonymous listener can pass it to the renderer later in
            // onAdLoaded.
            final NativeAd nativeAd = new NativeAd(context, adConfig.getFacebookNativeId());
            nativeAd.setAdListener(new NativeAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    try {
                        final LayoutInflater layoutInflater = LayoutInflater.from(context);
                        // Inflated with attachToRoot false, so the container's layout params apply
                        // but nothing is shown until the second source delivers content.
                        final View templateLayout = layoutInflater.inflate(R.layout.ads_am_activity_native_ads_temp, viewGroup, false);
                        final TemplateView templateView = (TemplateView) templateLayout.findViewById(R.id.my_template_large);
                        final TemplateView smallTemplateView = (TemplateView) templateLayout.findViewById(R.id.my_template_small);
                        // The layout holds both template sizes; both start hidden, and only the
                        // large one is revealed on success.
                        smallTemplateView.setVisibility(View.GONE);
                        templateView.setVisibility(View.GONE);
                        // The second source is keyed by getAdmobNativeId from the same AdConfig.
                        AdFetcher.Builder builder = new AdFetcher.Builder(context, adConfig.getAdmobNativeId());
                        builder.withContentListener(new NativeAdContent.ContentListener() {
                            @Override
                            public void onContentLoaded(final NativeAdContent nativeAdContent) {
                                Log.e("NativeAds", "Loaded AM");
                                final AdStyles styles = new AdStyles.Builder().build();
                                // Clearing first removes the fallback or any earlier content, so
                                // only the template layout remains.
                                viewGroup.removeAllViews();
                                viewGroup.addView(templateLayout);
                                templateView.setVisibility(View.VISIBLE);
                                templateView.setStyles(styles);
                                templateView.setNativeAd(nativeAdContent);
                            }
                        });
                        builder.withAdLoadListener(new AdLoadListener() {
                            @Override
                            public void onAdFailedToLoad(final int errorCode) {
                                Log.e("NativeAds", "Error AM");
                                templateView.setVisibility(View.GONE);
                                // Reapplies the same fallback shown at the start; with both lists
                                // empty, the container is left as it was.
                                if (AdState.nativeAppList.size() != 0 || AdState.allAppList.size() != 0) {
                                    try {
                                        viewGroup.removeAllViews();
                                        final FallbackViewFactory fallbackViewFactory = new FallbackViewFactory();
                                        viewGroup.addView(fallbackViewFactory.createNativeFallbackView(context));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });
                        final AdFetcher adFetcher = builder.build();
                        final AdFetchRequest.Builder customBuilder = new AdFetchRequest.Builder();
                        // The request carries the ad type from AdConstants; its result arrives in
                        // one of the two listeners registered above.
                        customBuilder.setAdType(AdConstants.adType);
                        adFetcher.loadAd(customBuilder.build());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    try {
                        // The ad is rendered before the container is cleared, so if rendering
                        // throws, the catch below leaves the current contents, such as the
                        // fallback, in place.
                        final View render = com.facebook.ads.NativeAdView.render(context, nativeAd, com.facebook.ads.NativeAdView.Type.HEIGHT_300);
                        Log.e("NativeAds", "Loaded - FB");
                        viewGroup.removeAllViews();
                        // Padding is in pixels, 3 on each side, framing the rendered ad.
                        viewGroup.setPadding(3, 3, 3, 3);
                        viewGroup.setBackgroundColor(Color.parseColor(""));
                        viewGroup.addView(render);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Click, impression and media events need no action here.
                @Override
                public void onAdClicked(final Ad ad) {
                }

                @Override
                public void onLoggingImpression(final Ad ad) {
                }

                @Override
                public void onMediaDownloaded(final Ad ad) {
                }
            });
            nativeAd.loadAd();
        } catch (Exception e) {
            // Catches failures from creating the ad or calling loadAd; the method then returns
            // with no request made.
            e.printStackTrace();
        }
    }

    /**
     * Banner variant: uses nativeBannerAppList with the banner fallback, renders the first source
     * at HEIGHT_120 with custom colors, and uses the small template for the second. The imageView
     * is hidden whenever the container is refilled.
     */
    public static void showNativeBannerAd(final Context context, final ViewGroup viewGroup, final ImageView imageView) {
        final AdConfig adConfig = new AdConfig(context);
        try {
            if (AdState.nativeBannerAppList.size() != 0 || AdState.allAppList.size() != 0) {
                try {
                    // Hiding imageView first leaves only the container's new content visible.
                    imageView.setVisibility(View.GONE);
                    viewGroup.removeAllViews();
                    FallbackViewFactory fallbackViewFactory = new FallbackViewFactory();
                    viewGroup.addView(fallbackViewFactory.createBannerFallbackView(context));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            NativeBannerAd nativeBannerAd = new NativeBannerAd(context, adConfig.getFacebookBannerId());
            nativeBannerAd.setAdListener(new NativeAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    try {
                        final LayoutInflater layoutInflater = LayoutInflater.from(context);
                        final View templateLayout = layoutInflater.inflate(R.layout.ads_am_activity_native_ads_temp, viewGroup, false);
                        // Here the small template is the one shown; the large one stays hidden.
                        final TemplateView templateView = (TemplateView) templateLayout.findViewById(R.id.my_template_small);
                        final TemplateView largeTemplateView = (TemplateView) templateLayout.findViewById(R.id.my_template_large);
                        largeTemplateView.setVisibility(View.GONE);
                        templateView.setVisibility(View.GONE);
                        // The banner path still requests the second source with getAdmobNativeId,
                        // the same id the full-size methods use.
                        AdFetcher.Builder builder = new AdFetcher.Builder(context, adConfig.getAdmobNativeId());
                        builder.withContentListener(new NativeAdContent.ContentListener() {
                            @Override
                            public void onContentLoaded(final NativeAdContent nativeAdContent) {
                                final AdStyles styles = new AdStyles.Builder().build();
                                viewGroup.removeAllViews();
                                viewGroup.addView(templateLayout);
                                // imageView is hidden again because this callback can run even
                                // when the up-front fallback step, which also hides it, was
                                // skipped.
                                imageView.setVisibility(View.GONE);
                                templateView.setVisibility(View.VISIBLE);
                                templateView.setStyles(styles);
                                templateView.setNativeAd(nativeAdContent);
                            }
                        });
                        builder.withAdLoadListener(new AdLoadListener() {
                            @Override
                            public void onAdFailedToLoad(final int errorCode) {
                                // Unlike in showNativeAdWithPlaceholder, imageView is hidden on
                                // failure even when no fallback will be shown.
                                imageView.setVisibility(View.GONE);
                                templateView.setVisibility(View.GONE);
                                if (AdState.nativeBannerAppList.size() != 0 || AdState.allAppList.size() != 0) {
                                    try {
                                        imageView.setVisibility(View.GONE);
                                        viewGroup.removeAllViews();
                                        final FallbackViewFactory fallbackViewFactory = new FallbackViewFactory();
                                        viewGroup.addView(fallbackViewFactory.createBannerFallbackView(context));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });
                        final AdFetcher adFetcher = builder.build();
                        final AdFetchRequest.Builder customBuilder = new AdFetchRequest.Builder();
                        customBuilder.setAdType(AdConstants.adType);
                        adFetcher.loadAd(customBuilder.build());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdLoaded(Ad ad) {

                    try {
                        imageView.setVisibility(View.GONE);
                        final NativeAdViewAttributes nativeAdViewAttributes = new NativeAdViewAttributes();
                        // The setters chain on the same attributes object: black background, white
                        // title, light gray description, white button with black text.
                        nativeAdViewAttributes.setBackgroundColor(Color.BLACK).setTitleTextColor(Color.WHITE).setDescriptionTextColor(Color.LTGRAY).setButtonColor(Color.WHITE).setButtonTextColor(Color.BLACK);
                        // render receives these attributes, so the colors above apply to the
                        // banner.
                        final View render = NativeBannerAdView.render(context, nativeBannerAd, NativeBannerAdView.Type.HEIGHT_120, nativeAdViewAttributes);
                        Log.e("Native Ad", "Loaded");
                        Log.e("NativeAds", "Loaded - FB");
                        viewGroup.removeAllViews();
                        viewGroup.setPadding(3, 3, 3, 3);
                        viewGroup.setBackgroundColor(Color.parseColor(""));
                        viewGroup.addView(render);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdClicked(final Ad ad) {
                }

                @Override
                public void onLoggingImpression(final Ad ad) {
                }

                @Override
                public void onMediaDownloaded(final Ad ad) {
                }
            });
            // All display work happens later, in the listener callbacks above.
            nativeBannerAd.loadAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as showNativeAd plus an imageView that is hidden when ad content or the fallback
     * is shown; if both sources fail and both app lists are empty, the imageView stays visible.
     */
    public static void showNativeAdWithPlaceholder(final Context context, final ViewGroup viewGroup, final ImageView imageView) {
        final AdConfig adConfig = new AdConfig(context);
        try {
            // The check uses nativeAppList, the same list showNativeAd uses, not the banner list.
            if (AdState.nativeAppList.size() != 0 || AdState.allAppList.size() != 0) {
                try {
                    imageView.setVisibility(View.GONE);
                    viewGroup.removeAllViews();
                    FallbackViewFactory fallbackViewFactory = new FallbackViewFactory();
                    viewGroup.addView(fallbackViewFactory.createNativeFallbackView(context));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            NativeAd nativeAd = new NativeAd(context, adConfig.getFacebookNativeId());
            nativeAd.setAdListener(new NativeAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    try {
                        final LayoutInflater layoutInflater = LayoutInflater.from(context);
                        final View templateLayout = layoutInflater.inflate(R.layout.ads_am_activity_native_ads_temp, viewGroup, false);
                        final TemplateView templateView = (TemplateView) templateLayout.findViewById(R.id.my_template_large);
                        final TemplateView smallTemplateView = (TemplateView) templateLayout.findViewById(R.id.my_template_small);
                        smallTemplateView.setVisibility(View.GONE);
                        templateView.setVisibility(View.GONE);
                        AdFetcher.Builder builder = new AdFetcher.Builder(context, adConfig.getAdmobNativeId());
                        builder.withContentListener(new NativeAdContent.ContentListener() {
                            @Override
                            public void onContentLoaded(final NativeAdContent nativeAdContent) {
                                Log.e("NativeAds", "Loaded");
                                final AdStyles styles = new AdStyles.Builder().build();
                                viewGroup.removeAllViews();
                                viewGroup.addView(templateLayout);
                                // Hidden here too because the up-front fallback step, which also
                                // hides it, runs only when an app list is non-empty.
                                imageView.setVisibility(View.GONE);
                                templateView.setVisibility(View.VISIBLE);
                                templateView.setStyles(styles);
                                templateView.setNativeAd(nativeAdContent);
                            }
                        });
                        builder.withAdLoadListener(new AdLoadListener() {
                            @Override
                            public void onAdFailedToLoad(final int errorCode) {
                                Log.e("NativeAds", "Error");
                                templateView.setVisibility(View.GONE);
                                if (AdState.nativeAppList.size() != 0 || AdState.allAppList.size() != 0) {
                                    try {
                                        imageView.setVisibility(View.GONE);
                                        viewGroup.removeAllViews();
                                        final FallbackViewFactory fallbackViewFactory = new FallbackViewFactory();
                                        viewGroup.addView(fallbackViewFactory.createNativeFallbackView(context));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });
                        final AdFetcher adFetcher = builder.build();
                        final AdFetchRequest.Builder customBuilder = new AdFetchRequest.Builder();
                        customBuilder.setAdType(AdConstants.adType);
                        adFetcher.loadAd(customBuilder.build());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdLoaded(Ad ad) {

                    try {
                        final NativeAdViewAttributes nativeAdViewAttributes = new NativeAdViewAttributes();
                        nativeAdViewAttributes.setBackgroundColor(Color.BLACK).setTitleTextColor(Color.WHITE).setDescriptionTextColor(Color.LTGRAY).setButtonColor(Color.WHITE).setButtonTextColor(Color.BLACK);
                        // imageView is hidden before rendering, so if render throws, the
                        // placeholder is already gone while the old container contents stay.
                        imageView.setVisibility(View.GONE);
                        // Uses the same HEIGHT_300 renderer as showNativeAd.
                        final View render = com.facebook.ads.NativeAdView.render(context, nativeAd, com.facebook.ads.NativeAdView.Type.HEIGHT_300);
                        Log.e("NativeAds", "Loaded - FB");
                        viewGroup.removeAllViews();
                        viewGroup.setPadding(3, 3, 3, 3);
                        viewGroup.setBackgroundColor(Color.parseColor(""));
                        viewGroup.addView(render);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdClicked(final Ad ad) {
                }

                @Override
                public void onLoggingImpression(final Ad ad) {
                }

                @Override
                public void onMediaDownloaded(final Ad ad) {
                }
            });
            nativeAd.loadAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
