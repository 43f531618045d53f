/*
 * Assembles a new ContextService on every get from four typed providers, asking each one again
 * each time. Two services share only what the providers themselves share. The result is typed
 * Object to satisfy Provider.
 */
package unnamed;

import android.content.Context;

/**
 * Builds a new ContextService on every get, taking each dependency from its provider at that
 * moment. No instance is kept here.
 */
public final class ContextServiceFactory implements Provider {
    public final TypedProvider<Context> contextProvider;
    public final TypedProvider<Configuration> configProvider;
    public final TypedProvider<ApiClient> apiClientProvider;
    public final TypedProvider<EventLogger> loggerProvider;

    public ContextServiceFactory(TypedProvider<Context> contextProvider, TypedProvider<Configuration> configProvider, TypedProvider<ApiClient> apiClientProvider, TypedProvider<EventLogger> loggerProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.apiClientProvider = apiClientProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public final Object get() {
        // The providers are asked in constructor order: context, configuration, API client, then
        // logger.
        return new ContextService(this.contextProvider.get(), this.configProvider.get(), this.apiClientProvider.get(), this.loggerProvider.get());
    }
}
