/*
 * Despite its name, provides a listener binding rather than an engine. Each get call builds a new
 * SessionListener from fresh values of the four providers and pairs it with the default
 * thread-pool executor. The module argument is not kept.
 */
package unnamed;

import android.content.Context;

public final class WebViewEngineFactory implements Provider {
	public final TypedProvider<Context> contextProvider;
	public final TypedProvider<VersionInfo> versionInfoProvider;
	public final TypedProvider<AdConfiguration> settingsProvider;
	public final TypedProvider<AdRequestInfo> requestInfoProvider;

	public WebViewEngineFactory(TrackingModule module, TypedProvider<Context> contextProvider,
								 TypedProvider<VersionInfo> versionInfoProvider,
								 TypedProvider<AdConfiguration> settingsProvider,
								 TypedProvider<AdRequestInfo> requestInfoProvider) {
		this.contextProvider = contextProvider;
		this.versionInfoProvider = versionInfoProvider;
		this.settingsProvider = settingsProvider;
		this.requestInfoProvider = requestInfoProvider;
	}

	@Override
	public final Object get() {
		ListenerBinding<AdLoadListener> binding = new ListenerBinding<AdLoadListener>(
				new SessionListener(this.contextProvider.get(), this.versionInfoProvider.get(), this.settingsProvider.get(), this.requestInfoProvider.get()),
				ThreadPools.defaultExecutor);
		// The binding was just constructed, so it is never null here. The check carries the
		// standard message for provides methods.
		Checks.checkNotNull(binding, "Cannot return null from a non-@Nullable @Provides method");
		return binding;
	}

	/**
	 * Static factory that does the same as calling the constructor.
	 */
	public static WebViewEngineFactory create(TrackingModule module, TypedProvider<Context> contextProvider,
											   TypedProvider<VersionInfo> versionInfoProvider,
											   TypedProvider<AdConfiguration> settingsProvider,
											   TypedProvider<AdRequestInfo> requestInfoProvider) {
		return new WebViewEngineFactory(module, contextProvider, versionInfoProvider, settingsProvider, requestInfoProvider);
	}
}
