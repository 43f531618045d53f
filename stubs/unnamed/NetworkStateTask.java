// Plain stand-in for the ad SDK's network state task, built from an executor and a reader.
package unnamed;

import java.util.concurrent.Executor;

class NetworkStateTask {
    NetworkStateTask(Executor executor, NetworkStateReader reader) {
    }
}
