/*
 * Full-screen dialog that shows one promoted app from a shuffled ad list, with optional enter and
 * exit animations. The constructor picks and shuffles the list and loads both animations. onCreate
 * inflates the layout, fills the views from the first list entry and wires the click handlers, and
 * onStart plays the enter animation. Dismissal goes through an overridden dismiss that, when
 * animated, plays the exit animation and calls the base dismiss only after it ends. The close
 * button only notifies the listener.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixbevia.photocutoutfree.R;

import java.util.ArrayList;
import java.util.Collections;

public class InterstitialAdDialog extends Dialog {


	public Display display;
	public View contentRoot;
	public ImageView closeButton, appLogo, promoImage;
	public TextView appName, freeText, rateText, shortDescText, downloadsText;
	public ArrayList<AppInfo> ads;
	public AnimationSet enterAnimation;
	public AnimationSet exitAnimation;
	public Context context;
	public boolean animated;
	public AdCloseListener adListener;

	public InterstitialAdDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;

		ads = new ArrayList<AppInfo>();

		// Use the preferred list when it has entries, otherwise fall back
		if (AdState.interstitialAppList.size() != 0) {

			ads = AdState.interstitialAppList;

		} else {

			ads = AdState.allAppList;
		}

		// ads refers to the AdState list itself, not a copy, so this shuffle reorders that shared
		// list in place and decides which app becomes entry 0.
		Collections.shuffle(ads);
		// The cast assumes the dialog was built with an Activity. Any other context throws
		// ClassCastException here.
		display = ((Activity) this.context).getWindowManager()
				.getDefaultDisplay();
		display.getWidth();
		display.getHeight();

		loadAnimations();

	}

	public final void bindCloseButton() {
		closeButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// Tapping close only tells the listener. With no listener set, the tap does
				// nothing and the dialog stays open.
				if (adListener != null) {
					adListener.onClose();
				}
			}
		});

		setupExitAnimationListener();
	}

	@Override
	public void dismiss() {
		// Sends dismiss requests through the animated path whenever setAnimated(true) was called.
		dismissWithAnimation(this.animated);
	}

	public final void bindViews() {

		View layout = View.inflate(getContext(),
				R.layout.ads_interstitialads, null);
		setContentView(layout);

		applyFullScreenLayout();
		setupExitAnimationListener();

		// contentRoot must be set here, because both onStart's enter animation and the animated
		// dismiss animate this view.
		contentRoot = getWindow().getDecorView().findViewById(
				android.R.id.content);

		TextView installText = (TextView) layout.findViewById(R.id.ImgInstall);
		TextView displaySponsored = (TextView) layout
				.findViewById(R.id.ImgSponsor);

		appLogo = (ImageView) layout.findViewById(R.id.ImgAppLogo);
		ImageView rate = (ImageView) layout.findViewById(R.id.ImgStarts);

		appName = (TextView) layout.findViewById(R.id.txtAppName);
		freeText = (TextView) layout.findViewById(R.id.txtFree);
		rateText = (TextView) layout.findViewById(R.id.txtRate);
		shortDescText = (TextView) layout.findViewById(R.id.txtAppShortDesc);
		downloadsText = (TextView) layout.findViewById(R.id.txtDownloads);
		closeButton = (ImageView) layout.findViewById(R.id.ImgClose);

		promoImage = (ImageView) layout.findViewById(R.id.ImgAppPromo);

		LinearLayout mainAddArea = (LinearLayout) layout
				.findViewById(R.id.LL_MainAddArea1);

		// Every displayed value comes from ads.get(0), so the list needs at least one entry or
		// this throws IndexOutOfBoundsException.
		ImageRequest<Bitmap> thumbRequest = ImageLoader.with(context).asBitmap();
		thumbRequest.load(ads.get(0).getLogoUrl());
		thumbRequest.apply(new ImageOptions().placeholder(R.drawable.ic_launcher)
				.error(R.drawable.ic_launcher)).into(appLogo);

		ImageRequest<Bitmap> mainBitmapRequest = ImageLoader.with(context).asBitmap();
		mainBitmapRequest.load(ads.get(0).getBannerUrl());
		mainBitmapRequest.into(promoImage);

		appName.setText(ads.get(0).getName());
		freeText.setText(ads.get(0).getPriceText());
		rateText.setText(ads.get(0).getRating());
		shortDescText.setText(ads.get(0).getShortDescription());
		downloadsText.setText(ads.get(0).getDownloads());

		mainAddArea.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Tapping anywhere in the ad area opens the first app's link.
				AdManager.openLink(context, ads.get(0).getLink());
			}
		});
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		bindViews();
		bindCloseButton();
	}

	@Override
	public void onStart() {
		super.onStart();
		startEnterAnimation(animated);
	}

	public final void dismissWithAnimation(boolean animate) {
		if (animate) {
			try {
				// If the animation cannot start, for example because contentRoot is still null,
				// the exception is caught and the dialog closes at once.
				contentRoot.startAnimation(exitAnimation);
			} catch (Exception e) {
				super.dismiss();
			}
		} else {
			super.dismiss();
		}
	}

	public final void loadAnimations() {
		enterAnimation = AnimationFactory.createEnterAnimation(getContext());
		exitAnimation = AnimationFactory.createExitAnimation(getContext());
	}

	public final void startEnterAnimation(boolean animate) {
		if (animate)
			contentRoot.startAnimation(enterAnimation);
	}

	public final void applyFullScreenLayout() {
		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.width = ScreenUtils.getScreenSize(getContext()).x;
		params.height = ScreenUtils.getScreenSize(getContext()).y;
		// MATCH_PARENT on both axes makes the window fill the screen.
		getWindow().setLayout(android.view.WindowManager.LayoutParams.MATCH_PARENT,
				android.view.WindowManager.LayoutParams.MATCH_PARENT);
	}

	public final void setupExitAnimationListener() {
		this.exitAnimation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {

				// Dismiss once the exit animation has finished
				getContentRoot().post(new Runnable() {

					@Override
					public void run() {
						dismissNow();
					}
				});
			}
		});
	}

	public final void dismissNow() {
		super.dismiss();
	}

	private View getContentRoot() {
		return contentRoot;
	}

	public InterstitialAdDialog setAdListener(AdCloseListener adListener) {
		this.adListener = adListener;
		return this;
	}

	/**
	 * Must be set before the dialog is shown, since onStart reads it to decide on the enter
	 * animation.
	 */
	public InterstitialAdDialog setAnimated(boolean animated) {
		this.animated = animated;
		return this;
	}

}
