// Plain stand-ins for the ad SDK's factories and suppliers that AdRendererComponent wires: each
// create returns a provider of a new stand-in (an empty set for listener sets, null for Android
// values nothing reads), each provide returns the stand-in itself. Families share one base class.
package unnamed;

import android.content.Context;

import java.util.HashSet;
import java.util.concurrent.ScheduledExecutorService;

class ModuleListenersFactory { static TypedProvider create(EventModule a) { return HashSet::new; } }
class ModuleAppEventListenersFactory extends ModuleListenersFactory {}
class ModuleCacheListenersFactory extends ModuleListenersFactory {}
class ModuleCloseListenersFactory extends ModuleListenersFactory {}
class ModuleDebugListenersFactory extends ModuleListenersFactory {}
class ModuleExposureListenersFactory extends ModuleListenersFactory {}
class ModuleExtraCloseListenersFactory extends ModuleListenersFactory {}
class ModuleFullScreenListenersFactory extends ModuleListenersFactory {}
class ModuleLoadListenersFactory extends ModuleListenersFactory {}
class ModuleOpenListenersFactory extends ModuleListenersFactory {}
class ModulePaidEventListenersFactory extends ModuleListenersFactory {}
class ModuleRendererListenersFactory extends ModuleListenersFactory {}
class ModuleReportListenersFactory extends ModuleListenersFactory {}
class ModuleRewardListenersFactory extends ModuleListenersFactory {}
class ModuleVideoListenersFactory extends ModuleListenersFactory {}

class RegistryListenersFactory {
    static TypedProvider create(ResourceModule a, TypedProvider b, TypedProvider c) { return HashSet::new; }
}
class RegistryAppEventListenersFactory extends RegistryListenersFactory {}
class RegistryCacheListenersFactory extends RegistryListenersFactory {}
class RegistryCloseListenersFactory extends RegistryListenersFactory {}
class RegistryExposureListenersFactory extends RegistryListenersFactory {}
class RegistryLoadListenersFactory extends RegistryListenersFactory {}
class RegistryOpenListenersFactory extends RegistryListenersFactory {}
class RegistryRendererListenersFactory extends RegistryListenersFactory {}
class RegistryTaskListenersFactory extends RegistryListenersFactory {}
class StageTaskListenersFactory { static TypedProvider create(TypedProvider a, TypedProvider b) { return HashSet::new; } }

class ListenerFactory { static TypedProvider create(TypedProvider a, TypedProvider b) { return BoundListener::new; } }
class ActivityCloseListenerFactory extends ListenerFactory {}
class ActivityLoadListenerFactory extends ListenerFactory {}
class ActivityRenderListenerFactory extends ListenerFactory {}
class PreloadCloseListenerFactory extends ListenerFactory {}
class PreloadLoadListenerFactory extends ListenerFactory {}
class PreloadTaskListenerFactory extends ListenerFactory {}
class ReporterAppEventListenerFactory extends ListenerFactory {}
class ReporterCacheListenerFactory extends ListenerFactory {}
class ReporterCloseListenerFactory extends ListenerFactory {}
class ReporterLoadListenerFactory extends ListenerFactory {}
class ReporterMetadataListenerFactory extends ListenerFactory {}
class ReporterRenderListenerFactory extends ListenerFactory {}
class SignalReporterTaskListenerFactory extends ListenerFactory {}
class StorageRenderListenerFactory extends ListenerFactory {}

class AdModuleListenerFactory { static TypedProvider create(AdModule a, TypedProvider b) { return BoundListener::new; } }
class AdModuleAppEventListenerFactory extends AdModuleListenerFactory {}
class AdModuleCacheListenerFactory extends AdModuleListenerFactory {}
class AdModuleCloseListenerFactory extends AdModuleListenerFactory {}
class AdModuleOpenListenerFactory extends AdModuleListenerFactory {}

class ConfigLoadListenerFactory { static TypedProvider create(ConfigModule a, TypedProvider b) { return BoundListener::new; } }
class WebSettingsRenderListenerFactory {
    static TypedProvider create(WebSettingsModule a, TypedProvider b) { return BoundListener::new; }
}
class AdModuleRenderListenerFactory { static BoundListener provide(AdModule a, AdUnitSession b) { return new BoundListener(); } }
class RegistryRenderListenerFactory {
    static BoundListener provide(ResourceModule a, ListenerRegistry b, WorkExecutor c) { return new BoundListener(); }
}

class AppContextSignalSourceFactory {
    static TypedProvider create(TypedProvider a, TypedProvider b) { return AppContextSignalSource::new; }
}
class AppSettingsSignalSourceFactory {
    static TypedProvider create(TypedProvider a, TypedProvider b) { return AppSettingsSignalSource::new; }
}
class AppSignalSourceFactory { static TypedProvider create(TypedProvider... a) { return AppSignalSource::new; } }
class BrowserSignalSourceFactory {
    static TypedProvider create(TypedProvider a, TypedProvider b) { return BrowserSignalSource::new; }
}
class DeviceSignalSourceFactory {
    static TypedProvider create(TypedProvider a, TypedProvider b) { return DeviceSignalSource::new; }
}
class EnvironmentSignalSourceFactory { static TypedProvider create(TypedProvider... a) { return EnvironmentSignalSource::new; } }
class FeatureSignalSourceFactory { static TypedProvider create(TypedProvider... a) { return FeatureSignalSource::new; } }
class MemorySignalSourceFactory { static TypedProvider create(TypedProvider a) { return MemorySignalSource::new; } }
class NetworkSignalSourceFactory {
    static TypedProvider create(TypedProvider a, TypedProvider b) { return NetworkSignalSource::new; }
}
class ParamsSignalSourceFactory {
    static TypedProvider create(TypedProvider a, TypedProvider b) { return ParamsSignalSource::new; }
}
class RequestIdSignalSourceFactory { static TypedProvider create(TypedProvider a) { return RequestIdSignalSource::new; } }
class RequestSignalSourceFactory { static TypedProvider create(TypedProvider a) { return RequestSignalSource::new; } }
class RuntimeSignalSourceFactory { static TypedProvider create(TypedProvider a) { return RuntimeSignalSource::new; } }
class StorageSignalSourceFactory { static TypedProvider create(TypedProvider... a) { return StorageSignalSource::new; } }
class StringListSignalSourceFactory {
    static TypedProvider create(TypedProvider a, TypedProvider b) { return StringListSignalSource::new; }
}
class StringSetSignalSourceFactory { static TypedProvider create(TypedProvider a) { return SignalSource::new; } }
class TimedSignalSourceFactory { static TypedProvider create(TypedProvider... a) { return TimedSignalSource::new; } }

class ActivityReporterFactory { static TypedProvider create(TypedProvider a, TypedProvider b) { return ActivityReporter::new; } }
class AdLoadTrackerFactory { static TypedProvider create(TypedProvider a) { return AdLoadTracker::new; } }
class AdResponseCacheFactory { static TypedProvider create(EventModule a, TypedProvider b) { return AdResponseCache::new; } }
class AdUnitFactory { static TypedProvider create(SettingsModule a, TypedProvider b) { return () -> ""; } }
class AdUnitIdFactory { static TypedProvider create(TypedProvider a) { return () -> ""; } }
class AdUnitNameFactory { static TypedProvider create() { return () -> ""; } }
class AdUnitSessionFactory { static TypedProvider create(TypedProvider a, TypedProvider b) { return AdUnitSession::new; } }
class AppContextFactory { static TypedProvider create(SettingsModule a, TypedProvider b) { return () -> null; } }
class AppInfoFactory { static TypedProvider create(TypedProvider a) { return () -> null; } }
class AttributionAdapterFactory { static TypedProvider create(TypedProvider a) { return AttributionAdapter::new; } }
class AttributionReporterFactory { static TypedProvider create(TypedProvider a) { return AttributionReporter::new; } }
class ContentUrlOptOutHandlerFactory { static TypedProvider create(TypedProvider a) { return ContentUrlOptOutHandler::new; } }
class CustomRendererModuleFactory { static TypedProvider create(CustomRendererModule a) { return () -> a; } }
class CustomRenderingHookFactory { static TypedProvider create(CustomRendererModule a) { return CustomRenderingHook::new; } }
class DefaultFirstPartyValueFactory { static TypedProvider create() { return () -> null; } }
class DefaultHostValueFactory { static TypedProvider create() { return () -> null; } }
class DefaultLoaderValueFactory { static TypedProvider create() { return () -> null; } }
class DefaultPayloadValueFactory { static TypedProvider create() { return () -> null; } }
class DefaultStringFactory { static TypedProvider create() { return () -> ""; } }
class EventModuleFactory { static TypedProvider create(EventModule a) { return () -> a; } }
class EventReporterFactory { static TypedProvider create(TypedProvider a, TypedProvider b) { return EventReporter::new; } }
class ExposureEventsFactory { static TypedProvider create(TypedProvider a) { return ExposureEvents::new; } }
class ExtrasBundleFactory { static TypedProvider create(SettingsModule a) { return () -> null; } }
class FirstPartyAdLoaderFactory { static TypedProvider create(TypedProvider... a) { return FirstPartyAdLoader::new; } }
class HostConfigFactory {
    static TypedProvider create(NetworkModule a, TypedProvider b, TypedProvider c) { return HostConfig::new; }
}
class HostDataFactory { static TypedProvider create(TypedProvider... a) { return HostData::new; } }
class IdentifierTaskFactory { static TypedProvider create(TypedProvider... a) { return AsyncResult::new; } }
class ListenerRegistryFactory { static TypedProvider create(TypedProvider a, TypedProvider b) { return ListenerRegistry::new; } }
class LoadEventHubFactory { static TypedProvider create(EventModule a, TypedProvider b) { return LoadEventHub::new; } }
class LoadRetryConfigFactory { static TypedProvider create(TypedProvider... a) { return LoadRetryConfig::new; } }
class MediationRendererFactory { static TypedProvider create(TypedProvider... a) { return ThirdPartyRenderer::new; } }
class MetadataEventsFactory { static TypedProvider create(TypedProvider a) { return MetadataEvents::new; } }
class OpenTrackerFactory { static TypedProvider create() { return OpenTracker::new; } }
class PackageNameFactory { static TypedProvider create(SettingsModule a) { return () -> ""; } }
class PreferenceStoreFactory { static TypedProvider create(NetworkModule a, TypedProvider b) { return PreferenceStore::new; } }
class PreloadCacheFactory { static TypedProvider create() { return PreloadCache::new; } }
class PreloadCacheListenerFactory { static TypedProvider create(TypedProvider a) { return PreloadCacheListener::new; } }
class PreloadPolicyFactory { static TypedProvider create(TypedProvider a, TypedProvider b) { return PreloadPolicy::new; } }
class PreloadReporterFactory { static TypedProvider create(TypedProvider a) { return PreloadReporter::new; } }
class PreloadStoreFactory { static TypedProvider create(TypedProvider a) { return PreloadStore::new; } }
class PreloadTrackerFactory { static TypedProvider create(TypedProvider... a) { return PreloadTracker::new; } }
class RendererStageHandlerFactory { static TypedProvider create() { return StageHandler::new; } }
class ReportEventsFactory { static TypedProvider create(TypedProvider a) { return ReportEvents::new; } }
class ReporterSettingsFactory { static TypedProvider create(TypedProvider a) { return ReporterSettings::new; } }
class RequestExtrasFactory { static TypedProvider create(SettingsModule a) { return RequestExtras::new; } }
class RequestSignalLoaderFactory { static TypedProvider create(TypedProvider... a) { return RequestSignalLoader::new; } }
class RequestStringsTaskFactory { static TypedProvider create(TypedProvider a, TypedProvider b) { return AsyncResult::new; } }
class SessionStoreFactory { static TypedProvider create(TypedProvider... a) { return SessionStore::new; } }
class SettingsOptionsFactory { static TypedProvider create(SettingsModule a) { return SettingsModule.Options::new; } }
class SignalBundleTaskFactory { static TypedProvider create(TypedProvider a, TypedProvider b) { return AsyncResult::new; } }
class SignalPayloadTaskFactory { static TypedProvider create(TypedProvider... a) { return AsyncResult::new; } }
class SignalReporterFactory { static TypedProvider create(TypedProvider... a) { return SignalReporter::new; } }
class SignalsStageHandlerFactory { static TypedProvider create() { return StageHandler::new; } }
class StageMonitorFactory { static TypedProvider create(TypedProvider a, TypedProvider b) { return StageMonitor::new; } }
class StageSignalFactory { static TypedProvider create() { return () -> null; } }
class StorageMonitorFactory { static TypedProvider create(TypedProvider a, TypedProvider b) { return () -> null; } }
class TaskGraphFactory { static TypedProvider create(TypedProvider... a) { return TaskGraph::new; } }
class TaskListenerHubFactory { static TypedProvider create(TypedProvider a) { return () -> null; } }
class TimeSourceFactory { static TypedProvider create() { return () -> null; } }
class WebSettingsControllerFactory { static TypedProvider create(TypedProvider... a) { return WebSettingsController::new; } }

class HostContextFactory {
    static Context provide(NetworkModule a, HostConfig b) { return null; }
    static TypedProvider create(NetworkModule a, TypedProvider b) { return () -> null; }
}
class HostSettingsFactory {
    static HostSettings provide(NetworkModule a, HostConfig b) { return new HostSettings(); }
    static TypedProvider create(NetworkModule a, TypedProvider b) { return HostSettings::new; }
}
class RequestParamsFactory {
    static RequestParams provide(SettingsModule a) { return new RequestParams(); }
    static TypedProvider create(SettingsModule a) { return () -> provide(a); }
}
class ClientDetailsFactory { static ClientDetails provide(ClientModule a) { return new ClientDetails(); } }
class ConnectivityCheckerFactory { static ConnectivityChecker provide(Context a) { return new ConnectivityChecker(); } }
class AdLoadCoordinatorFactory {
    static AdLoadCoordinator provide(RenderEventHub a, RequestParams b, LoadRetryHandler c,
            WorkExecutor d, ScheduledExecutorService e, PreloadCache f) {
        return new AdLoadCoordinator();
    }
}
class RendererDispatcherFactory {
    static RendererDispatcher provide(TaskGraph a, AdResponseCache b, LoadEventHub c,
            RequestSignalLoader d, RendererRegistry e, WorkExecutor f,
            ScheduledExecutorService g) {
        return new RendererDispatcher();
    }
}
class AdLoadTaskFactory {
    static AdLoadTask provide(AdLoadCoordinator a, RequestComposer b, TypedProvider c,
            RequestParams d, TaskGraph e, CommandDispatcher f, RendererDispatcher g,
            MetadataEvents h, HostModule i, NetworkRetryHandler j) {
        return new AdLoadTask();
    }
}

class RtbRendererFactorySupplier implements TypedProvider {
    RtbRendererFactorySupplier(TypedProvider context, TypedProvider component) {}
    public Object get() { return new RtbRendererFactory(); }
}
class RtbInterstitialRendererSupplier implements TypedProvider {
    RtbInterstitialRendererSupplier(TypedProvider... inputs) {}
    public Object get() { return new AdRenderer(); }
}
class MediationAdapterLoaderSupplier implements TypedProvider {
    MediationAdapterLoaderSupplier(TypedProvider... inputs) {}
    public Object get() { return new MediationAdapterLoader(); }
}
class FirstPartyRendererSupplier implements TypedProvider {
    FirstPartyRendererSupplier(TypedProvider... inputs) {}
    public Object get() { return new FirstPartyRenderer(); }
}
class CustomRenderLoaderSupplier implements TypedProvider {
    CustomRenderLoaderSupplier(TypedProvider context, TypedProvider component) {}
    public Object get() { return new CustomRenderLoader(); }
}
class CustomAdRendererSupplier<T> implements TypedProvider {
    CustomAdRendererSupplier(TypedProvider... inputs) {}
    public Object get() { return new CustomAdRenderer(); }
}
class CustomTabsRendererSupplier implements TypedProvider {
    CustomTabsRendererSupplier(TypedProvider... inputs) {}
    public Object get() { return new CustomTabsRenderer(); }
}
class RecursiveRendererSupplier implements TypedProvider {
    RecursiveRendererSupplier(TypedProvider... inputs) {}
    public Object get() { return new RecursiveRenderer(); }
}
class OpenTrackerListenerSupplier implements TypedProvider {
    OpenTrackerListenerSupplier(TypedProvider tracker) {}
    public Object get() { return new BoundListener(); }
}
