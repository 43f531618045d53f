// Plain stand-ins for the ad SDK's component base types and the child components they create.
package unnamed;

abstract class RendererComponent {
    abstract SessionState buildSessionState();

    abstract AdPipeline buildRenderer();

    abstract ApiClient getContext();

    abstract RenderSchedule getRenderSchedule();

    abstract Session createSession(SessionConfig sessionConfig, SessionRequest state);
}

class SessionComponent extends Session {
    SessionComponent(ComponentRegistry parent, SessionConfig config, SessionRequest state, Object marker) {}
}
