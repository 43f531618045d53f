// Plain stand-ins for the ad SDK's factories that ComponentRegistry wires: each create returns a
// provider of a new stand-in (an empty set for binding sets, null for Android values nothing
// reads), each provide returns the stand-in itself. Families share one base class.
package unnamed;

import android.content.Context;

import java.util.HashSet;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Static create is inherited, so each Network…BindingsFactory below is this one method: it ignores
 * the module and both providers, and each get makes a new empty HashSet.
 */
class NetworkBindingsFactory {
    static TypedProvider create(NetworkModule a, TypedProvider b, TypedProvider c) { return HashSet::new; }
}
class NetworkLoadBindingsFactory extends NetworkBindingsFactory {}
class NetworkLoaderBindingsFactory extends NetworkBindingsFactory {}
class NetworkOverlayBindingsFactory extends NetworkBindingsFactory {}
class NetworkRequestBindingsFactory extends NetworkBindingsFactory {}
class NetworkSessionBindingsFactory extends NetworkBindingsFactory {}
class NetworkTimerBindingsFactory extends NetworkBindingsFactory {}
class NetworkTokenBindingsFactory extends NetworkBindingsFactory {}
class NetworkUpdateBindingsFactory extends NetworkBindingsFactory {}
class LoaderRequestBindingsFactory { static TypedProvider create(TypedProvider a, TypedProvider b) { return HashSet::new; } }

/**
 * The Page…BindingsFactory classes below inherit this create, so each ignores its module and each
 * get gives a new empty HashSet.
 */
class PageBindingsFactory { static TypedProvider create(PageModule a) { return HashSet::new; } }
class PageAnalyticsBindingsFactory extends PageBindingsFactory {}
class PageDataBindingsFactory extends PageBindingsFactory {}
class PageExtraLoaderBindingsFactory extends PageBindingsFactory {}
class PageFeedBindingsFactory extends PageBindingsFactory {}
class PageLoadBindingsFactory extends PageBindingsFactory {}
class PageLoaderBindingsFactory extends PageBindingsFactory {}
class PageMetricsBindingsFactory extends PageBindingsFactory {}
class PageOverlayBindingsFactory extends PageBindingsFactory {}
class PagePixelBindingsFactory extends PageBindingsFactory {}
class PageQueueBindingsFactory extends PageBindingsFactory {}
class PageSessionBindingsFactory extends PageBindingsFactory {}
class PageTimerBindingsFactory extends PageBindingsFactory {}
class PageTokenBindingsFactory extends PageBindingsFactory {}
class PageTrackingBindingsFactory extends PageBindingsFactory {}
class PageUpdateBindingsFactory extends PageBindingsFactory {}

/**
 * The subclasses below inherit this create. Both providers are ignored, and each get makes a new
 * ListenerBinding with a null listener and a null executor. The database, config-load and web-view
 * factories below work the same way.
 */
class BindingFactory {
    static TypedProvider create(TypedProvider a, TypedProvider b) { return () -> new ListenerBinding(null, null); }
}
class AdapterRequestBindingFactory extends BindingFactory {}
class CookieAdEventBindingFactory extends BindingFactory {}
class CookieLoadBindingFactory extends BindingFactory {}
class CookieLoaderBindingFactory extends BindingFactory {}
class DataRequestBindingFactory extends BindingFactory {}
class NetworkInfoAdEventBindingFactory extends BindingFactory {}
class RequestAdEventBindingFactory extends BindingFactory {}
class RequestAppOpenBindingFactory extends BindingFactory {}
class RequestLoadBindingFactory extends BindingFactory {}
class RequestLoaderBindingFactory extends BindingFactory {}
class RequestTimerBindingFactory extends BindingFactory {}
class RequestTokenBindingFactory extends BindingFactory {}
class ScreenLoadBindingFactory extends BindingFactory {}
class ScreenLoaderBindingFactory extends BindingFactory {}

class DatabaseBindingFactory {
    static TypedProvider create(SecondaryModule a, TypedProvider b) { return () -> new ListenerBinding(null, null); }
}
class DatabaseLoaderBindingFactory extends DatabaseBindingFactory {}
class DatabaseSessionBindingFactory extends DatabaseBindingFactory {}
class DatabaseTimerBindingFactory extends DatabaseBindingFactory {}
class DatabaseTokenBindingFactory extends DatabaseBindingFactory {}

class ConfigLoadBindingFactory {
    static TypedProvider create(LifecycleModule a, TypedProvider b) { return () -> new ListenerBinding(null, null); }
}
class WebViewAdEventBindingFactory {
    static TypedProvider create(WebViewModule a, TypedProvider b) { return () -> new ListenerBinding(null, null); }
}
/**
 * The provide methods here and in NetworkAdEventBindingFactory ignore every argument and return a
 * new binding with a null listener and executor.
 */
class DatabaseAdEventBindingFactory {
    static ListenerBinding provide(SecondaryModule a, Database b) { return new ListenerBinding(null, null); }
}
class NetworkAdEventBindingFactory {
    static ListenerBinding provide(NetworkModule a, RenderConfig b, TaskExecutor c) { return new ListenerBinding(null, null); }
}

/**
 * The signal-source factories ignore their providers, whether fixed or varargs. Each returns a
 * constructor reference, so every get builds a fresh source through a no-argument constructor.
 */
class AdsSignalSourceFactory { static TypedProvider create(TypedProvider... a) { return AdsSignalSource::new; } }
class AdsStateSignalSourceFactory { static TypedProvider create(TypedProvider a) { return AdsStateSignalSource::new; } }
class AppInfoSignalSourceFactory {
    static TypedProvider create(TypedProvider a, TypedProvider b) { return AppInfoSignalSource::new; }
}
class AttributionSignalSourceFactory { static TypedProvider create(TypedProvider... a) { return AttributionSignalSource::new; } }
class BundleSignalSourceFactory {
    static TypedProvider create(TypedProvider a, TypedProvider b) { return BundleSignalSource::new; }
}
class CacheSignalSourceFactory { static TypedProvider create(TypedProvider... a) { return CacheSignalSource::new; } }
class ClockSignalSourceFactory { static TypedProvider create(TypedProvider a) { return ClockSignalSource::new; } }
class DeviceInfoSignalSourceFactory { static TypedProvider create(TypedProvider... a) { return DeviceInfoSignalSource::new; } }
class DisplaySignalSourceFactory {
    static TypedProvider create(TypedProvider a, TypedProvider b) { return DisplaySignalSource::new; }
}
class EventBusSignalSourceFactory { static TypedProvider create(TypedProvider... a) { return EventBusSignalSource::new; } }
class EventSignalSourceFactory {
    static TypedProvider create(TypedProvider a, TypedProvider b) { return EventSignalSource::new; }
}
class HandlerSignalSourceFactory { static TypedProvider create(TypedProvider... a) { return HandlerSignalSource::new; } }
/**
 * This factory builds the base SignalSource rather than a type of its own.
 */
class HostSignalSourceFactory { static TypedProvider create(TypedProvider a) { return SignalSource::new; } }
class LoggerSignalSourceFactory { static TypedProvider create(TypedProvider a) { return LoggerSignalSource::new; } }
class PackageNameSignalSourceFactory {
    static TypedProvider create(TypedProvider a, TypedProvider b) { return PackageNameSignalSource::new; }
}
class PackageSignalSourceFactory {
    static TypedProvider create(TypedProvider a, TypedProvider b) { return PackageSignalSource::new; }
}
class ReporterSignalSourceFactory {
    static TypedProvider create(TypedProvider a, TypedProvider b) { return ReporterSignalSource::new; }
}
class ResourceSignalSourceFactory { static TypedProvider create(TypedProvider... a) { return ResourceSignalSource::new; } }
class SessionSignalSourceFactory { static TypedProvider create(TypedProvider... a) { return SessionSignalSource::new; } }
class TimeSignalSourceFactory { static TypedProvider create(TypedProvider a, TypedProvider b) { return TimeSignalSource::new; } }
class TokenSignalSourceFactory {
    static TypedProvider create(TypedProvider a, TypedProvider b) { return TokenSignalSource::new; }
}
class UserSignalSourceFactory { static TypedProvider create(TypedProvider a, TypedProvider b) { return UserSignalSource::new; } }
class WindowSignalSourceFactory {
    static TypedProvider create(TypedProvider a, TypedProvider b) { return WindowSignalSource::new; }
}
class SignalCollectorFactory { static TypedProvider create(TypedProvider a, TypedProvider b) { return SignalCollector::new; } }

class AdapterRegistryFactory { static TypedProvider create(TypedProvider... a) { return AdapterRegistry::new; } }
class AnalyticsDispatcherFactory { static TypedProvider create(TypedProvider a) { return AnalyticsDispatcher::new; } }
class AppNameFactory { static TypedProvider create(PrimaryModule a) { return () -> ""; } }
class AppOpenDispatcherFactory { static TypedProvider create(TypedProvider a) { return AppOpenDispatcher::new; } }
class ApplicationInfoFactory { static TypedProvider create(TypedProvider a) { return () -> null; } }
class BundleFactory { static TypedProvider create(PrimaryModule a) { return () -> null; } }
/**
 * BundleSourceFactory, ResponseInfoSourceFactory, StringSourceFactory and TokenSourceFactory all
 * yield a new PendingResult on each get.
 */
class BundleSourceFactory { static TypedProvider create(TypedProvider a, TypedProvider b) { return PendingResult::new; } }
class ConfigStoreFactory {
    static TypedProvider create(TypedProvider a, TypedProvider b) { return () -> new ConfigStore(null, null); }
}
class CookieBridgeFactory { static TypedProvider create(TypedProvider a, TypedProvider b) { return CookieBridge::new; } }
class CookieStoreFactory { static TypedProvider create(TypedProvider a) { return CookieStore::new; } }
class DataSourceFactoryFactory { static TypedProvider create(TypedProvider a) { return DataSourceFactory::new; } }
class DataSourceModuleFactory { static TypedProvider create() { return DataSource::new; } }
class DatabaseFactory { static TypedProvider create(TypedProvider a, TypedProvider b) { return Database::new; } }
class DbNameFactory { static TypedProvider create(PrimaryModule a, TypedProvider b) { return () -> ""; } }
class DefaultAdapterFactory { static TypedProvider create() { return () -> null; } }
class DefaultNameFactory { static TypedProvider create() { return () -> ""; } }
class DeviceIdFactory { static TypedProvider create(TypedProvider a) { return () -> ""; } }
class DispatchQueueFactory { static TypedProvider create(TypedProvider... a) { return DispatchQueue::new; } }
class FeatureFlagsFactory { static TypedProvider create(PrimaryModule a) { return FeatureFlags::new; } }
class NativeBridgeFactory { static TypedProvider create(PageModule a, TypedProvider b) { return NativeBridge::new; } }
class NetworkInfoFactory { static TypedProvider create(TypedProvider a, TypedProvider b) { return () -> null; } }
class OpenEventSourceFactory { static TypedProvider create(TypedProvider a) { return OpenEventSource::new; } }
class OptOutUrlHandlerFactory { static TypedProvider create(TypedProvider a) { return OptOutUrlHandler::new; } }
class OverlayDispatcherFactory { static TypedProvider create(TypedProvider a) { return OverlayDispatcher::new; } }
class PackageInfoFactory { static TypedProvider create(TypedProvider a, TypedProvider b) { return () -> null; } }
class PageRequestsFactory { static TypedProvider create(TypedProvider a, TypedProvider b) { return PageRequests::new; } }
class PolicyFactory { static TypedProvider create(TypedProvider... a) { return Policy::new; } }
class PreferencesFactory { static TypedProvider create(ServiceModule a, TypedProvider b) { return Preferences::new; } }
class PreferencesStoreFactory { static TypedProvider create(TypedProvider... a) { return PreferencesStore::new; } }
class QueueDefaultsFactory { static TypedProvider create() { return () -> null; } }
class QueueSettingsFactory { static TypedProvider create() { return () -> null; } }
class RenderConfigFactory { static TypedProvider create(TypedProvider a, TypedProvider b) { return RenderConfig::new; } }
class RenderScheduleFactory { static TypedProvider create(PageModule a, TypedProvider b) { return RenderSchedule::new; } }
class RendererRegistryFactory { static TypedProvider create(TypedProvider a) { return RendererRegistry::new; } }
/**
 * RendererSourceFactory and SignalsSourceFactory both build a RequestSource.
 */
class RendererSourceFactory { static TypedProvider create() { return RequestSource::new; } }
class RequestConfigFactory { static TypedProvider create(TypedProvider... a) { return RequestConfig::new; } }
class RequestDefaultsFactory { static TypedProvider create() { return () -> null; } }
class RequestFactoryFactory { static TypedProvider create(TypedProvider... a) { return RequestFactory::new; } }
class RequestListenersFactory { static TypedProvider create(TypedProvider a) { return () -> null; } }
class RequestLoaderFactory { static TypedProvider create(TypedProvider a, TypedProvider b) { return RequestLoader::new; } }
class ResponseDefaultsFactory { static TypedProvider create() { return () -> null; } }
class ResponseInfoSourceFactory { static TypedProvider create(TypedProvider... a) { return PendingResult::new; } }
class SchedulerFactory { static TypedProvider create(TypedProvider a) { return Scheduler::new; } }
class ScreenAdapterFactory { static TypedProvider create(TypedProvider a) { return ScreenAdapter::new; } }
class ScreenFactoryFactory { static TypedProvider create(TypedProvider... a) { return ScreenFactory::new; } }
class ScreenInfoFactory { static TypedProvider create(TypedProvider a) { return ScreenInfo::new; } }
class ScreenOrientationFactory {
    static TypedProvider create(TypedProvider a, TypedProvider b) { return ScreenOrientation::new; }
}
class SdkVersionFactory { static TypedProvider create() { return () -> ""; } }
class ServiceConfigFactory {
    static TypedProvider create(ServiceModule a, TypedProvider b, TypedProvider c) { return ServiceConfig::new; }
}
class SignalsSourceFactory { static TypedProvider create() { return RequestSource::new; } }
class StatsDefaultsFactory { static TypedProvider create() { return () -> null; } }
class StatsFactory { static TypedProvider create(TypedProvider... a) { return Stats::new; } }
class StringSourceFactory { static TypedProvider create(TypedProvider a, TypedProvider b) { return PendingResult::new; } }
class TokenSourceFactory { static TypedProvider create(TypedProvider... a) { return PendingResult::new; } }
class ViewContextFactory { static TypedProvider create(PrimaryModule a, TypedProvider b) { return () -> null; } }
class WebViewHelperFactory { static TypedProvider create(TypedProvider... a) { return WebViewHelper::new; } }

/**
 * create defers to provide, so each get makes a new ApiClient and ignores the module.
 */
class ApiClientFactory {
    static ApiClient provide(PrimaryModule a) { return new ApiClient(); }
    static TypedProvider create(PrimaryModule a) { return () -> provide(a); }
}
/**
 * provide and create both give a null Context, whatever module and config are passed.
 */
class ServiceContextFactory {
    static Context provide(ServiceModule a, ServiceConfig b) { return null; }
    static TypedProvider create(ServiceModule a, TypedProvider b) { return () -> null; }
}
/**
 * provide and create both yield a new SettingsStore and ignore their arguments.
 */
class SettingsStoreFactory {
    static SettingsStore provide(ServiceModule a, ServiceConfig b) { return new SettingsStore(); }
    static TypedProvider create(ServiceModule a, TypedProvider b) { return SettingsStore::new; }
}
class ClientContextFactory { static Context provide(ClientModule a) { return null; } }
class ClientInfoFactory { static ClientInfo provide(ClientModule a) { return new ClientInfo(); } }
class DevicePropertiesFactory { static DeviceProperties provide(Context a) { return new DeviceProperties(); } }
/**
 * This provide and AdLoadControllerFactory's and AdPipelineFactory's below ignore all their
 * arguments and return a new object each time.
 */
class RequestRunnerFactory {
    static RequestRunner provide(ListenerGroup a, ApiClient b, DeviceSignalCollector c,
            TaskExecutor d, ScheduledExecutorService e, DataSource f) {
        return new RequestRunner();
    }
}
class AdLoadControllerFactory {
    static AdLoadController provide(RequestConfig a, NativeBridge b, RenderSchedule c, Policy d,
            RendererRegistry e, TaskExecutor f, ScheduledExecutorService g) {
        return new AdLoadController();
    }
}
class AdPipelineFactory {
    static AdPipeline provide(RequestRunner a, ClientSignalCollector b, TypedProvider c,
            ApiClient d, RequestConfig e, MessageHandlerRegistry f, AdLoadController g,
            AppOpenDispatcher h, StorageModule i, InstallSignalCollector j) {
        return new AdPipeline();
    }
}

/**
 * The five providers are ignored, and each get makes a new FirstPartyRenderer.
 */
class FirstPartyRendererProvider implements TypedProvider {
    FirstPartyRendererProvider(TypedProvider component, TypedProvider context, TypedProvider stats,
            TypedProvider queue, TypedProvider api) {}

    public Object get() {
        return new FirstPartyRenderer();
    }
}
