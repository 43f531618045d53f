// Plain stand-ins for the ad SDK's app component and the modules that the renderer components
// are built from. The app component's accessors hand out providers of stand-ins or of null.
package unnamed;

class AppComponent {
    static final TypedProvider NONE = () -> null;

    static TypedProvider serviceConfigInputProvider(AppComponent c) { return NONE; }
    static TypedProvider requestServiceProvider(AppComponent c) { return NONE; }
    static TypedProvider commonServiceProvider(AppComponent c) { return NONE; }
    static TypedProvider cookieServiceProvider(AppComponent c) { return NONE; }
    static TypedProvider renderServiceProvider(AppComponent c) { return NONE; }
    static TypedProvider renderOptionsProvider(AppComponent c) { return NONE; }
    static TypedProvider backgroundServiceProvider(AppComponent c) { return NONE; }
    static TypedProvider scheduledExecutorProvider(AppComponent c) { return NONE; }
    static TypedProvider cacheServiceProvider(AppComponent c) { return NONE; }
    static TypedProvider adsServiceProvider(AppComponent c) { return SignalSource::new; }
    static TypedProvider displayServiceProvider(AppComponent c) { return NONE; }
    static TypedProvider deviceInfoServiceProvider(AppComponent c) { return NONE; }
    static TypedProvider tokenServiceProvider(AppComponent c) { return NONE; }
    static TypedProvider resourceServiceProvider(AppComponent c) { return NONE; }
    static TypedProvider renderSettingsProvider(AppComponent c) { return RenderSettings::new; }
    static TypedProvider schedulerServiceProvider(AppComponent c) { return NONE; }
    static TypedProvider handlerServiceProvider(AppComponent c) { return NONE; }
    static TypedProvider extraSignalProvider(AppComponent c) { return SignalSource::new; }
    static TypedProvider screenServiceProvider(AppComponent c) { return NONE; }
    static TypedProvider webViewServiceProvider(AppComponent c) { return NONE; }
    static TypedProvider statsServiceProvider(AppComponent c) { return NONE; }
    static TypedProvider statsOptionsProvider(AppComponent c) { return NONE; }
    static TypedProvider statsSettingsProvider(AppComponent c) { return NONE; }
    static TypedProvider statsConfigProvider(AppComponent c) { return NONE; }
    static TypedProvider policyServiceProvider(AppComponent c) { return NONE; }
    static TypedProvider openEventServiceProvider(AppComponent c) { return NONE; }
    static TypedProvider queueServiceProvider(AppComponent c) { return NONE; }
    static TypedProvider hostProvider(AppComponent c) { return NONE; }
    static TypedProvider appIdProvider(AppComponent c) { return NONE; }
    static TypedProvider versionInfoProvider(AppComponent c) { return NONE; }
    static TypedProvider reportingConfigProvider(AppComponent c) { return NONE; }
    static TypedProvider registryConfigProvider(AppComponent c) { return NONE; }
    static TypedProvider trackingProvider(AppComponent c) { return NONE; }
    static TypedProvider storageProvider(AppComponent c) { return NONE; }
    static TypedProvider sessionConfigProvider(AppComponent c) { return NONE; }
    static TypedProvider appSettingsProvider(AppComponent c) { return NONE; }
    static TypedProvider flagsProvider(AppComponent c) { return NONE; }
    static TypedProvider identifierProvider(AppComponent c) { return NONE; }
    static TypedProvider storageStatsProvider(AppComponent c) { return NONE; }
    static TypedProvider attributionConfigProvider(AppComponent c) { return NONE; }
    static TypedProvider attributionInputProvider(AppComponent c) { return NONE; }
    static TypedProvider preloadConfigProvider(AppComponent c) { return NONE; }
    static TypedProvider webSettingsInputProvider(AppComponent c) { return NONE; }
    static TypedProvider rendererConfigProvider(AppComponent c) { return NONE; }
    static TypedProvider loaderTimeoutProvider(AppComponent c) { return NONE; }
    static TypedProvider loaderRetryProvider(AppComponent c) { return NONE; }
    static TypedProvider loaderLimitProvider(AppComponent c) { return NONE; }
    static TypedProvider clockProvider(AppComponent c) { return NONE; }
    static TypedProvider mediationConfigProvider(AppComponent c) { return NONE; }
    static TypedProvider adLoadTimingProvider(AppComponent c) { return NONE; }
    static TypedProvider firstPartyConfigProvider(AppComponent c) { return NONE; }
    static TypedProvider sdkSignalSourceProvider(AppComponent c) { return SignalSource::new; }
    static TypedProvider extraSignalSourceProvider(AppComponent c) { return SignalSource::new; }
    static TypedProvider browserLauncherProvider(AppComponent c) { return BrowserLauncher::new; }
    static ClientModule clientModule(AppComponent c) { return new ClientModule(); }
}

class ClientModule {}
class PrimaryModule {}
class SecondaryModule {}
class LifecycleModule {}
class WebViewModule {}
class NetworkModule {}
class ServiceModule {}
class StorageModule {}
class RegistryAccess {}
class AdModule {}
class ConfigModule {}
class WebSettingsModule {}
class ResourceModule {}
class EventModule {}
class CustomRendererModule {}
class HostModule {}
class RequestModule {}
class AdConfigModule {}
class ComponentMarker {}

class SettingsModule {
    static class Options {}
}

class PageModule {
    SessionState createSessionState() {
        return new SessionState();
    }
}
