// Plain stand-ins for the ad SDK's value types, listener types, signal sources and message
// handlers that the renderer components pass between factories. They hold no state.
package unnamed;

import android.content.Context;

interface LoadEventListener {}
interface RequestEventListener {}
interface AppOpenListener {}
interface UpdateListener {}
interface TokenListener {}
interface TimerListener {}
interface QueueListener {}
interface LoaderListener {}
interface MetricsListener {}
interface OverlayListener {}
interface FeedListener {}
interface AnalyticsListener {}
interface DataListener {}
interface PixelListener {}
class TrackingEvents { interface Listener {} }
interface AppEventListener {}
interface CacheEventListener {}
interface CloseListener {}
interface DebugListener {}
interface ExposureListener {}
interface LoadListener {}
interface MetadataListener {}
interface OpenListener {}
interface PaidEventListener {}
interface RenderListener {}
interface RendererEventListener {}
interface ReportListener {}
interface RewardListener {}
interface TaskListener {}
interface VideoListener {}
class FullScreenCallbacks { interface Listener {} }

class BoundListener<T> extends ListenerBinding<T> {
    BoundListener() {
        super(null, null);
    }
}

class AdLoadController {}
class AdPipeline<T> {}
class AdapterRegistry {}
class AnalyticsDispatcher {}
class AppOpenAd {}
class AppOpenDispatcher {}
class ClientInfo {}
class CookieBridge {}
class CookieStore {}
class DataSource {}
class DataSourceFactory {}
class Database {}
class DeviceProperties {}
class DispatchQueue {}
class FeatureFlags {}
class Identifier {}
class NativeBridge {}
class OpenEventSource {}
class OverlayDispatcher {}
class PageRequests {}
class PendingResult<T> {}
class Policy {}
class PreferencesStore {}
class RenderConfig {}
class RenderSchedule {}
class RenderSettings {}
class RequestConfig {}
class RequestFactory {}
class RequestLoader {}
class RequestRunner {}
class RequestSource {}
enum RequestSourceType { SIGNALS, RENDERER }
class ResponseInfo {}
class Scheduler {}
class ScreenAdapter {}
class ScreenFactory {}
class ScreenInfo {}
class ScreenOrientation {}
class ServiceConfig {}
class Session {}
class SessionConfig {}
class SessionRequest {}
class SessionState {}
class SettingsStore {}
class Stats {}
class WebViewHelper {}
class ActivityReporter {}
class AdLoadCoordinator {}
class AdLoadTask<T> {}
class AdLoadTracker {}
class AdResponseCache {}
class AdUnitSession {}
class AttributionAdapter {}
class AttributionReporter {}
class ConnectivityChecker {}
class CustomRenderLoader {}
class CustomRenderingHook {}
class EventReporter {}
class ExposureEvents {}
class FirstPartyAdLoader {}
class HostData {}
class ListenerRegistry {}
class LoadEventHub {}
class LoadRetryConfig {}
class LoadedInterstitial {}
class MediationAdapterHandle {}
class MediationAdapterLoader {}
class MediationLoadCallback {}
class MetadataEvents {}
class OpenTracker {}
class PreferenceStore {}
class PreloadCache {}
class PreloadCacheListener {}
class PreloadPolicy {}
class PreloadReporter {}
class PreloadStore {}
class PreloadTracker {}
class RendererDispatcher {}
class ReportEvents {}
class ReporterSettings {}
class RequestExtras {}
class RequestParams {}
class RequestSignalLoader {}
class RtbRendererFactory {}
class SessionStore {}
class SignalPayload {}
class SignalReporter {}
class StageMonitor {}
class TaskGraph {}
class WebSettingsController {}
class AsyncResult<T> extends PendingResult<T> {}
class BrowserLauncher extends RenderSettings {}
class ClientDetails extends ClientInfo {}
class HostConfig extends ServiceConfig {}
class HostSettings extends SettingsStore {}
class RequestIds extends Identifier {}
class StageHandler extends RequestSource {}
enum TaskStage { SIGNALS, RENDERER }
class Renderer<T> {}
class AdRenderer<T> extends Renderer<T> {}
class FirstPartyRenderer extends AdRenderer {}
class CustomAdRenderer<T> extends AdRenderer<T> {}
class CustomTabsRenderer extends AdRenderer {}
class RecursiveRenderer extends AdRenderer {}
class ThirdPartyRenderer<T, H, C> extends AdRenderer<T> {}
class RendererRegistry<T> {}

interface Signal<T> {}
interface CollectedSignal<T> extends Signal<T> {}
class SignalCollector<T> {}
class SignalSource<T> {}
class AdsSignalSource extends SignalSource {}
class AdsStateSignalSource extends SignalSource {}
class AppInfoSignalSource extends SignalSource {}
class AttributionSignalSource extends SignalSource {}
class BundleSignalSource extends SignalSource {}
class CacheSignalSource extends SignalSource {}
class ClockSignalSource extends SignalSource {}
class DeviceInfoSignalSource extends SignalSource {}
class DisplaySignalSource extends SignalSource {}
class EventBusSignalSource extends SignalSource {}
class EventSignalSource extends SignalSource {}
class HandlerSignalSource extends SignalSource {}
class LoggerSignalSource extends SignalSource {}
class PackageNameSignalSource extends SignalSource {}
class PackageSignalSource extends SignalSource {}
class ReporterSignalSource extends SignalSource {}
class ResourceSignalSource extends SignalSource {}
class SessionSignalSource extends SignalSource {}
class TimeSignalSource extends SignalSource {}
class TokenSignalSource extends SignalSource {}
class UserSignalSource extends SignalSource {}
class WindowSignalSource extends SignalSource {}
class AppContextSignalSource extends SignalSource {}
class AppSettingsSignalSource extends SignalSource {}
class AppSignalSource extends SignalSource {}
class BrowserSignalSource extends SignalSource {}
class DeviceSignalSource extends SignalSource {}
class EnvironmentSignalSource extends SignalSource {}
class FeatureSignalSource extends SignalSource {}
class MemorySignalSource extends SignalSource {}
class NetworkSignalSource extends SignalSource {}
class ParamsSignalSource extends SignalSource {}
class RequestIdSignalSource extends SignalSource {}
class RequestSignalSource extends SignalSource {}
class RuntimeSignalSource extends SignalSource {}
class StorageSignalSource extends SignalSource {}
class StringListSignalSource extends SignalSource {}
class TimedSignalSource extends SignalSource {}

class ListenerGroup {
    ListenerGroup(FixedList listeners) {}
}

class DeviceSignalCollector {
    DeviceSignalCollector(TaskExecutor a, TaskExecutor b, DeviceProperties p, DeferredValue stats) {}
}

class ClientSignalCollector {
    ClientSignalCollector(Context c, ClientInfo i, ApiClient a, TaskExecutor e) {}
}

class InstallInfo {
    InstallInfo(Context c) {}
}

class InstallSignalCollector {
    InstallSignalCollector(TaskExecutor e, InstallInfo i, DeferredValue stats) {}
}

class RenderEventHub {
    RenderEventHub(ReadOnlyList listeners) {}
}

class LoadRetryHandler {
    LoadRetryHandler(WorkExecutor a, WorkExecutor b, ConnectivityChecker c, LazyValue config) {}
}

class RequestComposer {
    RequestComposer(Context c, ClientDetails d, RequestParams p, WorkExecutor e) {}
}

class NetworkChecker {
    NetworkChecker(Context c) {}
}

class NetworkRetryHandler {
    NetworkRetryHandler(WorkExecutor e, NetworkChecker c, LazyValue config) {}
}

interface MessageHandler {}
interface CommandHandler extends MessageHandler {}
class OptOutUrlHandler implements CommandHandler {}
class ContentUrlOptOutHandler extends OptOutUrlHandler {}

class SetCookieHandler implements CommandHandler {
    SetCookieHandler(Context c) {}
}

class RenderInBrowserHandler implements CommandHandler {
    RenderInBrowserHandler(RenderSettings s) {}
}

class StoreSettingHandler implements CommandHandler {
    StoreSettingHandler(SettingsStore s) {}
}

class OptOutVerticalHandler implements CommandHandler {
    OptOutVerticalHandler(SettingsStore s) {}
}

class ContentVerticalOptOutHandler extends OptOutVerticalHandler {
    ContentVerticalOptOutHandler(HostSettings s) {
        super(s);
    }
}

class MessageHandlerRegistry {
    MessageHandlerRegistry(FixedMap handlers) {}
}

class CommandDispatcher {
    CommandDispatcher(ReadOnlyMap handlers) {}
}
