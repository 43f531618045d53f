// Plain stand-ins for the ad SDK's component base types and the child components they create.
package unnamed;

abstract class RendererComponent {
    abstract SessionState buildSessionState();

    abstract AdPipeline buildRenderer();

    abstract ApiClient getApiClient();

    abstract RenderSchedule getRenderSchedule();

    abstract Session createSession(SessionConfig sessionConfig, SessionRequest state);
}

class SessionComponent extends Session {
    SessionComponent(ComponentRegistry parent, SessionConfig config, SessionRequest state, Object marker) {}
}

abstract class RendererComponentBase {
    abstract LoadEventHub loadEventHub();

    abstract AdLoadTask createRenderers();

    abstract RequestComponentBase newRequestComponent(RequestModule requestModule, AdConfigModule adConfigModule);
}

abstract class RequestComponentBase {
}

class RequestComponent extends RequestComponentBase {
    RequestComponent(AdRendererComponent parent, RequestModule module, AdConfigModule config, Object marker) {}
}
