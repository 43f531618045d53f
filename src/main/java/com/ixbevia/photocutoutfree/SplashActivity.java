/*
 * Shows the splash layout, starts the ad SDK with its auto interstitial and splash turned off, and
 * saves default ad ids for unset entries. It then starts FirebaseDownloadService and, after three
 * seconds, opens MainActivity and finishes. The handler holds that delayed start until onDestroy
 * clears it.
 */
package com.ixbevia.photocutoutfree;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.ixbevia.photocutoutfree.NewAdsCode.FirebaseDownloadService;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import unnamed.AdConfig;
import unnamed.AdConstants;
import unnamed.BaseActivity;

public class SplashActivity extends BaseActivity {
	public AdConfig adConfig;
	public Handler handler;

	// Stores default ad ids where none are saved yet
	public void initAdIds() {
		adConfig = new AdConfig(this);
		// An empty string counts as unset, so ids already saved are kept. Each getter must return
		// non-null here.
		if (adConfig.getAdmobAppId().equals("")) {
			adConfig.setAdmobAppId(AdConstants.admobAppId);
		}
		if (adConfig.getAdmobBannerId().equals("")) {
			adConfig.setAdmobBannerId("YOUR_ADMOB_BANNER_ID");
		}
		if (adConfig.getAdmobInterstitialId().equals("")) {
			adConfig.setAdmobInterstitialId("YOUR_ADMOB_INTERSTITIAL_ID");
		}
		if (adConfig.getAdmobNativeId().equals("")) {
			adConfig.setAdmobNativeId(AdConstants.admobNativeId);
		}
		if (adConfig.getFacebookBannerId().equals("")) {
			adConfig.setFacebookBannerId("YOUR_FACEBOOK_BANNER_ID");
		}
		if (adConfig.getFacebookInterstitialId().equals("")) {
			adConfig.setFacebookInterstitialId("YOUR_FACEBOOK_INTERSTITIAL_ID");
		}
		if (adConfig.getFacebookNativeId().equals("")) {
			adConfig.setFacebookNativeId("YOUR_FACEBOOK_NATIVE_ID");
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_splash);
		StartAppSDK.init(SplashActivity.this, AdConstants.startAppId);
		StartAppAd.disableAutoInterstitial();
		StartAppAd.disableSplash();

		initAdIds();

		// Started before the delay so it runs while the splash is showing.
		Intent it = new Intent(SplashActivity.this,
				FirebaseDownloadService.class);
		startService(it);

		handler = new Handler();

		handler.postDelayed(new Runnable() {

			@Override
			public void run() {

				Intent i = new Intent(SplashActivity.this, MainActivity.class);

				startActivity(i);
				finish();

			}
		}, 3000);

	}

	@Override
	public void onDestroy() {
		// Closing the splash before the 3 s are up cancels the pending start of MainActivity.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
}
