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

class PageModule {
    SessionState createSessionState() {
        return new SessionState();
    }
}
