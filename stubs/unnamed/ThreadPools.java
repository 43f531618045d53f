/*
 * Plain stand-in for the ad SDK's thread pools. Listeners run one after another on a single
 * thread; background and default work share a cached pool.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

final class ThreadPools {
    static final Executor backgroundExecutor = Executors.newCachedThreadPool();
    static final Executor defaultExecutor = backgroundExecutor;
    static final Executor listenerExecutor = Executors.newSingleThreadExecutor();
}
