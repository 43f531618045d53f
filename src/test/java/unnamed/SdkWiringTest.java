/*
 * Builds the SDK's two component graphs from fresh modules and requires each entry point to return
 * an object. Calls made twice check scope: loadEventHub and getRenderSchedule must give the same
 * instance each time, and createRenderers must give a new one. callStaticAccessors then calls, by
 * reflection, each static method whose only argument is the component itself and requires a
 * non-null result.
 */
package unnamed;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import org.junit.Test;

/** The ad SDK's wiring runs on its plain stand-ins; shared providers hand out one object. */
public class SdkWiringTest {
    static void callStaticAccessors(Class<?> type, Object component) throws Exception {
        for (Method method : type.getDeclaredMethods()) {
            // The parameter type must be exactly type, so a static method that takes a supertype
            // or more than one argument is not called.
            if (Modifier.isStatic(method.getModifiers()) && method.getParameterCount() == 1
                    && method.getParameterTypes()[0] == type) {
                // The method's name is the failure message, so a null result names the accessor
                // that gave it.
                assertNotNull(method.getName(), method.invoke(null, component));
            }
        }
    }

    @Test
    public void componentRegistryBuildsItsGraph() throws Exception {
        ComponentRegistry registry = new ComponentRegistry(new AppComponent(), new SecondaryModule(),
                new LifecycleModule(), new WebViewModule(), new NetworkModule(), new PageModule(),
                new PrimaryModule(), new ServiceModule(), new StorageModule(), new Identifier());
        assertNotNull(registry.buildSessionState());
        assertNotNull(registry.buildRenderer());
        assertNotNull(registry.getApiClient());
        assertSame(registry.getRenderSchedule(), registry.getRenderSchedule());
        assertNotNull(registry.createSession(new SessionConfig(), new SessionRequest()));
        callStaticAccessors(ComponentRegistry.class, registry);
    }

    @Test
    public void adRendererComponentBuildsItsGraph() throws Exception {
        AdRendererComponent component = new AdRendererComponent(new AppComponent(), new AdModule(),
                new ConfigModule(), new WebSettingsModule(), new ResourceModule(), new EventModule(),
                new SettingsModule(), new NetworkModule(), new CustomRendererModule(), new HostModule(),
                new RequestIds());
        assertSame(component.loadEventHub(), component.loadEventHub());
        assertNotSame(component.createRenderers(), component.createRenderers());
        assertNotNull(component.newRequestComponent(new RequestModule(), new AdConfigModule()));
        assertNotNull(component.getHostSettings());
        callStaticAccessors(AdRendererComponent.class, component);
    }
}
