package unnamed;

import android.content.Context;

/**
 * Builds a new ContextService on every get, taking each dependency from its provider at that
 * moment. No instance is kept here.
 */
public final class ServiceFactory2 implements Provider {
    public final TypedProvider<Context> contextProvider;
    public final TypedProvider<Configuration> configProvider;
    public final TypedProvider<ApiClient> clockProvider;
    public final TypedProvider<EventLogger> loggerProvider;

    public ServiceFactory2(TypedProvider<Context> contextProvider, TypedProvider<Configuration> configProvider, TypedProvider<ApiClient> clockProvider, TypedProvider<EventLogger> loggerProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.clockProvider = clockProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public final Object get() {
        return new ContextService(this.contextProvider.get(), this.configProvider.get(), this.clockProvider.get(), this.loggerProvider.get());
    }
}
