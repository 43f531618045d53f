package unnamed;

import android.content.Context;

public final class WebViewEngineFactory implements Provider {
	public final TypedProvider<Context> contextProvider;
	public final TypedProvider<VersionInfo> jsEngineConfigProvider;
	public final TypedProvider<AdConfiguration> settingsProvider;
	public final TypedProvider<AdRequestInfo> hostProvider;

	public WebViewEngineFactory(TrackingModule module, TypedProvider<Context> contextProvider,
								 TypedProvider<VersionInfo> jsEngineConfigProvider,
								 TypedProvider<AdConfiguration> settingsProvider,
								 TypedProvider<AdRequestInfo> hostProvider) {
		this.contextProvider = contextProvider;
		this.jsEngineConfigProvider = jsEngineConfigProvider;
		this.settingsProvider = settingsProvider;
		this.hostProvider = hostProvider;
	}

	@Override
	public final Object get() {
		TypedProvider<Context> contexts = this.contextProvider;
		TypedProvider<VersionInfo> versionInfos = this.jsEngineConfigProvider;
		TypedProvider<AdConfiguration> settings = this.settingsProvider;
		TypedProvider<AdRequestInfo> hosts = this.hostProvider;
		ListenerBinding<AdLoadListener> binding = new ListenerBinding<AdLoadListener>(
				new SessionListener(contexts.get(), versionInfos.get(), settings.get(), hosts.get()),
				ThreadPools.defaultExecutor);
		Checks.checkNotNull(binding, "Cannot return null from a non-@Nullable @Provides method");
		return binding;
	}

	public static WebViewEngineFactory create(TrackingModule module, TypedProvider<Context> contextProvider,
											   TypedProvider<VersionInfo> jsEngineConfigProvider,
											   TypedProvider<AdConfiguration> settingsProvider,
											   TypedProvider<AdRequestInfo> hostProvider) {
		return new WebViewEngineFactory(module, contextProvider, jsEngineConfigProvider, settingsProvider, hostProvider);
	}
}
