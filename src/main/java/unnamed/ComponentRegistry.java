/*
 * Wires a graph of providers from the modules, app component and identifier given to the
 * constructor, then builds an app-open ad pipeline from them when asked. The constructor assigns
 * each provider field in dependency order, so each factory gets fields that are already set. It
 * also merges listener bindings into set providers and keys request sources and renderers into map
 * providers. buildRenderer and the other RendererComponent overrides call get() on these providers
 * and on the modules to assemble a pipeline, session state, settings stores and sessions. Static
 * accessors expose single provider fields, and createSession hands the registry itself to each new
 * SessionComponent.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Overrides buildSessionState, buildRenderer, getApiClient, getRenderSchedule and createSession
 * from RendererComponent. The seven module fields are final. Each provider field is public and not
 * final, and the first constructor assigns each one exactly once.
 */
public final class ComponentRegistry extends RendererComponent {
    public final AppComponent appComponent;
    public final PrimaryModule primaryModule;
    public final SecondaryModule secondaryModule;
    public final NetworkModule networkModule;
    public final ServiceModule serviceModule;
    public final StorageModule storageModule;
    public final PageModule pageModule;
    /**
     * Built from primaryModule; configProvider and packageProvider both take it.
     */
    public TypedProvider<String> appName;
    public TypedProvider<ServiceConfig> configProvider;
    public TypedProvider<Context> appContext;
    public TypedProvider<Preferences> preferences;
    public TypedProvider<ConfigStore> configStore;
    /**
     * One of the four single load bindings, with requestLoadBinding, cookieLoadBinding and
     * screenLoadBinding, that allLoadBindings merges with the network and page collections.
     */
    public TypedProvider<ListenerBinding<LoadEventListener>> lifecycleProvider;
    public TypedProvider<String> deviceId;
    public TypedProvider<String> sdkVersion;
    public TypedProvider<RequestFactory> requestFactory;
    public TypedProvider<Identifier> idSource;
    public TypedProvider<PageRequests> pageRequests;
    public TypedProvider<ListenerBinding<LoadEventListener>> requestLoadBinding;
    public TypedProvider<CookieStore> cookieStore;
    public TypedProvider<CookieBridge> cookieBridge;
    public TypedProvider<ListenerBinding<LoadEventListener>> cookieLoadBinding;
    public TypedProvider<RenderConfig> renderConfig;
    public TypedProvider<Set<ListenerBinding<LoadEventListener>>> networkLoadBindings;
    public TypedProvider<Set<ListenerBinding<LoadEventListener>>> pageLoadBindings;
    public TypedProvider<RequestSource> signalsProvider;
    public TypedProvider<RequestSource> rendererProvider;
    /**
     * Keyed by RequestSourceType and holding only SIGNALS and RENDERER entries; loaderProvider is
     * its only reader.
     */
    public TypedProvider<Map<RequestSourceType, RequestSource>> providersByType;
    public TypedProvider<RequestLoader> loaderProvider;
    public TypedProvider<Set<ListenerBinding<RequestEventListener>>> requestBindings;
    /**
     * Declared without a type argument, as are requestListeners, hostProvider and networkInfo, so
     * a read through any of them needs a cast.
     */
    public TypedProvider adapterSet;
    public TypedProvider<AdapterRegistry> adapterProvider;
    public TypedProvider<ListenerBinding<RequestEventListener>> adapterBinding;
    public TypedProvider<Set<ListenerBinding<RequestEventListener>>> networkRequestBindings;
    public TypedProvider<DataSource> dataSource;
    public TypedProvider<DataSourceFactory> dataSourceFactory;
    public TypedProvider<ListenerBinding<RequestEventListener>> dataRequestBinding;
    public TypedProvider<Set<ListenerBinding<RequestEventListener>>> allRequestBindings;
    public TypedProvider requestListeners;
    public TypedProvider<RequestConfig> requestConfig;
    public TypedProvider<ApiClient> apiProvider;
    public TypedProvider<PreferencesStore> preferencesStore;
    public TypedProvider<Database> databaseProvider;
    public TypedProvider<String> dbName;
    public TypedProvider<CacheSignalSource> cacheProvider;
    public TypedProvider<AdsSignalSource> adsProvider;
    public TypedProvider<AdsStateSignalSource> adsStateProvider;
    public TypedProvider<Set<String>> stringSet;
    public TypedProvider<DeviceInfoSignalSource> deviceInfoProvider;
    public TypedProvider<Context> viewContext;
    public TypedProvider<AppInfoSignalSource> appInfoProvider;
    public TypedProvider hostProvider;
    public TypedProvider<Bundle> bundleProvider;
    public TypedProvider<BundleSignalSource> bundleStore;
    public TypedProvider<TimeSignalSource> timeProvider;
    public TypedProvider<ApplicationInfo> appInfo;
    public TypedProvider<PackageInfo> packageInfo;
    public TypedProvider<PackageSignalSource> packageStore;
    public TypedProvider<PackageNameSignalSource> packageProvider;
    public TypedProvider<AttributionSignalSource> attributionProvider;
    public TypedProvider<EventSignalSource> eventProvider;
    public TypedProvider<UserSignalSource> userProvider;
    public TypedProvider<PendingResult<String>> tokenSource;
    public TypedProvider<TokenSignalSource> tokenProvider;
    public TypedProvider<SessionSignalSource> sessionProvider;
    public TypedProvider<WindowSignalSource> windowProvider;
    public TypedProvider<ClockSignalSource> clockProvider;
    public TypedProvider<ResourceSignalSource> resourceProvider;
    public TypedProvider<LoggerSignalSource> loggerProvider;
    public TypedProvider<ReporterSignalSource> reporterProvider;
    public TypedProvider<DisplaySignalSource> displayProvider;
    public TypedProvider<Scheduler> schedulerProvider;
    public TypedProvider<HandlerSignalSource> handlerProvider;
    public TypedProvider<EventBusSignalSource> eventBus;
    /**
     * The 25 signal sources that bundleBuffer collects; the element type accepts any SignalSource
     * whose Signal carries a Bundle.
     */
    public TypedProvider<Set<SignalSource<? extends Signal<Bundle>>>> bundleSet;
    public TypedProvider<SignalCollector<Bundle>> bundleBuffer;
    public TypedProvider<PendingResult<Bundle>> bundleSource;
    public TypedProvider<ScreenInfo> screenProvider;
    public TypedProvider<ScreenOrientation> screenOrientation;
    public TypedProvider<ScreenFactory> screenFactory;
    public TypedProvider<ScreenAdapter> screenAdapter;
    public TypedProvider<ListenerBinding<LoadEventListener>> screenLoadBinding;
    public TypedProvider<Set<ListenerBinding<LoadEventListener>>> allLoadBindings;
    public TypedProvider<RenderSchedule> renderSchedule;
    public TypedProvider<ListenerBinding<AdEventListener>> pageAdEventBinding;
    public TypedProvider<SettingsStore> settingsStoreProvider;
    public TypedProvider<WebViewHelper> webViewProvider;
    public TypedProvider<ListenerBinding<AdEventListener>> webViewAdEventBinding;
    public TypedProvider<ListenerBinding<AdEventListener>> cookieAdEventBinding;
    public TypedProvider networkInfo;
    public TypedProvider<ListenerBinding<AdEventListener>> networkAdEventBinding;
    public TypedProvider<Stats> statsProvider;
    public TypedProvider<PendingResult<String>> stringSource;
    public TypedProvider<PendingResult<ResponseInfo>> responseInfoSource;
    /**
     * Built from settingsStoreProvider; buildRenderer maps its value to the
     * contentUrlOptedOutSetting message.
     */
    public TypedProvider<OptOutUrlHandler> optOutUrlHandlerProvider;
    public TypedProvider<NativeBridge> nativeProvider;
    public TypedProvider<FeatureFlags> featureFlagsProvider;
    public TypedProvider<Policy> policyProvider;
    /**
     * Holds the registry itself, for firstPartyRendererProvider.
     */
    public TypedProvider<RendererComponent> componentProvider;
    public TypedProvider<OpenEventSource> openEventSource;
    public TypedProvider<DispatchQueue> dispatchQueueProvider;
    public TypedProvider<FirstPartyRenderer> firstPartyRendererProvider;
    /**
     * Renderers keyed by a name string, with one entry under FirstPartyRendererAppOpen;
     * rendererRegistryProvider receives the whole map.
     */
    public TypedProvider<Map<String, Renderer<AppOpenAd>>> renderersByName;
    public TypedProvider<RendererRegistry<AppOpenAd>> rendererRegistryProvider;
    public TypedProvider<ListenerBinding<AppOpenListener>> appOpenBinding;
    public TypedProvider<Set<ListenerBinding<AppOpenListener>>> appOpenBindings;
    public TypedProvider<AppOpenDispatcher> appOpenDispatcherProvider;
    public TypedProvider<Set<ListenerBinding<UpdateListener>>> networkUpdateBindings;
    public TypedProvider<Set<ListenerBinding<UpdateListener>>> pageUpdateBindings;
    public TypedProvider<ListenerBinding<SessionListener>> databaseSessionBinding;
    public TypedProvider<Set<ListenerBinding<SessionListener>>> networkSessionBindings;
    public TypedProvider<Set<ListenerBinding<SessionListener>>> pageSessionBindings;
    public TypedProvider<ListenerBinding<TokenListener>> databaseTokenBinding;
    public TypedProvider<ListenerBinding<TokenListener>> requestTokenBinding;
    public TypedProvider<Set<ListenerBinding<TokenListener>>> networkTokenBindings;
    public TypedProvider<Set<ListenerBinding<TokenListener>>> pageTokenBindings;
    public TypedProvider<ListenerBinding<TimerListener>> databaseTimerBinding;
    public TypedProvider<ListenerBinding<TimerListener>> requestTimerBinding;
    public TypedProvider<Set<ListenerBinding<TimerListener>>> networkTimerBindings;
    public TypedProvider<Set<ListenerBinding<TimerListener>>> pageTimerBindings;
    public TypedProvider<Set<ListenerBinding<QueueListener>>> pageQueueBindings;
    public TypedProvider<ListenerBinding<LoaderListener>> databaseLoaderBinding;
    public TypedProvider<ListenerBinding<LoaderListener>> requestLoaderBinding;
    public TypedProvider<ListenerBinding<LoaderListener>> cookieLoaderBinding;
    public TypedProvider<Set<ListenerBinding<LoaderListener>>> networkLoaderBindings;
    public TypedProvider<Set<ListenerBinding<LoaderListener>>> pageLoaderBindings;
    public TypedProvider<Set<ListenerBinding<LoaderListener>>> pageExtraLoaderBindings;
    public TypedProvider<ListenerBinding<LoaderListener>> screenLoaderBinding;
    public TypedProvider<Set<ListenerBinding<MetricsListener>>> pageMetricsBindings;
    public TypedProvider<Set<ListenerBinding<OverlayListener>>> networkOverlayBindings;
    public TypedProvider<Set<ListenerBinding<OverlayListener>>> pageOverlayBindings;
    public TypedProvider<Set<ListenerBinding<OverlayListener>>> overlayBindings;
    public TypedProvider<OverlayDispatcher> overlayDispatcherProvider;
    public TypedProvider<Set<ListenerBinding<FeedListener>>> pageFeedBindings;
    public TypedProvider<Set<ListenerBinding<TrackingEvents.Listener>>> pageTrackingBindings;
    public TypedProvider<Set<ListenerBinding<AnalyticsListener>>> pageAnalyticsBindings;
    public TypedProvider<Set<ListenerBinding<AnalyticsListener>>> analyticsBindings;
    public TypedProvider<AnalyticsDispatcher> analyticsProvider;
    public TypedProvider<Set<ListenerBinding<DataListener>>> pageDataBindings;
    public TypedProvider<Set<ListenerBinding<PixelListener>>> pagePixelBindings;

    /**
     * Only wires providers and never calls get() on any of them. Values are produced later, when
     * buildRenderer, getRenderSchedule, createSettingsStore or outside readers resolve the fields.
     * lifecycleModule and webViewModule are not stored: each is used once here, for the lifecycle
     * load binding and the web view ad-event binding.
     */
    public ComponentRegistry(
            AppComponent appComponent,
            SecondaryModule secondaryModule,
            LifecycleModule lifecycleModule,
            WebViewModule webViewModule,
            NetworkModule networkModule,
            PageModule pageModule,
            PrimaryModule primaryModule,
            ServiceModule serviceModule,
            StorageModule storageModule,
            Identifier identifier) {
        this.appComponent = appComponent;
        this.primaryModule = primaryModule;
        this.secondaryModule = secondaryModule;
        this.networkModule = networkModule;
        this.serviceModule = serviceModule;
        this.storageModule = storageModule;
        this.pageModule = pageModule;
        this.appName = AppNameFactory.create(primaryModule);
        // appContext, preferences, settingsStoreProvider, createSettingsStore and buildRenderer all
        // take configProvider, so it precedes all of them.
        this.configProvider = SingletonProvider.cached(ServiceConfigFactory.create(serviceModule, AppComponent.serviceConfigInputProvider(this.appComponent), this.appName));
        // appContext is passed to most factories below, so it is set straight after
        // configProvider; passing a field before its assignment would hand the factory null.
        this.appContext = ServiceContextFactory.create(serviceModule, this.configProvider);
        this.preferences = PreferencesFactory.create(serviceModule, this.configProvider);
        // Combines appContext and preferences; lifecycleProvider and cacheProvider both read it.
        this.configStore = SingletonProvider.cached(ConfigStoreFactory.create(this.appContext, this.preferences));
        this.lifecycleProvider = ConfigLoadBindingFactory.create(lifecycleModule, this.configStore);
        // Derived from appContext; requestFactory and responseInfoSource both take it.
        this.deviceId = DeviceIdFactory.create(this.appContext);
        this.sdkVersion = SingletonProvider.cached(SdkVersionFactory.create());
        // requestFactory is shared by pageRequests, loaderProvider and dispatchQueueProvider, so
        // it has to come before all three.
        this.requestFactory = SingletonProvider.cached(RequestFactoryFactory.create(AppComponent.requestServiceProvider(this.appComponent), this.deviceId, AppComponent.commonServiceProvider(this.appComponent), RequestDefaultsFactory.create(), this.sdkVersion));
        // identifier is a plain instance, wrapped here to fit the provider-based factories;
        // attributionProvider takes it as well.
        this.idSource = InstanceProvider.wrap(identifier);
        // Backs requestLoadBinding, pageAdEventBinding, appOpenBinding, requestTokenBinding,
        // requestTimerBinding and requestLoaderBinding.
        this.pageRequests = SingletonProvider.cached(PageRequestsFactory.create(this.requestFactory, this.idSource));
        this.requestLoadBinding = SingletonProvider.cached(RequestLoadBindingFactory.create(this.pageRequests, BackgroundExecutorFactory.provider()));
        // cookieStore feeds cookieBridge and adapterProvider, each of which also takes a service
        // provider from AppComponent.
        this.cookieStore = SingletonProvider.cached(CookieStoreFactory.create(AppComponent.cookieServiceProvider(this.appComponent)));
        // cookieBridge backs three bindings: cookieLoadBinding, cookieAdEventBinding and
        // cookieLoaderBinding.
        this.cookieBridge = SingletonProvider.cached(CookieBridgeFactory.create(this.cookieStore, AppComponent.cookieServiceProvider(this.appComponent)));
        this.cookieLoadBinding = SingletonProvider.cached(CookieLoadBindingFactory.create(this.cookieBridge, BackgroundExecutorFactory.provider()));
        // renderConfig goes, with networkModule and the background executor provider, to every
        // network binding factory below. buildRenderer also reads its value for the network
        // ad-event binding.
        this.renderConfig = SingletonProvider.cached(RenderConfigFactory.create(AppComponent.renderServiceProvider(this.appComponent), AppComponent.renderOptionsProvider(this.appComponent)));
        this.networkLoadBindings = NetworkLoadBindingsFactory.create(networkModule, this.renderConfig, BackgroundExecutorFactory.provider());
        this.pageLoadBindings = PageLoadBindingsFactory.create(pageModule);
        this.signalsProvider = SingletonProvider.cached(SignalsSourceFactory.create());
        this.rendererProvider = SingletonProvider.cached(RendererSourceFactory.create());
        // Sized 2 for the two put calls that follow; adding a source type means another put and a
        // larger size.
        MapProviderBuilder sourcesBuilder = MapProviderFactory.builder(2);
        sourcesBuilder.put(RequestSourceType.SIGNALS, this.signalsProvider);
        sourcesBuilder.put(RequestSourceType.RENDERER, this.rendererProvider);
        this.providersByType = sourcesBuilder.build();
        // Pairs requestFactory with the type-keyed sources; requestBindings is its only reader.
        this.loaderProvider = RequestLoaderFactory.create(this.requestFactory, this.providersByType);
        this.requestBindings = SingletonProvider.cached(LoaderRequestBindingsFactory.create(BackgroundExecutorFactory.provider(), this.loaderProvider));
        // SetProviderFactory.builder takes two counts. The first equals the addProvider calls that
        // follow and the second the addCollectionProvider calls, so here there is one single
        // provider and no collections.
        SetProviderBuilder adapterSetBuilder = SetProviderFactory.builder(1, 0);
        adapterSetBuilder.addProvider(DefaultAdapterFactory.create());
        this.adapterSet = adapterSetBuilder.build();
        this.adapterProvider = SingletonProvider.cached(AdapterRegistryFactory.create(this.cookieStore, this.adapterSet, AppComponent.backgroundServiceProvider(this.appComponent)));
        this.adapterBinding = SingletonProvider.cached(AdapterRequestBindingFactory.create(this.adapterProvider, BackgroundExecutorFactory.provider()));
        this.networkRequestBindings = NetworkRequestBindingsFactory.create(networkModule, this.renderConfig, BackgroundExecutorFactory.provider());
        // dataSource is read by dataSourceFactory and screenFactory here, and its value goes to
        // the request runner in buildRenderer.
        this.dataSource = SingletonProvider.cached(DataSourceModuleFactory.create());
        this.dataSourceFactory = DataSourceFactoryFactory.create(this.dataSource);
        this.dataRequestBinding = SingletonProvider.cached(DataRequestBindingFactory.create(this.dataSourceFactory, BackgroundExecutorFactory.provider()));
        // Two single providers (adapterBinding, dataRequestBinding) and two collections
        // (requestBindings, networkRequestBindings), hence builder(2, 2).
        SetProviderBuilder requestBindingsBuilder = SetProviderFactory.builder(2, 2);
        requestBindingsBuilder.addCollectionProvider(this.requestBindings);
        requestBindingsBuilder.addProvider(this.adapterBinding);
        requestBindingsBuilder.addCollectionProvider(this.networkRequestBindings);
        requestBindingsBuilder.addProvider(this.dataRequestBinding);
        this.allRequestBindings = requestBindingsBuilder.build();
        // The merged request bindings reach requestConfig only through requestListeners.
        this.requestListeners = RequestListenersFactory.create(this.allRequestBindings);
        // requestConfig feeds bundleSource, stringSource and responseInfoSource here.
        // buildRenderer reads its value twice: once for the pipeline and once for the load
        // controller.
        this.requestConfig = SingletonProvider.cached(RequestConfigFactory.create(BackgroundExecutorFactory.provider(), AppComponent.scheduledExecutorProvider(this.appComponent), this.requestListeners));
        // Many factories below take this provider, but buildRenderer and getApiClient call
        // ApiClientFactory.provide on primaryModule directly instead of reading it.
        this.apiProvider = ApiClientFactory.create(primaryModule);
        this.preferencesStore = SingletonProvider.cached(PreferencesStoreFactory.create(AppComponent.backgroundServiceProvider(this.appComponent), this.preferences, this.apiProvider));
        // databaseProvider rests on preferencesStore, which needs preferences and apiProvider.
        // dbName, cacheProvider and each database binding read it, and buildRenderer calls get()
        // on it.
        this.databaseProvider = SingletonProvider.cached(DatabaseFactory.create(AppComponent.backgroundServiceProvider(this.appComponent), this.preferencesStore));
        this.dbName = DbNameFactory.create(primaryModule, this.databaseProvider);
        this.cacheProvider = CacheSignalSourceFactory.create(this.dbName, AppComponent.cacheServiceProvider(this.appComponent), this.databaseProvider, this.configStore, this.apiProvider);
        this.adsProvider = AdsSignalSourceFactory.create(AppComponent.adsServiceProvider(this.appComponent), this.apiProvider, this.appContext, AppComponent.displayServiceProvider(this.appComponent));
        this.adsStateProvider = AdsStateSignalSourceFactory.create(this.apiProvider);
        // One default name; deviceInfoProvider and hostProvider both take this set.
        SetProviderBuilder stringSetBuilder = SetProviderFactory.builder(1, 0);
        stringSetBuilder.addProvider(DefaultNameFactory.create());
        this.stringSet = stringSetBuilder.build();
        this.deviceInfoProvider = DeviceInfoSignalSourceFactory.create(AppComponent.deviceInfoServiceProvider(this.appComponent), this.appContext, this.stringSet);
        // viewContext comes from primaryModule and appContext and is a separate context from
        // appContext. appInfoProvider, appInfo, packageInfo, handlerProvider, stringSource,
        // policyProvider, dispatchQueueProvider and firstPartyRendererProvider take this one.
        this.viewContext = SingletonProvider.cached(ViewContextFactory.create(primaryModule, this.appContext));
        this.appInfoProvider = AppInfoSignalSourceFactory.create(this.viewContext, BackgroundExecutorFactory.provider());
        this.hostProvider = HostSignalSourceFactory.create(this.stringSet);
        this.bundleProvider = BundleFactory.create(primaryModule);
        this.bundleStore = BundleSignalSourceFactory.create(BackgroundExecutorFactory.provider(), this.bundleProvider);
        this.timeProvider = TimeSignalSourceFactory.create(this.appContext, BackgroundExecutorFactory.provider());
        // appInfo must come before packageInfo, which takes both viewContext and appInfo;
        // packageStore and responseInfoSource read both.
        this.appInfo = ApplicationInfoFactory.create(this.viewContext);
        this.packageInfo = SingletonProvider.cached(PackageInfoFactory.create(this.viewContext, this.appInfo));
        this.packageStore = PackageSignalSourceFactory.create(this.appInfo, this.packageInfo);
        this.packageProvider = PackageNameSignalSourceFactory.create(AppComponent.requestServiceProvider(this.appComponent), this.appName);
        this.attributionProvider = AttributionSignalSourceFactory.create(this.idSource);
        this.eventProvider = EventSignalSourceFactory.create(BackgroundExecutorFactory.provider(), this.apiProvider);
        this.userProvider = UserSignalSourceFactory.create(BackgroundExecutorFactory.provider(), this.appContext);
        // Shared value that tokenProvider builds on.
        this.tokenSource = SingletonProvider.cached(TokenSourceFactory.create(AppComponent.tokenServiceProvider(this.appComponent), this.appContext, BackgroundExecutorFactory.provider()));
        this.tokenProvider = TokenSignalSourceFactory.create(this.tokenSource, BackgroundExecutorFactory.provider());
        this.sessionProvider = SessionSignalSourceFactory.create(BackgroundExecutorFactory.provider(), this.appContext, AppComponent.commonServiceProvider(this.appComponent));
        this.windowProvider = WindowSignalSourceFactory.create(BackgroundExecutorFactory.provider(), this.appContext);
        this.clockProvider = ClockSignalSourceFactory.create(BackgroundExecutorFactory.provider());
        this.resourceProvider = ResourceSignalSourceFactory.create(AppComponent.resourceServiceProvider(this.appComponent), BackgroundExecutorFactory.provider(), this.appContext);
        this.loggerProvider = LoggerSignalSourceFactory.create(BackgroundExecutorFactory.provider());
        this.reporterProvider = ReporterSignalSourceFactory.create(BackgroundExecutorFactory.provider(), AppComponent.renderSettingsProvider(this.appComponent));
        this.displayProvider = DisplaySignalSourceFactory.create(BackgroundExecutorFactory.provider(), AppComponent.displayServiceProvider(this.appComponent));
        // Read only by handlerProvider below.
        this.schedulerProvider = SingletonProvider.cached(SchedulerFactory.create(AppComponent.schedulerServiceProvider(this.appComponent)));
        this.handlerProvider = HandlerSignalSourceFactory.create(BackgroundExecutorFactory.provider(), AppComponent.scheduledExecutorProvider(this.appComponent), DefaultNameFactory.create(), AppComponent.handlerServiceProvider(this.appComponent), this.viewContext, this.apiProvider, this.schedulerProvider);
        this.eventBus = EventBusSignalSourceFactory.create(this.appContext, AppComponent.scheduledExecutorProvider(this.appComponent), BackgroundExecutorFactory.provider());
        // Twenty-five addProvider calls follow and no collections. Two of the entries come
        // straight from AppComponent rather than from fields. A new signal source needs another
        // addProvider and the first count raised by one.
        SetProviderBuilder signalSourcesBuilder = SetProviderFactory.builder(25, 0);
        signalSourcesBuilder.addProvider(this.cacheProvider);
        signalSourcesBuilder.addProvider(this.adsProvider);
        signalSourcesBuilder.addProvider(this.adsStateProvider);
        signalSourcesBuilder.addProvider(this.deviceInfoProvider);
        signalSourcesBuilder.addProvider(this.appInfoProvider);
        signalSourcesBuilder.addProvider(this.hostProvider);
        signalSourcesBuilder.addProvider(this.bundleStore);
        signalSourcesBuilder.addProvider(this.timeProvider);
        signalSourcesBuilder.addProvider(this.packageStore);
        signalSourcesBuilder.addProvider(this.packageProvider);
        signalSourcesBuilder.addProvider(this.attributionProvider);
        signalSourcesBuilder.addProvider(this.eventProvider);
        signalSourcesBuilder.addProvider(this.userProvider);
        signalSourcesBuilder.addProvider(this.tokenProvider);
        signalSourcesBuilder.addProvider(this.sessionProvider);
        signalSourcesBuilder.addProvider(AppComponent.adsServiceProvider(this.appComponent));
        signalSourcesBuilder.addProvider(this.windowProvider);
        signalSourcesBuilder.addProvider(AppComponent.extraSignalProvider(this.appComponent));
        signalSourcesBuilder.addProvider(this.clockProvider);
        signalSourcesBuilder.addProvider(this.resourceProvider);
        signalSourcesBuilder.addProvider(this.loggerProvider);
        signalSourcesBuilder.addProvider(this.reporterProvider);
        signalSourcesBuilder.addProvider(this.displayProvider);
        signalSourcesBuilder.addProvider(this.handlerProvider);
        signalSourcesBuilder.addProvider(this.eventBus);
        this.bundleSet = signalSourcesBuilder.build();
        // bundleBuffer collects every source in bundleSet. bundleSource pairs it with
        // requestConfig and feeds screenFactory and responseInfoSource.
        this.bundleBuffer = SignalCollectorFactory.create(BackgroundExecutorFactory.provider(), this.bundleSet);
        this.bundleSource = SingletonProvider.cached(BundleSourceFactory.create(this.requestConfig, this.bundleBuffer));
        // The screen chain runs screenProvider, then screenOrientation, then screenFactory.
        // screenFactory also needs bundleSource and dataSource, so both are set earlier.
        this.screenProvider = ScreenInfoFactory.create(this.appContext);
        this.screenOrientation = ScreenOrientationFactory.create(this.screenProvider, AppComponent.screenServiceProvider(this.appComponent));
        this.screenFactory = ScreenFactoryFactory.create(this.appContext, this.bundleSource, this.dataSource, this.screenOrientation);
        // Shared by screenLoadBinding and screenLoaderBinding.
        this.screenAdapter = SingletonProvider.cached(ScreenAdapterFactory.create(this.screenFactory));
        this.screenLoadBinding = SingletonProvider.cached(ScreenLoadBindingFactory.create(this.screenAdapter, BackgroundExecutorFactory.provider()));
        // Four single bindings (lifecycle, request, cookie, screen) and two collections (network,
        // page), hence builder(4, 2).
        SetProviderBuilder loadBindingsBuilder = SetProviderFactory.builder(4, 2);
        loadBindingsBuilder.addProvider(this.lifecycleProvider);
        loadBindingsBuilder.addProvider(this.requestLoadBinding);
        loadBindingsBuilder.addProvider(this.cookieLoadBinding);
        loadBindingsBuilder.addCollectionProvider(this.networkLoadBindings);
        loadBindingsBuilder.addCollectionProvider(this.pageLoadBindings);
        loadBindingsBuilder.addProvider(this.screenLoadBinding);
        this.allLoadBindings = loadBindingsBuilder.build();
        // Takes every load binding, so screenLoadBinding is assigned first. getRenderSchedule and
        // buildRenderer read this same provider.
        this.renderSchedule = SingletonProvider.cached(RenderScheduleFactory.create(pageModule, this.allLoadBindings));
        // One of the six ad-event listeners that buildRenderer collects.
        this.pageAdEventBinding = SingletonProvider.cached(RequestAdEventBindingFactory.create(this.pageRequests, BackgroundExecutorFactory.provider()));
        // A SettingsStore from serviceModule and configProvider, the same inputs
        // createSettingsStore uses.
        this.settingsStoreProvider = SettingsStoreFactory.create(serviceModule, this.configProvider);
        // Takes settingsStoreProvider, so it follows it; webViewAdEventBinding then reads it
        // together with webViewModule.
        this.webViewProvider = SingletonProvider.cached(WebViewHelperFactory.create(this.appContext, this.apiProvider, AppComponent.commonServiceProvider(this.appComponent), this.settingsStoreProvider, AppComponent.webViewServiceProvider(this.appComponent)));
        this.webViewAdEventBinding = SingletonProvider.cached(WebViewAdEventBindingFactory.create(webViewModule, this.webViewProvider));
        this.cookieAdEventBinding = SingletonProvider.cached(CookieAdEventBindingFactory.create(this.cookieBridge, BackgroundExecutorFactory.provider()));
        // networkInfo feeds only networkAdEventBinding.
        this.networkInfo = NetworkInfoFactory.create(this.appContext, AppComponent.resourceServiceProvider(this.appComponent));
        this.networkAdEventBinding = SingletonProvider.cached(NetworkInfoAdEventBindingFactory.create(this.networkInfo, BackgroundExecutorFactory.provider()));
        // Assigned without a SingletonProvider wrapper. buildRenderer wraps it with
        // SingletonProvider.lazy twice, once for the device signal collector and once for the
        // install signal collector.
        this.statsProvider = StatsFactory.create(AppComponent.requestServiceProvider(this.appComponent), AppComponent.statsServiceProvider(this.appComponent), StatsDefaultsFactory.create(), AppComponent.statsOptionsProvider(this.appComponent), AppComponent.statsSettingsProvider(this.appComponent), AppComponent.statsConfigProvider(this.appComponent));
        this.stringSource = SingletonProvider.cached(StringSourceFactory.create(this.requestConfig, this.viewContext));
        // Needs requestConfig, bundleSource, stringSource and settingsStoreProvider, all assigned
        // above.
        this.responseInfoSource = SingletonProvider.cached(ResponseInfoSourceFactory.create(this.requestConfig, this.bundleSource, AppComponent.commonServiceProvider(this.appComponent), this.appInfo, this.deviceId, ResponseDefaultsFactory.create(), this.packageInfo, this.stringSource, this.settingsStoreProvider, this.sdkVersion));
        this.optOutUrlHandlerProvider = SingletonProvider.cached(OptOutUrlHandlerFactory.create(this.settingsStoreProvider));
        this.nativeProvider = SingletonProvider.cached(NativeBridgeFactory.create(pageModule, AppComponent.backgroundServiceProvider(this.appComponent)));
        this.featureFlagsProvider = FeatureFlagsFactory.create(primaryModule);
        // policyProvider needs nativeProvider, dbName, viewContext and featureFlagsProvider, all
        // set above; buildRenderer gives its value to the load controller.
        this.policyProvider = SingletonProvider.cached(PolicyFactory.create(BackgroundExecutorFactory.provider(), AppComponent.policyServiceProvider(this.appComponent), this.nativeProvider, AppComponent.commonServiceProvider(this.appComponent), this.dbName, AppComponent.cacheServiceProvider(this.appComponent), this.viewContext, this.featureFlagsProvider, AppComponent.backgroundServiceProvider(this.appComponent), AppComponent.tokenServiceProvider(this.appComponent)));
        // Wraps this registry while it is still being constructed; fields assigned after this line
        // are null until the constructor returns.
        this.componentProvider = InstanceProvider.of(this);
        this.openEventSource = OpenEventSourceFactory.create(AppComponent.openEventServiceProvider(this.appComponent));
        // Needs openEventSource and requestFactory; firstPartyRendererProvider takes it next.
        this.dispatchQueueProvider = SingletonProvider.cached(DispatchQueueFactory.create(QueueDefaultsFactory.create(), this.viewContext, this.apiProvider, AppComponent.tokenServiceProvider(this.appComponent), AppComponent.commonServiceProvider(this.appComponent), AppComponent.queueServiceProvider(this.appComponent), this.requestFactory, this.openEventSource, QueueSettingsFactory.create()));
        // Made with new rather than a factory, from the registry provider, viewContext, the stats
        // service provider, the dispatch queue and apiProvider.
        this.firstPartyRendererProvider = new FirstPartyRendererProvider(this.componentProvider, this.viewContext, AppComponent.statsServiceProvider(this.appComponent), this.dispatchQueueProvider, this.apiProvider);
        // One renderer, so the map builder is sized 1; a second renderer needs another put and a
        // size of 2.
        MapProviderBuilder renderersBuilder = MapProviderFactory.builder(1);
        renderersBuilder.put("FirstPartyRendererAppOpen", this.firstPartyRendererProvider);
        this.renderersByName = renderersBuilder.build();
        this.rendererRegistryProvider = SingletonProvider.cached(RendererRegistryFactory.create(this.renderersByName));
        // appOpenBinding is the only entry of appOpenBindings, built with builder(1, 0), and
        // appOpenDispatcherProvider takes that set.
        this.appOpenBinding = SingletonProvider.cached(RequestAppOpenBindingFactory.create(this.pageRequests, BackgroundExecutorFactory.provider()));
        SetProviderBuilder appOpenBindingsBuilder = SetProviderFactory.builder(1, 0);
        appOpenBindingsBuilder.addProvider(this.appOpenBinding);
        this.appOpenBindings = appOpenBindingsBuilder.build();
        this.appOpenDispatcherProvider = SingletonProvider.cached(AppOpenDispatcherFactory.create(this.appOpenBindings));
        // From here on, each listener type gets bindings from several places. They come from
        // networkModule with renderConfig, from pageModule, from secondaryModule with
        // databaseProvider, or from pageRequests, cookieBridge or screenAdapter with the
        // background executor. Only the overlay and analytics bindings are merged into dispatchers
        // below; the rest are reached through the static accessors.
        this.networkUpdateBindings = NetworkUpdateBindingsFactory.create(networkModule, this.renderConfig, BackgroundExecutorFactory.provider());
        this.pageUpdateBindings = PageUpdateBindingsFactory.create(pageModule);
        this.databaseSessionBinding = DatabaseSessionBindingFactory.create(secondaryModule, this.databaseProvider);
        this.networkSessionBindings = NetworkSessionBindingsFactory.create(networkModule, this.renderConfig, BackgroundExecutorFactory.provider());
        this.pageSessionBindings = PageSessionBindingsFactory.create(pageModule);
        this.databaseTokenBinding = DatabaseTokenBindingFactory.create(secondaryModule, this.databaseProvider);
        this.requestTokenBinding = SingletonProvider.cached(RequestTokenBindingFactory.create(this.pageRequests, BackgroundExecutorFactory.provider()));
        this.networkTokenBindings = NetworkTokenBindingsFactory.create(networkModule, this.renderConfig, BackgroundExecutorFactory.provider());
        this.pageTokenBindings = PageTokenBindingsFactory.create(pageModule);
        this.databaseTimerBinding = DatabaseTimerBindingFactory.create(secondaryModule, this.databaseProvider);
        this.requestTimerBinding = SingletonProvider.cached(RequestTimerBindingFactory.create(this.pageRequests, BackgroundExecutorFactory.provider()));
        this.networkTimerBindings = NetworkTimerBindingsFactory.create(networkModule, this.renderConfig, BackgroundExecutorFactory.provider());
        this.pageTimerBindings = PageTimerBindingsFactory.create(pageModule);
        this.pageQueueBindings = PageQueueBindingsFactory.create(pageModule);
        this.databaseLoaderBinding = SingletonProvider.cached(DatabaseLoaderBindingFactory.create(secondaryModule, this.databaseProvider));
        this.requestLoaderBinding = SingletonProvider.cached(RequestLoaderBindingFactory.create(this.pageRequests, BackgroundExecutorFactory.provider()));
        this.cookieLoaderBinding = SingletonProvider.cached(CookieLoaderBindingFactory.create(this.cookieBridge, BackgroundExecutorFactory.provider()));
        this.networkLoaderBindings = NetworkLoaderBindingsFactory.create(networkModule, this.renderConfig, BackgroundExecutorFactory.provider());
        this.pageLoaderBindings = PageLoaderBindingsFactory.create(pageModule);
        this.pageExtraLoaderBindings = PageExtraLoaderBindingsFactory.create(pageModule);
        this.screenLoaderBinding = SingletonProvider.cached(ScreenLoaderBindingFactory.create(this.screenAdapter, BackgroundExecutorFactory.provider()));
        this.pageMetricsBindings = PageMetricsBindingsFactory.create(pageModule);
        this.networkOverlayBindings = NetworkOverlayBindingsFactory.create(networkModule, this.renderConfig, BackgroundExecutorFactory.provider());
        this.pageOverlayBindings = PageOverlayBindingsFactory.create(pageModule);
        // Two collections and no single bindings, hence builder(0, 2).
        SetProviderBuilder overlayBindingsBuilder = SetProviderFactory.builder(0, 2);
        overlayBindingsBuilder.addCollectionProvider(this.networkOverlayBindings);
        overlayBindingsBuilder.addCollectionProvider(this.pageOverlayBindings);
        this.overlayBindings = overlayBindingsBuilder.build();
        this.overlayDispatcherProvider = SingletonProvider.cached(OverlayDispatcherFactory.create(this.overlayBindings));
        this.pageFeedBindings = PageFeedBindingsFactory.create(pageModule);
        this.pageTrackingBindings = PageTrackingBindingsFactory.create(pageModule);
        this.pageAnalyticsBindings = PageAnalyticsBindingsFactory.create(pageModule);
        // One collection, so builder(0, 1); analyticsProvider takes the result.
        SetProviderBuilder analyticsBindingsBuilder = SetProviderFactory.builder(0, 1);
        analyticsBindingsBuilder.addCollectionProvider(this.pageAnalyticsBindings);
        this.analyticsBindings = analyticsBindingsBuilder.build();
        this.analyticsProvider = SingletonProvider.cached(AnalyticsDispatcherFactory.create(this.analyticsBindings));
        this.pageDataBindings = PageDataBindingsFactory.create(pageModule);
        this.pagePixelBindings = PagePixelBindingsFactory.create(pageModule);
    }

    /**
     * Static accessors return the untyped provider fields; callers cast to the type the field
     * declares. getContextProvider and getViewProvider differ from the field they return.
     */
    public static TypedProvider getPageLoaderBindings(ComponentRegistry componentRegistry) {
        return componentRegistry.pageLoaderBindings;
    }

    public static TypedProvider getNetworkLoaderBindings(ComponentRegistry componentRegistry) {
        return componentRegistry.networkLoaderBindings;
    }

    public static TypedProvider getCookieLoaderBinding(ComponentRegistry componentRegistry) {
        return componentRegistry.cookieLoaderBinding;
    }

    public static TypedProvider getRequestLoaderBinding(ComponentRegistry componentRegistry) {
        return componentRegistry.requestLoaderBinding;
    }

    public static TypedProvider getDatabaseLoaderBinding(ComponentRegistry componentRegistry) {
        return componentRegistry.databaseLoaderBinding;
    }

    public static TypedProvider getPageFeedBindings(ComponentRegistry componentRegistry) {
        return componentRegistry.pageFeedBindings;
    }

    public static TypedProvider getAnalyticsProvider(ComponentRegistry componentRegistry) {
        return componentRegistry.analyticsProvider;
    }

    public static TypedProvider getOverlayDispatcherProvider(ComponentRegistry componentRegistry) {
        return componentRegistry.overlayDispatcherProvider;
    }

    public static TypedProvider getContextProvider(ComponentRegistry componentRegistry) {
        return componentRegistry.appContext;
    }

    public static TypedProvider getPageUpdateBindings(ComponentRegistry componentRegistry) {
        return componentRegistry.pageUpdateBindings;
    }

    public static TypedProvider getNetworkUpdateBindings(ComponentRegistry componentRegistry) {
        return componentRegistry.networkUpdateBindings;
    }

    public static TypedProvider getPolicyProvider(ComponentRegistry componentRegistry) {
        return componentRegistry.policyProvider;
    }

    public static TypedProvider getPageSessionBindings(ComponentRegistry componentRegistry) {
        return componentRegistry.pageSessionBindings;
    }

    public static TypedProvider getNetworkSessionBindings(ComponentRegistry componentRegistry) {
        return componentRegistry.networkSessionBindings;
    }

    public static TypedProvider getDatabaseSessionBinding(ComponentRegistry componentRegistry) {
        return componentRegistry.databaseSessionBinding;
    }

    public static TypedProvider getPageTokenBindings(ComponentRegistry componentRegistry) {
        return componentRegistry.pageTokenBindings;
    }

    public static TypedProvider getNetworkTokenBindings(ComponentRegistry componentRegistry) {
        return componentRegistry.networkTokenBindings;
    }

    public static TypedProvider getRequestTokenBinding(ComponentRegistry componentRegistry) {
        return componentRegistry.requestTokenBinding;
    }

    public static TypedProvider getDatabaseTokenBinding(ComponentRegistry componentRegistry) {
        return componentRegistry.databaseTokenBinding;
    }

    public static TypedProvider getPageTimerBindings(ComponentRegistry componentRegistry) {
        return componentRegistry.pageTimerBindings;
    }

    public static TypedProvider getNetworkTimerBindings(ComponentRegistry componentRegistry) {
        return componentRegistry.networkTimerBindings;
    }

    public static TypedProvider getRequestTimerBinding(ComponentRegistry componentRegistry) {
        return componentRegistry.requestTimerBinding;
    }

    public static TypedProvider getDatabaseTimerBinding(ComponentRegistry componentRegistry) {
        return componentRegistry.databaseTimerBinding;
    }

    public static TypedProvider getPageQueueBindings(ComponentRegistry componentRegistry) {
        return componentRegistry.pageQueueBindings;
    }

    public static TypedProvider getPageMetricsBindings(ComponentRegistry componentRegistry) {
        return componentRegistry.pageMetricsBindings;
    }

    public static TypedProvider getScreenLoaderBinding(ComponentRegistry componentRegistry) {
        return componentRegistry.screenLoaderBinding;
    }

    public static TypedProvider getPageExtraLoaderBindings(ComponentRegistry componentRegistry) {
        return componentRegistry.pageExtraLoaderBindings;
    }

    public static TypedProvider getPageDataBindings(ComponentRegistry componentRegistry) {
        return componentRegistry.pageDataBindings;
    }

    public static TypedProvider getViewProvider(ComponentRegistry componentRegistry) {
        return componentRegistry.viewContext;
    }

    public static TypedProvider getPagePixelBindings(ComponentRegistry componentRegistry) {
        return componentRegistry.pagePixelBindings;
    }

    public static TypedProvider getPageTrackingBindings(ComponentRegistry componentRegistry) {
        return componentRegistry.pageTrackingBindings;
    }

    /**
     * Delegates to pageModule and reads no provider.
     */
    @Override // RendererComponent
    public final SessionState buildSessionState() {
        return this.pageModule.createSessionState();
    }

    @Override // RendererComponent
    public final AdPipeline<AppOpenAd> buildRenderer() {
        // Sized 6 for the six add calls that follow.
        FixedListBuilder listenersBuilder = FixedList.builder(6);
        // Made through provide, not a provider field, from secondaryModule and the database value.
        // The network binding below is made the same way, from networkModule, renderConfig's value
        // and the background executor.
        listenersBuilder.add(DatabaseAdEventBindingFactory.provide(this.secondaryModule, this.databaseProvider.get()));
        listenersBuilder.add(this.pageAdEventBinding.get());
        listenersBuilder.add(this.webViewAdEventBinding.get());
        listenersBuilder.add(this.cookieAdEventBinding.get());
        listenersBuilder.add(NetworkAdEventBindingFactory.provide(this.networkModule, this.renderConfig.get(), BackgroundExecutorFactory.executor()));
        listenersBuilder.add(this.networkAdEventBinding.get());
        FixedList listeners = listenersBuilder.build();
        ListenerGroup listenerGroup = new ListenerGroup(listeners);
        ApiClient runnerClient = ApiClientFactory.provide(this.primaryModule);
        TaskExecutor alternateExecutor = AlternateExecutorFactory.executor();
        TaskExecutor backgroundExecutor = BackgroundExecutorFactory.executor();
        // Built from viewContext's value, not from appContext.
        DeviceProperties deviceProperties = DevicePropertiesFactory.provide(this.viewContext.get());
        DeferredValue runnerStats = SingletonProvider.lazy(this.statsProvider);
        // scheduledExecutorProvider is untyped, so its value is cast to ScheduledExecutorService
        // here and again for the load controller.
        RequestRunner requestRunner = RequestRunnerFactory.provide(listenerGroup, runnerClient, new DeviceSignalCollector(alternateExecutor, backgroundExecutor, deviceProperties, runnerStats), BackgroundExecutorFactory.executor(), (ScheduledExecutorService) AppComponent.scheduledExecutorProvider(this.appComponent).get(), this.dataSource.get());
        // Same inputs as the appContext field, but the factory is called directly with
        // configProvider's value.
        Context serviceContext = ServiceContextFactory.provide(this.serviceModule, this.configProvider.get());
        ClientInfo clientInfo = ClientInfoFactory.provide(AppComponent.clientModule(this.appComponent));
        ApiClient collectorClient = ApiClientFactory.provide(this.primaryModule);
        TaskExecutor collectorExecutor = BackgroundExecutorFactory.executor();
        ClientSignalCollector clientSignalCollector = new ClientSignalCollector(serviceContext, clientInfo, collectorClient, collectorExecutor);
        // The three ApiClientFactory.provide calls in this method each serve one consumer: the
        // request runner, the client signal collector and the pipeline.
        ApiClient pipelineClient = ApiClientFactory.provide(this.primaryModule);
        RequestConfig config = this.requestConfig.get();
        Context context = this.viewContext.get();
        SetCookieHandler setCookieHandler = new SetCookieHandler(context);
        // The cast is needed because renderSettingsProvider is untyped.
        RenderSettings renderSettings = (RenderSettings) AppComponent.renderSettingsProvider(this.appComponent).get();
        RenderInBrowserHandler renderInBrowserHandler = new RenderInBrowserHandler(renderSettings);
        // createSettingsStore is called once each for the storeSetting and the vertical opt-out
        // handlers.
        SettingsStore settingsStore = this.createSettingsStore();
        StoreSettingHandler storeSettingHandler = new StoreSettingHandler(settingsStore);
        MessageHandler optOutUrlHandler = this.optOutUrlHandlerProvider.get();
        SettingsStore verticalSettingsStore = this.createSettingsStore();
        // Maps five message names to their handlers. MessageHandlerRegistry is built from this map
        // alone, so a new message type needs its name and handler added here.
        FixedMap handlers = FixedMap.of("setCookie", setCookieHandler, "setRenderInBrowser", renderInBrowserHandler, "storeSetting", storeSettingHandler, "contentUrlOptedOutSetting", optOutUrlHandler,
                "contentVerticalOptedOutSetting", new OptOutVerticalHandler(verticalSettingsStore));
        MessageHandlerRegistry handlerRegistry = new MessageHandlerRegistry(handlers);
        // Takes the values of requestConfig, nativeProvider, renderSchedule, policyProvider and
        // rendererRegistryProvider, so all five are resolved on every call.
        AdLoadController loadController = AdLoadControllerFactory.provide(this.requestConfig.get(), this.nativeProvider.get(), this.renderSchedule.get(), this.policyProvider.get(), this.rendererRegistryProvider.get(), BackgroundExecutorFactory.executor(),
                (ScheduledExecutorService) AppComponent.scheduledExecutorProvider(this.appComponent).get());
        AppOpenDispatcher appOpenDispatcher = this.appOpenDispatcherProvider.get();
        TaskExecutor installExecutor = BackgroundExecutorFactory.executor();
        // Uses the same AppComponent client module as clientInfo above.
        Context clientContext = ClientContextFactory.provide(AppComponent.clientModule(this.appComponent));
        InstallInfo installInfo = new InstallInfo(clientContext);
        DeferredValue installStats = SingletonProvider.lazy(this.statsProvider);
        // responseInfoSource is passed as the provider itself rather than its value, and
        // storageModule is passed as the module.
        return AdPipelineFactory.provide(requestRunner, clientSignalCollector, this.responseInfoSource, pipelineClient, config, handlerRegistry, loadController, appOpenDispatcher, this.storageModule, new InstallSignalCollector(installExecutor, installInfo, installStats));
    }

    @Override // RendererComponent
    public final ApiClient getApiClient() {
        return ApiClientFactory.provide(this.primaryModule);
    }

    @Override // RendererComponent
    public final RenderSchedule getRenderSchedule() {
        return this.renderSchedule.get();
    }

    public final SettingsStore createSettingsStore() {
        // Same inputs as settingsStoreProvider, but the factory is called directly with
        // configProvider's value each time.
        return SettingsStoreFactory.provide(this.serviceModule, this.configProvider.get());
    }

    @Override // RendererComponent
    public final Session createSession(SessionConfig sessionConfig, SessionRequest state) {
        // Both arguments are checked before the session is built. The registry itself becomes the
        // session's first argument, and the fourth argument is always null.
        ArgumentChecks.requireNonNull(sessionConfig);
        ArgumentChecks.requireNonNull(state);
        return new SessionComponent(this, sessionConfig, state, null);
    }

    public static PageModule getPageModule(ComponentRegistry componentRegistry) {
        // Returns the module itself, not a provider.
        return componentRegistry.pageModule;
    }

    public ComponentRegistry(
            AppComponent appComponent,
            SecondaryModule secondaryModule,
            LifecycleModule lifecycleModule,
            WebViewModule webViewModule,
            NetworkModule networkModule,
            PageModule pageModule,
            PrimaryModule primaryModule,
            ServiceModule serviceModule,
            StorageModule storageModule,
            Identifier identifier,
            RegistryAccess component) {
        // The extra RegistryAccess argument is ignored; everything else goes to the ten-argument
        // constructor.
        this(appComponent, secondaryModule, lifecycleModule, webViewModule, networkModule, pageModule, primaryModule, serviceModule, storageModule, identifier);
    }
}
