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
interface Renderer<T> {}
class RendererRegistry<T> {}
class FirstPartyRenderer implements Renderer {}

interface Signal<T> {}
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

interface MessageHandler {}
class OptOutUrlHandler implements MessageHandler {}

class SetCookieHandler implements MessageHandler {
    SetCookieHandler(Context c) {}
}

class RenderInBrowserHandler implements MessageHandler {
    RenderInBrowserHandler(RenderSettings s) {}
}

class StoreSettingHandler implements MessageHandler {
    StoreSettingHandler(SettingsStore s) {}
}

class OptOutVerticalHandler implements MessageHandler {
    OptOutVerticalHandler(SettingsStore s) {}
}

class MessageHandlerRegistry {
    MessageHandlerRegistry(FixedMap handlers) {}
}
