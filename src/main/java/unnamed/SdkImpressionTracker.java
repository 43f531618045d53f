/*
 * Manages a measurement session for an ad web view. startSession creates, registers and starts a
 * session when its conditions hold. onImpression forwards an onSdkImpression event to the web view
 * while a session exists, and clearSession drops the session so later impressions are not
 * forwarded. Pause and resume do nothing.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

public final class SdkImpressionTracker implements AdEventListener, AdLoadListener {
	public final Context context;
	public final VersionInfo versionInfo;
	public final AdWebView webViewHolder;
	public final AdConfiguration settings;
	public AdSession adSession;
	public final int adType;

	public SdkImpressionTracker(Context context, AdWebView webView, AdConfiguration settings, VersionInfo versionInfo, int adType) {
		this.context = context;
		this.webViewHolder = webView;
		this.settings = settings;
		this.versionInfo = versionInfo;
		this.adType = adType;
	}

	@Override
	public final void onPause() {
	}

	@Override
	public final void onResume() {
	}

	@Override
	public final void clearSession() {
		this.adSession = null;
	}

	@Override
	public final void onImpression() {
		if (this.adSession != null) {
			if (this.webViewHolder != null) {
				this.webViewHolder.sendEvent("onSdkImpression", new HashMap());
			}
		}
	}

	@Override
	public final void startSession() {
		// Only ad types 7 and 3 get a session, and only when tracking is enabled and a web view is
		// present.
		if (!(this.adType == 7 || this.adType == 3) || !this.settings.trackingEnabled || this.webViewHolder == null) {
			return;
		}
		if (ServiceLocator.adSessionManager().isAvailable(this.context)) {
			// For major 12 and minor 4, the version string is "12.4".
			String version = this.versionInfo.majorVersion + "." + this.versionInfo.minorVersion;
			// A media_type of 0 leaves mediaEventsOwner null. A missing key reads as -1, which
			// gives "javascript".
			boolean noMediaScript = this.settings.trackingSettings.optInt("media_type", -1) == 0;
			String mediaEventsOwner = noMediaScript ? null : "javascript";
			this.adSession = ServiceLocator.adSessionManager().createSession(version, this.webViewHolder.getWebView(), "", "javascript", mediaEventsOwner);
			// The session stays stored even when the view is null, but it is registered and
			// started only when a view exists.
			if (this.adSession != null && this.webViewHolder.getView() != null) {
				ServiceLocator.adSessionManager().registerAdView(this.adSession, this.webViewHolder.getView());
				this.webViewHolder.setAdSession(this.adSession);
				ServiceLocator.adSessionManager().start(this.adSession);
			}
		}
	}
}
