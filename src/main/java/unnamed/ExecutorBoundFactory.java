/*
 * Supplies a new NetworkStateTask on each request, built from an executor and a network state
 * reader.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorBoundFactory implements Provider {
    public final TypedProvider<Executor> executorProvider;
    public final TypedProvider<NetworkStateReader> networkStateReaderProvider;

    public ExecutorBoundFactory(TypedProvider<Executor> executorProvider,
                                TypedProvider<NetworkStateReader> networkStateReaderProvider) {
        this.executorProvider = executorProvider;
        this.networkStateReaderProvider = networkStateReaderProvider;
    }

    @Override
    public final Object get() {
        // Resolves both inner providers on every get; nothing is kept between calls.
        return new NetworkStateTask(this.executorProvider.get(), this.networkStateReaderProvider.get());
    }
}
