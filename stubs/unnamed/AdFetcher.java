/*
 * Plain stand-in for AdMob's native ad loader (an ad service, not rebuilt): every load reports
 * onAdFailedToLoad (no fill) on the main thread.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AdFetcher {
    public static final int ERROR_CODE_NO_FILL = 3;

    public NativeAdContent.ContentListener contentListener;
    public AdLoadListener loadListener;

    /**
     * Ignores the request and always posts failure code 3; AdMob's loader requests an ad and can
     * deliver one.
     */
    public void loadAd(AdFetchRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (loadListener != null) {
                    loadListener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    public static class Builder {
        public final AdFetcher fetcher = new AdFetcher();

        public Builder(Context context, String adUnitId) {
        }

        public Builder withContentListener(NativeAdContent.ContentListener listener) {
            fetcher.contentListener = listener;
            return this;
        }

        public Builder withAdLoadListener(AdLoadListener listener) {
            fetcher.loadListener = listener;
            return this;
        }

        public AdFetcher build() {
            return fetcher;
        }
    }
}
