/*
 * Builds the object graph for one interstitial ad load scope and hands its parts out on demand.
 * The constructor chains factory-made providers from the injected modules and from the
 * application-wide AppComponent, and groups signal sources, listeners and renderers into provider
 * sets and maps. loadEventHub resolves the cached load-event hub. createRenderers assembles a new
 * ad load task from the providers on each call. newRequestComponent opens a request scope that
 * receives this component. Static accessors let other classes read single provider fields, and
 * getHostSettings derives host settings from the cached host config.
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
 * Wires every collaborator that one ad renderer scope needs. The constructor builds all providers
 * in dependency order: each factory receives providers assigned earlier, so moving an assignment
 * below a field it is passed to hands that factory null. The constructor never calls get(); only
 * loadEventHub, createRenderers and getHostSettings resolve anything.
 */
public final class AdRendererComponent extends RendererComponentBase {
    /**
     * These modules are kept because createRenderers, getHostSettings and the static accessors use them
     * directly after construction, calling factory provide methods instead of going through a
     * provider field.
     */
    public final AppComponent component;
    /**
     * Passed to the open, cache, app-event and close listener factories and, in createRenderers,
     * to the AdModule render listener. Every one of those pairs it with the ad unit session
     * provider.
     */
    public final AdModule adModule;
    /**
     * Each registry-backed listener factory pairs this module with listenerRegistryProvider and
     * the shared executor provider. The render listener made in createRenderers uses it the same
     * way, with the resolved registry and the shared executor.
     */
    public final ResourceModule resourceModule;
    /**
     * Source of the package name, request params, extras bundle, app context, request extras and
     * settings options. createRenderers calls RequestParamsFactory.provide on it three times, so
     * the coordinator, the request composer and the ad load task each get their own provide call.
     */
    public final SettingsModule settingsModule;
    /**
     * Combined with the host config for the context, preference store and host settings providers.
     * It is also read directly by getHostSettings and by the HostContextFactory.provide call in
     * createRenderers.
     */
    public final NetworkModule networkModule;
    /**
     * Used only in createRenderers, where it is passed straight to the ad load task.
     */
    public final HostModule hostModule;
    /**
     * Supplies the module-side listener sets for load, renderer, open, cache, app-event, video,
     * close, extra close, exposure, paid-event, full-screen, report, debug and reward events. It
     * also reaches the load event hub and response cache factories, and the recursive renderer
     * through eventModuleProvider.
     */
    public final EventModule module;

    public TypedProvider<String> packageName;
    public TypedProvider<HostConfig> hostConfigProvider;
    public TypedProvider<Context> contextProvider;
    public TypedProvider<PreferenceStore> preferencesProvider;
    public TypedProvider<ConfigStore> configStoreProvider;
    public TypedProvider<BoundListener<LoadListener>> configLoadListenerProvider;
    public TypedProvider<String> adUnitIdProvider;
    public TypedProvider<String> adUnitNameProvider;
    public TypedProvider<HostData> hostDataProvider;
    public TypedProvider<RequestIds> idProvider;
    public TypedProvider<EventReporter> eventReporterProvider;
    public TypedProvider<BoundListener<LoadListener>> reporterLoadListenerProvider;
    public TypedProvider<ReporterSettings> reporterSettingsProvider;
    public TypedProvider<ActivityReporter> activityReporterProvider;
    public TypedProvider<BoundListener<LoadListener>> activityLoadListenerProvider;
    public TypedProvider<ListenerRegistry> listenerRegistryProvider;
    public TypedProvider<Set<BoundListener<LoadListener>>> registryLoadListenersProvider;
    public TypedProvider<Set<BoundListener<LoadListener>>> moduleLoadListenersProvider;
    public TypedProvider<StageHandler> signalsProvider;
    public TypedProvider<StageHandler> rendererProvider;
    /**
     * Holds two stage handlers, keyed by TaskStage.SIGNALS and TaskStage.RENDERER. The stage
     * monitor reads this map together with the host data.
     */
    public TypedProvider<Map<TaskStage, StageHandler>> signalMapProvider;
    public TypedProvider<StageMonitor> stageMonitorProvider;
    public TypedProvider<Set<BoundListener<TaskListener>>> stageTaskListenersProvider;
    public TypedProvider stageSignalSetProvider;
    public TypedProvider<SignalReporter> signalReporterProvider;
    public TypedProvider<BoundListener<TaskListener>> signalReporterTaskListenerProvider;
    public TypedProvider<Set<BoundListener<TaskListener>>> registryTaskListenersProvider;
    public TypedProvider<PreloadCache> preloadCacheProvider;
    public TypedProvider<PreloadCacheListener> preloadCacheListenerProvider;
    public TypedProvider<BoundListener<TaskListener>> preloadTaskListenerProvider;
    public TypedProvider<Set<BoundListener<TaskListener>>> taskListenersProvider;
    public TypedProvider taskListenerHubProvider;
    public TypedProvider<TaskGraph> taskGraphProvider;
    public TypedProvider<RequestParams> requestParamsProvider;
    public TypedProvider<SessionStore> sessionStoreProvider;
    public TypedProvider<AdUnitSession> adSessionProvider;
    public TypedProvider<String> adUnitProvider;
    public TypedProvider<SessionSignalSource> sessionSignalSourceProvider;
    public TypedProvider<AppSignalSource> appSignalSourceProvider;
    public TypedProvider<RequestSignalSource> requestSignalSourceProvider;
    public TypedProvider<Set<String>> stringSetProvider;
    public TypedProvider<FeatureSignalSource> featureSignalSourceProvider;
    public TypedProvider<Context> appContextProvider;
    public TypedProvider<AppContextSignalSource> appContextSignalSourceProvider;
    public TypedProvider stringSetSignalSourceProvider;
    public TypedProvider<Bundle> bundleProvider;
    public TypedProvider<BundleSignalSource> bundleSignalSourceProvider;
    public TypedProvider<DeviceSignalSource> deviceSignalSourceProvider;
    public TypedProvider<ApplicationInfo> appInfoProvider;
    public TypedProvider<PackageInfo> packageInfoProvider;
    public TypedProvider<PackageSignalSource> packageSignalSourceProvider;
    public TypedProvider<PackageNameSignalSource> packageNameSignalSourceProvider;
    public TypedProvider<RequestIdSignalSource> requestIdSignalSourceProvider;
    public TypedProvider<ParamsSignalSource> paramsSignalSourceProvider;
    public TypedProvider<NetworkSignalSource> networkSignalSourceProvider;
    public TypedProvider<AsyncResult<String>> stringListProvider;
    public TypedProvider<StringListSignalSource> stringListSignalSourceProvider;
    public TypedProvider<EnvironmentSignalSource> environmentSignalSourceProvider;
    public TypedProvider<DisplaySignalSource> displaySignalSourceProvider;
    public TypedProvider<RuntimeSignalSource> runtimeSignalSourceProvider;
    public TypedProvider<StorageSignalSource> storageSignalSourceProvider;
    public TypedProvider<MemorySignalSource> memorySignalSourceProvider;
    public TypedProvider<BrowserSignalSource> browserSignalSourceProvider;
    public TypedProvider<AppSettingsSignalSource> appSettingsSignalSourceProvider;
    public TypedProvider<AttributionReporter> attributionReporterProvider;
    public TypedProvider<AttributionSignalSource> attributionSignalSourceProvider;
    public TypedProvider<TimedSignalSource> timedSignalSourceProvider;
    /**
     * The 25 signal sources that the collector runs. Twenty-three are built in this class; the SDK
     * and extra sources come straight from AppComponent.
     */
    public TypedProvider<Set<SignalSource<? extends CollectedSignal<Bundle>>>> bundleTaskSetProvider;
    public TypedProvider<SignalCollector<Bundle>> signalCollectorProvider;
    public TypedProvider<AsyncResult<Bundle>> bundleListProvider;
    public TypedProvider<PreloadStore> preloadStoreProvider;
    public TypedProvider<PreloadPolicy> preloadPolicyProvider;
    public TypedProvider<PreloadTracker> preloadTrackerProvider;
    public TypedProvider<PreloadReporter> preloadReporterProvider;
    public TypedProvider<BoundListener<LoadListener>> preloadLoadListenerProvider;
    public TypedProvider<Set<BoundListener<LoadListener>>> loadListenersProvider;
    public TypedProvider<LoadEventHub> loadEventHubProvider;
    public TypedProvider<BoundListener<RenderListener>> reporterRenderListenerProvider;
    public TypedProvider<HostSettings> hostSettingsProvider;
    public TypedProvider<WebSettingsController> webSettingsControllerProvider;
    public TypedProvider<BoundListener<RenderListener>> webSettingsRenderListenerProvider;
    public TypedProvider<BoundListener<RenderListener>> activityRenderListenerProvider;
    public TypedProvider storageMonitorProvider;
    public TypedProvider<BoundListener<RenderListener>> storageRenderListenerProvider;
    public TypedProvider<LoadRetryConfig> loadRetryConfigProvider;
    public TypedProvider<AsyncResult<String>> requestStringsProvider;
    public TypedProvider<AsyncResult<SignalPayload>> signalPayloadProvider;
    public TypedProvider<ContentUrlOptOutHandler> contentUrlOptOutHandlerProvider;
    public TypedProvider<AdResponseCache> responseCacheProvider;
    public TypedProvider<RequestExtras> requestExtrasProvider;
    public TypedProvider<RequestSignalLoader> requestSignalLoaderProvider;
    public TypedProvider<RendererComponentBase> rendererComponentProvider;
    public TypedProvider<RtbRendererFactory> rtbRendererFactoryProvider;
    public TypedProvider<AttributionAdapter> attributionAdapterProvider;
    public TypedProvider<AdRenderer<LoadedInterstitial>> rtbInterstitialRendererProvider;
    public TypedProvider<MediationAdapterLoader> mediationAdapterLoaderProvider;
    public TypedProvider<ThirdPartyRenderer<LoadedInterstitial, MediationAdapterHandle, MediationLoadCallback>> mediationRendererProvider;
    public TypedProvider<AdLoadTracker> adLoadTrackerProvider;
    public TypedProvider<FirstPartyAdLoader> firstPartyAdLoaderProvider;
    public TypedProvider<FirstPartyRenderer> firstPartyRendererProvider;
    public TypedProvider<CustomRenderingHook> customRenderingHookProvider;
    public TypedProvider<CustomRenderLoader> customRenderLoaderProvider;
    public TypedProvider<CustomAdRenderer<LoadedInterstitial>> customAdRendererProvider;
    public TypedProvider<CustomTabsRenderer> customTabsRendererProvider;
    public TypedProvider<SettingsModule.Options> settingsOptionsProvider;
    public TypedProvider<CustomRendererModule> customRendererModuleProvider;
    public TypedProvider<EventModule> eventModuleProvider;
    public TypedProvider<RecursiveRenderer> recursiveRendererProvider;
    /**
     * Six renderers keyed by name. The cached renderer registry is built over this map and passed
     * to the renderer dispatcher in createRenderers.
     */
    public TypedProvider<Map<String, AdRenderer<LoadedInterstitial>>> rendererMapProvider;
    public TypedProvider<RendererRegistry<LoadedInterstitial>> rendererRegistryProvider;
    public TypedProvider<BoundListener<MetadataListener>> reporterMetadataListenerProvider;
    public TypedProvider<Set<BoundListener<MetadataListener>>> metadataListenersProvider;
    public TypedProvider<MetadataEvents> metadataEventsProvider;
    public TypedProvider<Set<BoundListener<RendererEventListener>>> registryRendererListenersProvider;
    public TypedProvider<Set<BoundListener<RendererEventListener>>> moduleRendererListenersProvider;
    public TypedProvider<BoundListener<OpenListener>> adModuleOpenListenerProvider;
    public TypedProvider<Set<BoundListener<OpenListener>>> registryOpenListenersProvider;
    public TypedProvider<Set<BoundListener<OpenListener>>> moduleOpenListenersProvider;
    public TypedProvider<OpenTracker> openTrackerProvider;
    public TypedProvider<BoundListener<OpenListener>> openTrackerListenerProvider;
    public TypedProvider<BoundListener<CacheEventListener>> adModuleCacheListenerProvider;
    public TypedProvider<BoundListener<CacheEventListener>> reporterCacheListenerProvider;
    public TypedProvider<Set<BoundListener<CacheEventListener>>> registryCacheListenersProvider;
    public TypedProvider<Set<BoundListener<CacheEventListener>>> moduleCacheListenersProvider;
    public TypedProvider<BoundListener<AppEventListener>> adModuleAppEventListenerProvider;
    public TypedProvider<BoundListener<AppEventListener>> reporterAppEventListenerProvider;
    public TypedProvider<Set<BoundListener<AppEventListener>>> registryAppEventListenersProvider;
    public TypedProvider<Set<BoundListener<AppEventListener>>> moduleAppEventListenersProvider;
    public TypedProvider<Set<BoundListener<VideoListener>>> videoListenersProvider;
    public TypedProvider<BoundListener<CloseListener>> adModuleCloseListenerProvider;
    public TypedProvider<BoundListener<CloseListener>> reporterCloseListenerProvider;
    public TypedProvider<BoundListener<CloseListener>> activityCloseListenerProvider;
    public TypedProvider<Set<BoundListener<CloseListener>>> registryCloseListenersProvider;
    public TypedProvider<Set<BoundListener<CloseListener>>> moduleCloseListenersProvider;
    public TypedProvider<Set<BoundListener<CloseListener>>> moduleExtraCloseListenersProvider;
    public TypedProvider<BoundListener<CloseListener>> preloadCloseListenerProvider;
    public TypedProvider<Set<BoundListener<ExposureListener>>> registryExposureListenersProvider;
    public TypedProvider<Set<BoundListener<ExposureListener>>> moduleExposureListenersProvider;
    public TypedProvider<Set<BoundListener<ExposureListener>>> exposureListenersProvider;
    public TypedProvider<ExposureEvents> exposureEventsProvider;
    public TypedProvider<Set<BoundListener<PaidEventListener>>> paidEventListenersProvider;
    public TypedProvider<Set<BoundListener<FullScreenCallbacks.Listener>>> fullScreenListenersProvider;
    public TypedProvider<Set<BoundListener<ReportListener>>> moduleReportListenersProvider;
    public TypedProvider<Set<BoundListener<ReportListener>>> reportListenersProvider;
    public TypedProvider<ReportEvents> reportEventsProvider;
    public TypedProvider<Set<BoundListener<DebugListener>>> debugListenersProvider;
    public TypedProvider<Set<BoundListener<RewardListener>>> rewardListenersProvider;

    /**
     * Takes eleven arguments. requestIds is the only one that is neither a module nor a component,
     * and it enters the graph through idProvider. configModule, webSettingsModule and
     * customRendererModule are not stored in fields, so the rest of the class reaches them only
     * through the providers built from them.
     */
    public AdRendererComponent(AppComponent component, AdModule adModule, ConfigModule configModule,
                               WebSettingsModule webSettingsModule, ResourceModule resourceModule,
                               EventModule module, SettingsModule settingsModule,
                               NetworkModule networkModule, CustomRendererModule customRendererModule,
                               HostModule hostModule, RequestIds requestIds) {
        this.component = component;
        this.adModule = adModule;
        this.resourceModule = resourceModule;
        this.settingsModule = settingsModule;
        this.networkModule = networkModule;
        this.hostModule = hostModule;
        this.module = module;
        // Not wrapped in CachingProviders.cached. The host config below and the package-name
        // signal source both receive this same provider object.
        this.packageName = PackageNameFactory.create(settingsModule);
        // The host config is cached. The context, preference store, host settings and getHostSettings
        // all resolve through this one wrapped provider.
        this.hostConfigProvider = CachingProviders.cached(HostConfigFactory.create(networkModule,
                AppComponent.hostProvider(component), packageName));
        // The context and preference providers both read through the cached host config, so both
        // are derived from one host config instance. The config store on the next lines combines
        // them and is cached itself.
        this.contextProvider = HostContextFactory.create(networkModule, hostConfigProvider);
        this.preferencesProvider = PreferenceStoreFactory.create(networkModule, hostConfigProvider);
        this.configStoreProvider = CachingProviders.cached(ConfigStoreFactory.create(contextProvider, preferencesProvider));
        // The config load listener is one of the six contributions to the load listener set built
        // further down.
        this.configLoadListenerProvider = ConfigLoadListenerFactory.create(configModule, configStoreProvider);
        // The ad unit id depends on the host context, and the name has no inputs. Only the name
        // provider is wrapped in CachingProviders.cached. Both feed the host data here and the
        // signal payload task later.
        this.adUnitIdProvider = AdUnitIdFactory.create(contextProvider);
        this.adUnitNameProvider = CachingProviders.cached(AdUnitNameFactory.create());
        // Host data combines the app id, ad unit id, version info, a default value and the ad unit
        // name. It is cached and read by the event reporter, the stage monitor and the first-party
        // ad loader.
        this.hostDataProvider = CachingProviders.cached(HostDataFactory.create(AppComponent.appIdProvider(component),
                adUnitIdProvider, AppComponent.versionInfoProvider(component), DefaultHostValueFactory.create(),
                adUnitNameProvider));
        // Wrapped with ofNullable rather than with of, the call used for this component further
        // down. The same provider feeds the event reporter and the request-id signal source.
        this.idProvider = InstanceProviders.ofNullable(requestIds);
        // The cached event reporter is shared by the reporter listeners for load, render,
        // metadata, cache, app-event and close events. Each of them is built with the shared
        // executor provider.
        this.eventReporterProvider = CachingProviders.cached(EventReporterFactory.create(hostDataProvider, idProvider));
        this.reporterLoadListenerProvider = CachingProviders.cached(ReporterLoadListenerFactory.create(eventReporterProvider,
                SharedExecutors.provider()));
        // Reporter settings and the activity reporter both read the reporting config. Reporter
        // settings also feed the signal reporter.
        this.reporterSettingsProvider = CachingProviders.cached(ReporterSettingsFactory.create(
                AppComponent.reportingConfigProvider(component)));
        // The cached activity reporter backs the activity load, render and close listeners, so all
        // three report through one instance.
        this.activityReporterProvider = CachingProviders.cached(ActivityReporterFactory.create(reporterSettingsProvider,
                AppComponent.reportingConfigProvider(component)));
        this.activityLoadListenerProvider = CachingProviders.cached(ActivityLoadListenerFactory.create(
                activityReporterProvider, SharedExecutors.provider()));
        // One cached listener registry serves every registry-backed listener factory in this
        // class, for load, task, renderer, open, cache, app-event, close and exposure events. It
        // also serves the render listener that createRenderers makes.
        this.listenerRegistryProvider = CachingProviders.cached(ListenerRegistryFactory.create(
                AppComponent.registryConfigProvider(component), AppComponent.trackingProvider(component)));
        // Registry and module load listeners are sets, not single listeners, which is why the load
        // listener builder adds them with addAll.
        this.registryLoadListenersProvider = RegistryLoadListenersFactory.create(resourceModule, listenerRegistryProvider,
                SharedExecutors.provider());
        this.moduleLoadListenersProvider = ModuleLoadListenersFactory.create(module);
        this.signalsProvider = CachingProviders.cached(SignalsStageHandlerFactory.create());
        this.rendererProvider = CachingProviders.cached(RendererStageHandlerFactory.create());
        // Sized for the two put calls that follow. Keep the size in step with the number of stages
        // put into the map.
        ProviderMapBuilder signalMap = ProviderMaps.builder(2);
        signalMap.put(TaskStage.SIGNALS, signalsProvider);
        signalMap.put(TaskStage.RENDERER, rendererProvider);
        this.signalMapProvider = signalMap.build();
        // Not cached. It joins the host data with the stage handler map, and the cached stage task
        // listeners below are built from it.
        this.stageMonitorProvider = StageMonitorFactory.create(hostDataProvider, signalMapProvider);
        this.stageTaskListenersProvider = CachingProviders.cached(StageTaskListenersFactory.create(
                SharedExecutors.provider(), stageMonitorProvider));
        // ProviderSets.builder takes two counts that match the calls made on it: first the number
        // of add calls for single providers, then the number of addAll calls for set providers.
        // Here there is one add and no addAll. The task listener set uses (2, 2), the signal
        // source set (25, 0) and the load listener set (4, 2).
        ProviderSetBuilder stageSignalSetBuilder = ProviderSets.builder(1, 0);
        stageSignalSetBuilder.add(StageSignalFactory.create());
        this.stageSignalSetProvider = stageSignalSetBuilder.build();
        // The signal reporter combines reporter settings, the one-element stage signal set and
        // storage. Its cached task listener is one of the two single entries in the task listener
        // set.
        this.signalReporterProvider = CachingProviders.cached(SignalReporterFactory.create(reporterSettingsProvider,
                stageSignalSetProvider, AppComponent.storageProvider(component)));
        this.signalReporterTaskListenerProvider = CachingProviders.cached(SignalReporterTaskListenerFactory.create(
                signalReporterProvider, SharedExecutors.provider()));
        this.registryTaskListenersProvider = RegistryTaskListenersFactory.create(resourceModule, listenerRegistryProvider,
                SharedExecutors.provider());
        // One cached preload cache is shared by the preload cache listener, the preload tracker
        // and, in createRenderers, the ad load coordinator.
        this.preloadCacheProvider = CachingProviders.cached(PreloadCacheFactory.create());
        this.preloadCacheListenerProvider = PreloadCacheListenerFactory.create(preloadCacheProvider);
        this.preloadTaskListenerProvider = CachingProviders.cached(PreloadTaskListenerFactory.create(
                preloadCacheListenerProvider, SharedExecutors.provider()));
        // Merges two single listeners, the signal reporter and preload listeners, with two sets,
        // the stage and registry task listeners. That matches builder(2, 2). The hub built from
        // this set feeds the task graph.
        ProviderSetBuilder taskListenerSetBuilder = ProviderSets.builder(2, 2);
        taskListenerSetBuilder.addAll(stageTaskListenersProvider);
        taskListenerSetBuilder.add(signalReporterTaskListenerProvider);
        taskListenerSetBuilder.addAll(registryTaskListenersProvider);
        taskListenerSetBuilder.add(preloadTaskListenerProvider);
        this.taskListenersProvider = taskListenerSetBuilder.build();
        this.taskListenerHubProvider = TaskListenerHubFactory.create(taskListenersProvider);
        // The cached task graph is the scheduler handed to the signal bundle, request strings and
        // signal payload tasks, to the rtb, mediation and custom renderers, and to the ad load
        // task and renderer dispatcher in createRenderers. It has to follow the task listener hub
        // because it is built from it.
        this.taskGraphProvider = CachingProviders.cached(TaskGraphFactory.create(SharedExecutors.provider(),
                AppComponent.scheduledExecutorProvider(component), taskListenerHubProvider));
        // Not wrapped in a cache. The session store, many signal sources, the web settings
        // controller, the first-party loader and the first-party renderer all read it.
        // createRenderers calls RequestParamsFactory.provide directly instead.
        this.requestParamsProvider = RequestParamsFactory.create(settingsModule);
        // Session store, ad unit session and ad unit form a chain. The store needs storage,
        // preferences and params, the session needs the store, and the ad unit combines the
        // settings module with the session.
        this.sessionStoreProvider = CachingProviders.cached(SessionStoreFactory.create(
                AppComponent.storageProvider(component), preferencesProvider, requestParamsProvider));
        this.adSessionProvider = CachingProviders.cached(AdUnitSessionFactory.create(
                AppComponent.storageProvider(component), sessionStoreProvider));
        // The ad unit feeds the session signal source and the request signal loader. The cached ad
        // unit session is what the AdModule listener factories receive.
        this.adUnitProvider = AdUnitFactory.create(settingsModule, adSessionProvider);
        this.sessionSignalSourceProvider = SessionSignalSourceFactory.create(adUnitProvider,
                AppComponent.sessionConfigProvider(component), adSessionProvider, configStoreProvider,
                requestParamsProvider);
        // The SDK signal source from AppComponent is an input of this source and is also added on
        // its own to the signal source set.
        this.appSignalSourceProvider = AppSignalSourceFactory.create(AppComponent.sdkSignalSourceProvider(component),
                requestParamsProvider, contextProvider, AppComponent.appSettingsProvider(component));
        this.requestSignalSourceProvider = RequestSignalSourceFactory.create(requestParamsProvider);
        // A one-element set holding the default string value. The feature signal source and the
        // string-set signal source both read it.
        ProviderSetBuilder stringSetBuilder = ProviderSets.builder(1, 0);
        stringSetBuilder.add(DefaultStringFactory.create());
        this.stringSetProvider = stringSetBuilder.build();
        this.featureSignalSourceProvider = FeatureSignalSourceFactory.create(AppComponent.flagsProvider(component),
                contextProvider, stringSetProvider);
        // A separate cached context derived from the settings module and the host context. App
        // info, package info, several signal sources, the request signal loader, the command
        // handlers and the renderer suppliers use it instead of contextProvider.
        this.appContextProvider = CachingProviders.cached(AppContextFactory.create(settingsModule, contextProvider));
        this.appContextSignalSourceProvider = AppContextSignalSourceFactory.create(appContextProvider,
                SharedExecutors.provider());
        this.stringSetSignalSourceProvider = StringSetSignalSourceFactory.create(stringSetProvider);
        // The extras bundle comes from the settings module and is not cached; its signal source
        // runs on the shared executor.
        this.bundleProvider = ExtrasBundleFactory.create(settingsModule);
        this.bundleSignalSourceProvider = BundleSignalSourceFactory.create(SharedExecutors.provider(), bundleProvider);
        this.deviceSignalSourceProvider = DeviceSignalSourceFactory.create(contextProvider, SharedExecutors.provider());
        // App info is not wrapped in CachingProviders.cached. Package info is cached and built
        // from the app context and app info. Both feed the package signal source and the signal
        // payload task.
        this.appInfoProvider = AppInfoFactory.create(appContextProvider);
        this.packageInfoProvider = CachingProviders.cached(PackageInfoFactory.create(appContextProvider, appInfoProvider));
        this.packageSignalSourceProvider = PackageSignalSourceFactory.create(appInfoProvider, packageInfoProvider);
        this.packageNameSignalSourceProvider = PackageNameSignalSourceFactory.create(
                AppComponent.appIdProvider(component), packageName);
        this.requestIdSignalSourceProvider = RequestIdSignalSourceFactory.create(idProvider);
        this.paramsSignalSourceProvider = ParamsSignalSourceFactory.create(SharedExecutors.provider(),
                requestParamsProvider);
        this.networkSignalSourceProvider = NetworkSignalSourceFactory.create(SharedExecutors.provider(), contextProvider);
        // The identifier task is wrapped in CachingProviders.cached. Its string-list signal source
        // and the rest of the graph therefore go through one wrapper.
        this.stringListProvider = CachingProviders.cached(IdentifierTaskFactory.create(
                AppComponent.identifierProvider(component), contextProvider, SharedExecutors.provider()));
        this.stringListSignalSourceProvider = StringListSignalSourceFactory.create(stringListProvider,
                SharedExecutors.provider());
        this.environmentSignalSourceProvider = EnvironmentSignalSourceFactory.create(SharedExecutors.provider(),
                contextProvider, AppComponent.versionInfoProvider(component));
        this.displaySignalSourceProvider = DisplaySignalSourceFactory.create(SharedExecutors.provider(), contextProvider);
        this.runtimeSignalSourceProvider = RuntimeSignalSourceFactory.create(SharedExecutors.provider());
        this.storageSignalSourceProvider = StorageSignalSourceFactory.create(AppComponent.storageStatsProvider(component),
                SharedExecutors.provider(), contextProvider);
        this.memorySignalSourceProvider = MemorySignalSourceFactory.create(SharedExecutors.provider());
        this.browserSignalSourceProvider = BrowserSignalSourceFactory.create(SharedExecutors.provider(),
                AppComponent.browserLauncherProvider(component));
        this.appSettingsSignalSourceProvider = AppSettingsSignalSourceFactory.create(
                SharedExecutors.provider(), AppComponent.appSettingsProvider(component));
        this.attributionReporterProvider = CachingProviders.cached(AttributionReporterFactory.create(
                AppComponent.attributionConfigProvider(component)));
        // Shares the cached attribution reporter with the attribution adapter given to the rtb
        // interstitial renderer. It also takes the scheduled executor from AppComponent alongside
        // the shared one.
        this.attributionSignalSourceProvider = AttributionSignalSourceFactory.create(SharedExecutors.provider(),
                AppComponent.scheduledExecutorProvider(component), DefaultStringFactory.create(),
                AppComponent.attributionInputProvider(component), appContextProvider, requestParamsProvider,
                attributionReporterProvider);
        this.timedSignalSourceProvider = TimedSignalSourceFactory.create(contextProvider,
                AppComponent.scheduledExecutorProvider(component), SharedExecutors.provider());
        // Sized 25 for the 25 add calls below, with no addAll. Adding or removing a source means
        // changing that count.
        ProviderSetBuilder bundleTaskSetBuilder = ProviderSets.builder(25, 0);
        bundleTaskSetBuilder.add(sessionSignalSourceProvider);
        bundleTaskSetBuilder.add(appSignalSourceProvider);
        bundleTaskSetBuilder.add(requestSignalSourceProvider);
        bundleTaskSetBuilder.add(featureSignalSourceProvider);
        bundleTaskSetBuilder.add(appContextSignalSourceProvider);
        bundleTaskSetBuilder.add(stringSetSignalSourceProvider);
        bundleTaskSetBuilder.add(bundleSignalSourceProvider);
        bundleTaskSetBuilder.add(deviceSignalSourceProvider);
        bundleTaskSetBuilder.add(packageSignalSourceProvider);
        bundleTaskSetBuilder.add(packageNameSignalSourceProvider);
        bundleTaskSetBuilder.add(requestIdSignalSourceProvider);
        bundleTaskSetBuilder.add(paramsSignalSourceProvider);
        bundleTaskSetBuilder.add(networkSignalSourceProvider);
        bundleTaskSetBuilder.add(stringListSignalSourceProvider);
        bundleTaskSetBuilder.add(environmentSignalSourceProvider);
        bundleTaskSetBuilder.add(AppComponent.sdkSignalSourceProvider(component));
        bundleTaskSetBuilder.add(displaySignalSourceProvider);
        bundleTaskSetBuilder.add(AppComponent.extraSignalSourceProvider(component));
        bundleTaskSetBuilder.add(runtimeSignalSourceProvider);
        bundleTaskSetBuilder.add(storageSignalSourceProvider);
        bundleTaskSetBuilder.add(memorySignalSourceProvider);
        bundleTaskSetBuilder.add(browserSignalSourceProvider);
        bundleTaskSetBuilder.add(appSettingsSignalSourceProvider);
        bundleTaskSetBuilder.add(attributionSignalSourceProvider);
        bundleTaskSetBuilder.add(timedSignalSourceProvider);
        this.bundleTaskSetProvider = bundleTaskSetBuilder.build();
        // The collector runs the set on the shared executor. The cached signal bundle task wraps
        // it in the task graph, and that task is read by both the preload tracker and the signal
        // payload task.
        this.signalCollectorProvider = SignalCollectorFactory
                .create(SharedExecutors.provider(), bundleTaskSetProvider);
        this.bundleListProvider = CachingProviders.cached(SignalBundleTaskFactory.create(taskGraphProvider,
                signalCollectorProvider));
        // Preload store, policy and tracker are not cached. The tracker combines the host context,
        // the signal bundle task, the preload cache and the policy.
        this.preloadStoreProvider = PreloadStoreFactory.create(contextProvider);
        this.preloadPolicyProvider = PreloadPolicyFactory.create(preloadStoreProvider,
                AppComponent.preloadConfigProvider(component));
        this.preloadTrackerProvider = PreloadTrackerFactory.create(contextProvider, bundleListProvider,
                preloadCacheProvider, preloadPolicyProvider);
        // Only the preload reporter on top of the tracker is cached. It backs both the preload
        // load listener and the preload close listener.
        this.preloadReporterProvider = CachingProviders.cached(PreloadReporterFactory.create(preloadTrackerProvider));
        this.preloadLoadListenerProvider = CachingProviders.cached(PreloadLoadListenerFactory.create(
                preloadReporterProvider, SharedExecutors.provider()));
        // Four single listeners (config, reporter, activity and preload) and two sets (registry
        // and module load listeners), which matches builder(4, 2).
        ProviderSetBuilder loadListenerSetBuilder = ProviderSets.builder(4, 2);
        loadListenerSetBuilder.add(configLoadListenerProvider);
        loadListenerSetBuilder.add(reporterLoadListenerProvider);
        loadListenerSetBuilder.add(activityLoadListenerProvider);
        loadListenerSetBuilder.addAll(registryLoadListenersProvider);
        loadListenerSetBuilder.addAll(moduleLoadListenersProvider);
        loadListenerSetBuilder.add(preloadLoadListenerProvider);
        this.loadListenersProvider = loadListenerSetBuilder.build();
        // Cached, so loadEventHub and the renderer dispatcher in createRenderers receive the same
        // hub instance.
        this.loadEventHubProvider = CachingProviders.cached(LoadEventHubFactory.create(module, loadListenersProvider));
        this.reporterRenderListenerProvider = CachingProviders.cached(ReporterRenderListenerFactory.create(
                eventReporterProvider, SharedExecutors.provider()));
        // Not cached here. The web settings controller, the signal payload task and the
        // content-URL opt-out handler resolve host settings through this provider, while
        // getHostSettings builds them again from the same two inputs.
        this.hostSettingsProvider = HostSettingsFactory.create(networkModule, hostConfigProvider);
        this.webSettingsControllerProvider = CachingProviders.cached(WebSettingsControllerFactory.create(contextProvider,
                requestParamsProvider, AppComponent.versionInfoProvider(component), hostSettingsProvider,
                AppComponent.webSettingsInputProvider(component)));
        // The web settings render listener is one of the four cached render listeners that
        // createRenderers reads.
        this.webSettingsRenderListenerProvider = CachingProviders.cached(WebSettingsRenderListenerFactory.create(
                webSettingsModule, webSettingsControllerProvider));
        this.activityRenderListenerProvider = CachingProviders.cached(ActivityRenderListenerFactory.create(
                activityReporterProvider, SharedExecutors.provider()));
        // Feeds only the storage render listener, which is cached and runs on the shared executor.
        this.storageMonitorProvider = StorageMonitorFactory.create(contextProvider,
                AppComponent.storageStatsProvider(component));
        this.storageRenderListenerProvider = CachingProviders.cached(StorageRenderListenerFactory.create(
                storageMonitorProvider, SharedExecutors.provider()));
        // Retry config is not cached. createRenderers wraps this provider in two separate lazy
        // values, one for the load retry handler and one for the network retry handler.
        this.loadRetryConfigProvider = LoadRetryConfigFactory.create(AppComponent.appIdProvider(component),
                AppComponent.rendererConfigProvider(component), TimeSourceFactory.create(),
                AppComponent.loaderTimeoutProvider(component), AppComponent.loaderRetryProvider(component),
                AppComponent.loaderLimitProvider(component));
        this.requestStringsProvider = CachingProviders.cached(RequestStringsTaskFactory.create(taskGraphProvider,
                appContextProvider));
        // Gathers the signal bundle, version and package details, ad unit id and name, request
        // strings and host settings on the task graph. It is cached, and createRenderers passes
        // the provider itself to the ad load task rather than a resolved value.
        this.signalPayloadProvider = CachingProviders.cached(SignalPayloadTaskFactory.create(taskGraphProvider,
                bundleListProvider, AppComponent.versionInfoProvider(component), appInfoProvider, adUnitIdProvider,
                DefaultPayloadValueFactory.create(), packageInfoProvider, requestStringsProvider, hostSettingsProvider,
                adUnitNameProvider));
        this.contentUrlOptOutHandlerProvider = CachingProviders.cached(ContentUrlOptOutHandlerFactory.create(
                hostSettingsProvider));
        // The cached response cache is shared by the request signal loader and the renderer
        // dispatcher.
        this.responseCacheProvider = CachingProviders.cached(AdResponseCacheFactory.create(module,
                AppComponent.storageProvider(component)));
        this.requestExtrasProvider = RequestExtrasFactory.create(settingsModule);
        // The request signal loader draws on the clock, response cache, ad unit, session config,
        // app context, extras, storage and identifier inputs. It is returned unresolved by
        // getRequestSignalLoaderProvider and resolved by createRenderers for the renderer
        // dispatcher.
        this.requestSignalLoaderProvider = CachingProviders.cached(RequestSignalLoaderFactory.create(
                SharedExecutors.provider(), AppComponent.clockProvider(component),
                responseCacheProvider, AppComponent.versionInfoProvider(component), adUnitProvider,
                AppComponent.sessionConfigProvider(component), appContextProvider, requestExtrasProvider,
                AppComponent.storageProvider(component), AppComponent.identifierProvider(component)));
        // Passes this component to five suppliers: the rtb renderer factory, mediation adapter
        // loader, first-party renderer, custom render loader and custom-tabs renderer. The
        // reference is passed while the constructor is still running, so the renderer map and the
        // listener fields below are still unassigned at this point.
        this.rendererComponentProvider = InstanceProviders.of(this);
        // Providers created with new here are supplier classes rather than factory-made providers,
        // and none of them is wrapped in CachingProviders.cached.
        this.rtbRendererFactoryProvider = new RtbRendererFactorySupplier(appContextProvider, rendererComponentProvider);
        this.attributionAdapterProvider = AttributionAdapterFactory.create(attributionReporterProvider);
        this.rtbInterstitialRendererProvider = new RtbInterstitialRendererSupplier(taskGraphProvider,
                AppComponent.flagsProvider(component), rtbRendererFactoryProvider, attributionAdapterProvider);
        this.mediationAdapterLoaderProvider = new MediationAdapterLoaderSupplier(appContextProvider,
                AppComponent.versionInfoProvider(component), rendererComponentProvider,
                SharedExecutors.provider());
        // The mediation renderer adds the mediation config from AppComponent to the task graph and
        // flags that the other renderers also use.
        this.mediationRendererProvider = MediationRendererFactory.create(taskGraphProvider,
                AppComponent.flagsProvider(component), AppComponent.mediationConfigProvider(component),
                mediationAdapterLoaderProvider);
        this.adLoadTrackerProvider = AdLoadTrackerFactory.create(AppComponent.adLoadTimingProvider(component));
        // Cached, so the loader provider given to the first-party renderer supplier below always
        // wraps one loader. The loader also receives host data and the ad load tracker.
        this.firstPartyAdLoaderProvider = CachingProviders.cached(FirstPartyAdLoaderFactory.create(
                DefaultLoaderValueFactory.create(), appContextProvider, requestParamsProvider,
                AppComponent.identifierProvider(component), AppComponent.versionInfoProvider(component),
                AppComponent.firstPartyConfigProvider(component), hostDataProvider, adLoadTrackerProvider,
                DefaultFirstPartyValueFactory.create()));
        this.firstPartyRendererProvider = new FirstPartyRendererSupplier(appContextProvider,
                AppComponent.versionInfoProvider(component), requestParamsProvider,
                AppComponent.rendererConfigProvider(component), rendererComponentProvider, firstPartyAdLoaderProvider);
        // The custom renderer module feeds the rendering hook used by the custom ad renderer and,
        // through customRendererModuleProvider, the recursive renderer.
        this.customRenderingHookProvider = CustomRenderingHookFactory.create(customRendererModule);
        this.customRenderLoaderProvider = new CustomRenderLoaderSupplier(appContextProvider, rendererComponentProvider);
        this.customAdRendererProvider = new CustomAdRendererSupplier<>(taskGraphProvider,
                AppComponent.flagsProvider(component), customRenderingHookProvider, customRenderLoaderProvider);
        this.customTabsRendererProvider = new CustomTabsRendererSupplier(appContextProvider,
                AppComponent.rendererConfigProvider(component), rendererComponentProvider,
                AppComponent.browserLauncherProvider(component));
        this.settingsOptionsProvider = SettingsOptionsFactory.create(settingsModule);
        this.customRendererModuleProvider = CustomRendererModuleFactory.create(customRendererModule);
        this.eventModuleProvider = EventModuleFactory.create(module);
        // Built from module providers rather than module fields, with tracking from AppComponent.
        this.recursiveRendererProvider = new RecursiveRendererSupplier(AppComponent.trackingProvider(component),
                settingsOptionsProvider, customRendererModuleProvider, eventModuleProvider);
        // Renderers keyed by the name they are selected with.
        ProviderMapBuilder rendererMap = ProviderMaps.builder(6);
        // builder(6) matches the six put calls here.
        rendererMap.put("RtbRendererInterstitial", rtbInterstitialRendererProvider);
        rendererMap.put("ThirdPartyRenderer", mediationRendererProvider);
        rendererMap.put("FirstPartyRenderer", firstPartyRendererProvider);
        rendererMap.put("CustomRenderer", customAdRendererProvider);
        rendererMap.put("CustomTabsRenderer", customTabsRendererProvider);
        rendererMap.put("RecursiveRenderer", recursiveRendererProvider);
        this.rendererMapProvider = rendererMap.build();
        // The cached renderer registry wraps the whole map and reaches the renderer dispatcher in
        // createRenderers.
        this.rendererRegistryProvider = CachingProviders.cached(RendererRegistryFactory.create(rendererMapProvider));
        this.reporterMetadataListenerProvider = CachingProviders.cached(ReporterMetadataListenerFactory.create(
                eventReporterProvider, SharedExecutors.provider()));
        // Holds only the reporter metadata listener. The cached MetadataEvents built over it is
        // resolved in createRenderers and passed to the ad load task.
        ProviderSetBuilder metadataListenerSetBuilder = ProviderSets.builder(1, 0);
        metadataListenerSetBuilder.add(reporterMetadataListenerProvider);
        this.metadataListenersProvider = metadataListenerSetBuilder.build();
        this.metadataEventsProvider = CachingProviders.cached(MetadataEventsFactory.create(metadataListenersProvider));
        this.registryRendererListenersProvider = RegistryRendererListenersFactory.create(resourceModule, listenerRegistryProvider,
                SharedExecutors.provider());
        this.moduleRendererListenersProvider = ModuleRendererListenersFactory.create(module);
        // The AdModule open, cache and app-event listener providers are not cached; the AdModule
        // close listener further down is.
        this.adModuleOpenListenerProvider = AdModuleOpenListenerFactory.create(adModule, adSessionProvider);
        this.registryOpenListenersProvider = RegistryOpenListenersFactory.create(resourceModule, listenerRegistryProvider,
                SharedExecutors.provider());
        this.moduleOpenListenersProvider = ModuleOpenListenersFactory.create(module);
        // The open tracker is cached and is exposed only through its supplier-wrapped listener.
        this.openTrackerProvider = CachingProviders.cached(OpenTrackerFactory.create());
        this.openTrackerListenerProvider = new OpenTrackerListenerSupplier(openTrackerProvider);
        this.adModuleCacheListenerProvider = AdModuleCacheListenerFactory.create(adModule, adSessionProvider);
        this.reporterCacheListenerProvider = CachingProviders.cached(ReporterCacheListenerFactory.create(
                eventReporterProvider, SharedExecutors.provider()));
        this.registryCacheListenersProvider = RegistryCacheListenersFactory.create(resourceModule,
                listenerRegistryProvider, SharedExecutors.provider());
        this.moduleCacheListenersProvider = ModuleCacheListenersFactory.create(module);
        this.adModuleAppEventListenerProvider = AdModuleAppEventListenerFactory.create(adModule, adSessionProvider);
        this.reporterAppEventListenerProvider = CachingProviders.cached(ReporterAppEventListenerFactory.create(
                eventReporterProvider, SharedExecutors.provider()));
        this.registryAppEventListenersProvider = RegistryAppEventListenersFactory.create(resourceModule,
                listenerRegistryProvider, SharedExecutors.provider());
        this.moduleAppEventListenersProvider = ModuleAppEventListenersFactory.create(module);
        // Video listeners come only from the event module, with no registry or reporter
        // contribution.
        this.videoListenersProvider = ModuleVideoListenersFactory.create(module);
        this.adModuleCloseListenerProvider = CachingProviders.cached(AdModuleCloseListenerFactory.create(adModule,
                adSessionProvider));
        this.reporterCloseListenerProvider = CachingProviders.cached(ReporterCloseListenerFactory.create(
                eventReporterProvider, SharedExecutors.provider()));
        this.activityCloseListenerProvider = CachingProviders.cached(ActivityCloseListenerFactory.create(
                activityReporterProvider, SharedExecutors.provider()));
        this.registryCloseListenersProvider = RegistryCloseListenersFactory.create(resourceModule,
                listenerRegistryProvider, SharedExecutors.provider());
        // Two separate module close listener sets are kept, each exposed by its own static
        // accessor.
        this.moduleCloseListenersProvider = ModuleCloseListenersFactory.create(module);
        this.moduleExtraCloseListenersProvider = ModuleExtraCloseListenersFactory.create(module);
        this.preloadCloseListenerProvider = CachingProviders.cached(PreloadCloseListenerFactory.create(
                preloadReporterProvider, SharedExecutors.provider()));
        this.registryExposureListenersProvider = RegistryExposureListenersFactory.create(resourceModule,
                listenerRegistryProvider, SharedExecutors.provider());
        this.moduleExposureListenersProvider = ModuleExposureListenersFactory.create(module);
        // No single listeners and two sets, registry and module exposure listeners, which matches
        // builder(0, 2). The cached exposure events are built from this set.
        ProviderSetBuilder exposureListenerSetBuilder = ProviderSets.builder(0, 2);
        exposureListenerSetBuilder.addAll(registryExposureListenersProvider);
        exposureListenerSetBuilder.addAll(moduleExposureListenersProvider);
        this.exposureListenersProvider = exposureListenerSetBuilder.build();
        this.exposureEventsProvider = CachingProviders.cached(ExposureEventsFactory.create(exposureListenersProvider));
        this.paidEventListenersProvider = ModulePaidEventListenersFactory.create(module);
        this.fullScreenListenersProvider = ModuleFullScreenListenersFactory.create(module);
        this.moduleReportListenersProvider = ModuleReportListenersFactory.create(module);
        // Holds only the module report listener set, which matches builder(0, 1).
        ProviderSetBuilder reportListenerSetBuilder = ProviderSets.builder(0, 1);
        reportListenerSetBuilder.addAll(moduleReportListenersProvider);
        this.reportListenersProvider = reportListenerSetBuilder.build();
        this.reportEventsProvider = CachingProviders.cached(ReportEventsFactory.create(reportListenersProvider));
        // Debug, reward, paid-event and full-screen listener sets come straight from the event
        // module. In this class they are read only through their static accessors.
        this.debugListenersProvider = ModuleDebugListenersFactory.create(module);
        this.rewardListenersProvider = ModuleRewardListenersFactory.create(module);
    }

    /**
     * Static accessors return the provider field without resolving it, so the caller decides when
     * get runs. The return type carries no type argument, so the caller must cast the resolved
     * value.
     */
    public static TypedProvider getAppContextProvider(AdRendererComponent instance) {
        return instance.appContextProvider;
    }

    public static TypedProvider getPreloadCloseListenerProvider(AdRendererComponent instance) {
        return instance.preloadCloseListenerProvider;
    }

    public static TypedProvider getModuleExtraCloseListenersProvider(AdRendererComponent instance) {
        return instance.moduleExtraCloseListenersProvider;
    }

    public static TypedProvider getModuleCloseListenersProvider(AdRendererComponent instance) {
        return instance.moduleCloseListenersProvider;
    }

    public static TypedProvider getRegistryCloseListenersProvider(AdRendererComponent instance) {
        return instance.registryCloseListenersProvider;
    }

    public static TypedProvider getActivityCloseListenerProvider(AdRendererComponent instance) {
        return instance.activityCloseListenerProvider;
    }

    public static TypedProvider getReporterCloseListenerProvider(AdRendererComponent instance) {
        return instance.reporterCloseListenerProvider;
    }

    public static TypedProvider getFullScreenListenersProvider(AdRendererComponent instance) {
        return instance.fullScreenListenersProvider;
    }

    public static TypedProvider getDebugListenersProvider(AdRendererComponent instance) {
        return instance.debugListenersProvider;
    }

    public static TypedProvider getRewardListenersProvider(AdRendererComponent instance) {
        return instance.rewardListenersProvider;
    }

    public static TypedProvider getReportEventsProvider(AdRendererComponent instance) {
        return instance.reportEventsProvider;
    }

    public static TypedProvider getExposureEventsProvider(AdRendererComponent instance) {
        return instance.exposureEventsProvider;
    }

    /**
     * Returns the host-config-based context provider, not the app context provider returned by
     * getAppContextProvider.
     */
    public static TypedProvider getContextProvider(AdRendererComponent instance) {
        return instance.contextProvider;
    }

    public static TypedProvider getModuleRendererListenersProvider(AdRendererComponent instance) {
        return instance.moduleRendererListenersProvider;
    }

    public static TypedProvider getRegistryRendererListenersProvider(AdRendererComponent instance) {
        return instance.registryRendererListenersProvider;
    }

    /**
     * Returns the cached request signal loader provider, the same one the renderer dispatcher
     * resolves.
     */
    public static TypedProvider getRequestSignalLoaderProvider(AdRendererComponent instance) {
        return instance.requestSignalLoaderProvider;
    }

    public static TypedProvider getModuleCacheListenersProvider(AdRendererComponent instance) {
        return instance.moduleCacheListenersProvider;
    }

    public static TypedProvider getRegistryCacheListenersProvider(AdRendererComponent instance) {
        return instance.registryCacheListenersProvider;
    }

    public static TypedProvider getReporterCacheListenerProvider(AdRendererComponent instance) {
        return instance.reporterCacheListenerProvider;
    }

    public static TypedProvider getAdModuleCacheListenerProvider(AdRendererComponent instance) {
        return instance.adModuleCacheListenerProvider;
    }

    /**
     * Returns the request params provider, which is not cached. createRenderers does not read it
     * and calls RequestParamsFactory.provide instead.
     */
    public static TypedProvider getRequestParamsProvider(AdRendererComponent instance) {
        return instance.requestParamsProvider;
    }

    public static TypedProvider getOpenTrackerListenerProvider(AdRendererComponent instance) {
        return instance.openTrackerListenerProvider;
    }

    public static TypedProvider getModuleOpenListenersProvider(AdRendererComponent instance) {
        return instance.moduleOpenListenersProvider;
    }

    public static TypedProvider getRegistryOpenListenersProvider(AdRendererComponent instance) {
        return instance.registryOpenListenersProvider;
    }

    public static TypedProvider getAdModuleOpenListenerProvider(AdRendererComponent instance) {
        return instance.adModuleOpenListenerProvider;
    }

    public static TypedProvider getModuleAppEventListenersProvider(AdRendererComponent instance) {
        return instance.moduleAppEventListenersProvider;
    }

    public static TypedProvider getRegistryAppEventListenersProvider(AdRendererComponent instance) {
        return instance.registryAppEventListenersProvider;
    }

    public static TypedProvider getReporterAppEventListenerProvider(AdRendererComponent instance) {
        return instance.reporterAppEventListenerProvider;
    }

    public static TypedProvider getAdModuleAppEventListenerProvider(AdRendererComponent instance) {
        return instance.adModuleAppEventListenerProvider;
    }

    public static TypedProvider getVideoListenersProvider(AdRendererComponent instance) {
        return instance.videoListenersProvider;
    }

    /**
     * Resolves the cached hub, so repeated calls return the same LoadEventHub that createRenderers
     * passes to the renderer dispatcher.
     */
    @Override
    public final LoadEventHub loadEventHub() {
        return loadEventHubProvider.get();
    }

    /**
     * Builds a new ad load task on every call. Objects such as the render event hub, retry
     * handlers, request composer, command dispatcher and renderer dispatcher are created fresh
     * each time. Cached providers such as the task graph, preload cache, response cache and
     * renderer registry give every call the same instances.
     */
    @Override
    public final AdLoadTask<LoadedInterstitial> createRenderers() {
        // Capacity 6 matches the six render listeners added below. Four come from cached
        // providers; the AdModule and registry render listeners are made by provide calls on every
        // invocation.
        ReadOnlyListBuilder renderListenersBuilder = ReadOnlyList.builderWithCapacity(6);
        renderListenersBuilder.add(AdModuleRenderListenerFactory.provide(adModule, adSessionProvider.get()));
        renderListenersBuilder.add(reporterRenderListenerProvider.get());
        renderListenersBuilder.add(webSettingsRenderListenerProvider.get());
        renderListenersBuilder.add(activityRenderListenerProvider.get());
        renderListenersBuilder.add(RegistryRenderListenerFactory.provide(resourceModule, listenerRegistryProvider.get(),
                SharedExecutors.executor()));
        renderListenersBuilder.add(storageRenderListenerProvider.get());
        ReadOnlyList renderListeners = renderListenersBuilder.build();
        RenderEventHub renderEventHub = new RenderEventHub(renderListeners);
        RequestParams coordinatorParams = RequestParamsFactory.provide(settingsModule);
        // The load retry handler gets the secondary executor, the shared executor, a connectivity
        // checker over the app context, and a lazy value over the retry config provider.
        WorkExecutor secondaryExecutor = SecondaryExecutors.executor();
        WorkExecutor retryExecutor = SharedExecutors.executor();
        ConnectivityChecker connectivityChecker = ConnectivityCheckerFactory.provide(appContextProvider.get());
        LazyValue retryConfig = CachingProviders.lazy(loadRetryConfigProvider);
        LoadRetryHandler retryHandler = new LoadRetryHandler(secondaryExecutor, retryExecutor, connectivityChecker,
                retryConfig);
        // Joins the render event hub, request params and retry handler with the shared executor,
        // the scheduled executor from AppComponent, and the same cached preload cache that the
        // preload tracker uses.
        AdLoadCoordinator coordinator = AdLoadCoordinatorFactory.provide(renderEventHub, coordinatorParams,
                retryHandler, SharedExecutors.executor(),
                (ScheduledExecutorService) AppComponent.scheduledExecutorProvider(component).get(),
                preloadCacheProvider.get());
        // The composer's context comes from HostContextFactory.provide on the current host config,
        // not from contextProvider. Client details come from the client module.
        Context hostContext = HostContextFactory.provide(networkModule, hostConfigProvider.get());
        ClientDetails clientDetails = ClientDetailsFactory.provide(AppComponent.clientModule(component));
        RequestParams composerParams = RequestParamsFactory.provide(settingsModule);
        WorkExecutor composerExecutor = SharedExecutors.executor();
        RequestComposer requestComposer = new RequestComposer(hostContext, clientDetails, composerParams,
                composerExecutor);
        // A third RequestParams from the settings module, this one for the ad load task.
        RequestParams loaderParams = RequestParamsFactory.provide(settingsModule);
        TaskGraph taskGraph = taskGraphProvider.get();
        Context appContext = appContextProvider.get();
        // The set-cookie handler works on the app context. The render-in-browser handler wraps the
        // browser launcher from AppComponent.
        SetCookieHandler setCookieHandler = new SetCookieHandler(appContext);
        BrowserLauncher browserLauncher = (BrowserLauncher) AppComponent.browserLauncherProvider(component).get();
        RenderInBrowserHandler renderInBrowserHandler = new RenderInBrowserHandler(browserLauncher);
        // getHostSettings is called once for the store-setting handler and once for the
        // content-vertical handler. Each handler holds the result of its own provide call.
        HostSettings storeSettings = getHostSettings();
        StoreSettingHandler storeSettingHandler = new StoreSettingHandler(storeSettings);
        CommandHandler contentUrlHandler = contentUrlOptOutHandlerProvider.get();
        HostSettings verticalSettings = getHostSettings();
        ContentVerticalOptOutHandler contentVerticalHandler = new ContentVerticalOptOutHandler(verticalSettings);
        // Command names map to their handlers. The content-URL handler comes from a cached
        // provider; the other four are constructed on each call.
        ReadOnlyMap handlers = ReadOnlyMap.of("setCookie", setCookieHandler,
                "setRenderInBrowser", renderInBrowserHandler,
                "storeSetting", storeSettingHandler,
                "contentUrlOptedOutSetting", contentUrlHandler,
                "contentVerticalOptedOutSetting", contentVerticalHandler);
        CommandDispatcher commandDispatcher = new CommandDispatcher(handlers);
        // Combines the task graph, response cache, load event hub, request signal loader and
        // renderer registry, all from cached providers, with the shared and scheduled executors.
        RendererDispatcher rendererDispatcher = RendererDispatcherFactory.provide(taskGraphProvider.get(),
                responseCacheProvider.get(), loadEventHubProvider.get(), requestSignalLoaderProvider.get(),
                rendererRegistryProvider.get(), SharedExecutors.executor(),
                (ScheduledExecutorService) AppComponent.scheduledExecutorProvider(component).get());
        MetadataEvents metadataEvents = metadataEventsProvider.get();
        // The network retry handler checks connectivity through a context from the client module.
        // It gets its own lazy retry config, separate from the one given to the load retry
        // handler.
        WorkExecutor networkRetryExecutor = SharedExecutors.executor();
        Context clientContext = ClientContextFactory.provide(AppComponent.clientModule(component));
        NetworkChecker networkChecker = new NetworkChecker(clientContext);
        // signalPayloadProvider is passed as a provider, so the payload task is not resolved here;
        // every other argument is already built.
        return AdLoadTaskFactory.provide(coordinator, requestComposer, signalPayloadProvider, loaderParams, taskGraph,
                commandDispatcher, rendererDispatcher, metadataEvents, hostModule,
                new NetworkRetryHandler(networkRetryExecutor, networkChecker, CachingProviders.lazy(loadRetryConfigProvider)));
    }

    /**
     * Both modules are null-checked before the request component is made. It receives this
     * component, the two modules and a null final argument.
     */
    @Override
    public final RequestComponentBase newRequestComponent(RequestModule requestModule, AdConfigModule adConfigModule) {
        Checks.checkNotNull(requestModule);
        Checks.checkNotNull(adConfigModule);
        return new RequestComponent(this, requestModule, adConfigModule, null);
    }

    /**
     * Builds host settings directly from the cached host config, bypassing hostSettingsProvider.
     * Each call goes through HostSettingsFactory.provide again.
     */
    public final HostSettings getHostSettings() {
        return HostSettingsFactory.provide(networkModule, hostConfigProvider.get());
    }

    /**
     * Unlike the other AdModule listener providers, this one is cached.
     */
    public static TypedProvider getAdModuleCloseListenerProvider(AdRendererComponent instance) {
        return instance.adModuleCloseListenerProvider;
    }

    public static TypedProvider getPaidEventListenersProvider(AdRendererComponent instance) {
        return instance.paidEventListenersProvider;
    }

    /**
     * Returns the event module itself, not a provider.
     */
    public static EventModule getModule(AdRendererComponent instance) {
        return instance.module;
    }

    /**
     * Ignores the marker and delegates to the eleven-argument constructor with the other arguments
     * unchanged.
     */
    public AdRendererComponent(AppComponent component, AdModule adModule, ConfigModule configModule,
                               WebSettingsModule webSettingsModule, ResourceModule resourceModule,
                               EventModule module, SettingsModule settingsModule,
                               NetworkModule networkModule, CustomRendererModule customRendererModule,
                               HostModule hostModule, RequestIds requestIds, ComponentMarker marker) {
        this(component, adModule, configModule, webSettingsModule, resourceModule, module, settingsModule,
                networkModule, customRendererModule, hostModule, requestIds);
    }
}
