/*
 * Builds a fresh ConfigStore on every get() call, taking the Context and Preferences from their
 * providers at that moment rather than at construction; create is a static shorthand for the
 * constructor.
 */
package unnamed;

import android.content.Context;

public final class ServiceFactory implements ComponentFactory {
    public final TypedProvider<Context> contextProvider;
    public final TypedProvider<Preferences> preferencesProvider;

    public ServiceFactory(TypedProvider<Context> contextProvider, TypedProvider<Preferences> preferencesProvider) {
        this.contextProvider = contextProvider;
        this.preferencesProvider = preferencesProvider;
    }

    public static ServiceFactory create(TypedProvider<Context> contextProvider, TypedProvider<Preferences> preferencesProvider) {
        return new ServiceFactory(contextProvider, preferencesProvider);
    }


    @Override
    public final Object get() {
        return new ConfigStore(contextProvider.get(), preferencesProvider.get());
    }
}
